/*
 * Builds screens through Robolectric and idles the main looper after every build or tap, so work
 * posted during create or a click has run before the caller reads views. Views are found by id or
 * by exact visible text. A tap by text waits with await until the text is shown, then clicks the
 * nearest clickable ancestor. rows() reads server.store directly, filtered by user id, and
 * vipUser() combines loginAs with setVip.
 */
package com.example.emptyapp.ui.home.uselaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.emptyapp.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.User;

/** Helpers shared by the 用法律 tests: screens, taps by visible text, the server's stored rows. */
public abstract class UseLawCase extends AppTest {

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible. A null intent leaves
        // Robolectric to build a default one.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The app's Pictures folder, with the given permissions granted. */
    protected static File pictures(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants through the shadow application, so later permission checks in the app pass
        // without a dialog.
        shadowOf(app).grantPermissions(permissions);
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the folder exists before files are written into it.
        dir.mkdirs();
        return dir;
    }

    protected static File png(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a blank 40 by 40 image. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text (a row, a popup entry, a button) once it is on screen. */
    protected static void tap(Activity a, String text) {
        await(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        // The matching text view often has no listener of its own, for example when a row's click
        // is set on its item view. The loop therefore climbs to the nearest ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. A view that is not shown,
     * including one inside a hidden parent, is skipped together with its subtree.
     */
    protected static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are visited last first, so when the text appears twice, the later-added
            // view, the one drawn on top, is found.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class name of the next screen the activity started, or null. */
    protected static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees each started
        // screen only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user's rows of a submission table on the server. */
    protected static List<Map<String, Object>> rows(String table, User u) {
        // Copies the user's rows into a new list while holding the table list's monitor. The row
        // maps themselves are shared with the store, not copied.
        List<Map<String, Object>> mine = new ArrayList<>();
        List<Map<String, Object>> all = server.store.table(table);
        synchronized (all) {
            for (Map<String, Object> row : all) {
                if (u.uid.equals(row.get("uid"))) {
                    mine.add(row);
                }
            }
        }
        return mine;
    }

    /**
     * loginAs returns the user, who is then given VIP status.
     */
    protected static User vipUser() {
        User u = loginAs(newUser());
        setVip(u, true);
        return u;
    }
}
