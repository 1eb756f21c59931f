/*
 * Tests SplashActivity under Robolectric: the manifest's launcher intent opens it, and raw touch
 * events sent to its image decide whether it moves on. touch builds each MotionEvent at a fixed x
 * with the given y; a downward drag must vibrate for 200 ms and start MainActivity, while a tap or
 * an upward drag leaves the splash open with no vibration.
 */
package com.example.emptyapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    private static void touch(View v, int action, float y) {
        // Both down time and event time use the current uptime, which is enough for the splash's
        // handler.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void launcherOfTheManifestOpens() {
        Context c = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so this checks the launcher entry, not
        // just the class.
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(a.findViewById(R.id.iv_splash).isShown());
    }

    @Test
    public void dragDownVibratesAndOpensMain() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View iv = a.findViewById(R.id.iv_splash);
        touch(iv, MotionEvent.ACTION_DOWN, 100);
        touch(iv, MotionEvent.ACTION_MOVE, 80);   // upward first: nothing armed
        // From y 100 down to 300 is a downward drag, which arms the action after the earlier
        // upward move.
        touch(iv, MotionEvent.ACTION_MOVE, 300);
        touch(iv, MotionEvent.ACTION_UP, 300);

        Vibrator vib = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vib).getMilliseconds());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOrUpwardDragStays() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View iv = a.findViewById(R.id.iv_splash);
        // A touch with no move is a tap and must not trigger anything.
        touch(iv, MotionEvent.ACTION_DOWN, 300);
        touch(iv, MotionEvent.ACTION_UP, 300);
        touch(iv, MotionEvent.ACTION_DOWN, 300);
        // A move from 300 up to 100 is upward and must also leave the screen as it is.
        touch(iv, MotionEvent.ACTION_MOVE, 100);
        touch(iv, MotionEvent.ACTION_UP, 100);

        Vibrator vib = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vib).isVibrating());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
