package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.emptyapp.AppTest;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

/** Screen helpers shared by the mine screen tests. */
abstract class MineTest extends AppTest {

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClassName("com.example.emptyapp", cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that {@code from} started last, which must be of class {@code cls}. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View root, Predicate<View> p) {
        if (p.test(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View text(Activity a, String text) {
        idle();
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Clicks the shown text (in the screen or a popup), or its nearest clickable parent. */
    static void click(Activity a, String text) {
        View v = text(a, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** A private field of a screen (state the screen keeps but does not show). */
    static Object get(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small picture in the app's Pictures dir, where the album looks first. */
    static String picture(Context c, String name) throws Exception {
        File dir = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** In an open album: selects the given pictures and confirms. */
    static void pickInAlbum(Activity a, String... paths) {
        for (String p : paths) {
            View cell = find(a.getWindow().getDecorView(), v -> p.equals(v.getTag()));
            assertNotNull("album lacks " + p, cell);
            tap(cell);
        }
        View done = find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成("));
        tap(done);
    }
}
