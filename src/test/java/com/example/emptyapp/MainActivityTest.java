/*
 * Checks MainActivity's five-tab bar against its fragments list. A tab switch must show its
 * fragment and hide the others, and returning to a tab must reuse its fragment's view. After
 * recreation the activity must use the fragments the manager restored instead of adding copies.
 * Each test logs in a fresh user first and idles the main looper after every click, so fragment
 * transactions commit before the asserts.
 */
package com.example.emptyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.example.emptyapp.ui.home.index.IndexFragment;
import com.example.emptyapp.ui.home.justice.JusticeFragment;
import com.example.emptyapp.ui.home.mine.MineFragment;
import com.example.emptyapp.ui.home.study.StudyFragment;
import com.example.emptyapp.ui.home.uselaw.UseLawFragment;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Inherits the server setup and the user and login helpers from AppTest.
 */
public class MainActivityTest extends AppTest {

    /**
     * A tab counts as shown when it is added and not hidden; every other tab must be either not
     * added yet or hidden, which allows fragments to be created only when first opened.
     */
    private static void assertShown(MainActivity a, int tab) {
        for (int i = 0; i < a.fragments.size(); i++) {
            Fragment f = a.fragments.get(i);
            if (i == tab) {
                assertTrue("tab " + i + " added", f.isAdded());
                assertFalse("tab " + i + " shown", f.isHidden());
            } else {
                assertTrue("tab " + i + " hidden", !f.isAdded() || f.isHidden());
            }
        }
    }

    @Test
    public void fiveTabsSwitchWithHideShowEachCreatedOnce() {
        loginAs(newUser());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Class<?>[] types = {IndexFragment.class, StudyFragment.class, JusticeFragment.class, UseLawFragment.class, MineFragment.class};
        RadioGroup bar = a.findViewById(R.id.rg_tab_bar);
        assertEquals(5, bar.getChildCount());
        assertShown(a, 0);

        View[] views = new View[5];
        for (int i = 0; i < 5; i++) {
            bar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            // The bar position and the list index match: clicking child i yields a fragment of
            // types[i] at index i.
            assertEquals(types[i], a.fragments.get(i).getClass());
            assertShown(a, i);
            views[i] = a.fragments.get(i).getView();
        }
        for (int i = 4; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(a, i);
            // Getting the same View object back proves the fragment was shown again and not
            // recreated.
            assertSame(views[i], a.fragments.get(i).getView());
        }
    }

    @Test
    public void recreationKeepsTheRestoredTabs() {
        loginAs(newUser());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) c.get().findViewById(R.id.rg_tab_bar)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        // recreate rebuilds the activity from saved state, as after a configuration change, and
        // the fragment manager restores the fragments it held.
        c.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity a = c.get();
        // Only tabs 0 and 3 had been added, so exactly two fragments sit in the container; a
        // higher count would mean fresh fragments were added beside the restored ones.
        assertEquals(2, tabsIn(a));
        assertShown(a, 3);
        ((RadioGroup) a.findViewById(R.id.rg_tab_bar)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Switching back to the first tab must reuse its restored fragment, not add a third.
        assertEquals(2, tabsIn(a));
        assertShown(a, 0);
    }

    private static int tabsIn(MainActivity a) {
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Counts only fragments whose container id is R.id.container, leaving out fragments
            // hosted elsewhere.
            n += f.getId() == R.id.container ? 1 : 0;
        }
        return n;
    }
}
