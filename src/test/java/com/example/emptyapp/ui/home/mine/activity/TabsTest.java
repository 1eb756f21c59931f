/*
 * Runs one check over four two-tab screens, each with a fresh logged-in user. For each screen it
 * reads the navigator titles and the fragment list by reflection and taps the second title,
 * expecting the pager to follow. Where a type is given, it also checks the argument each page
 * fragment was built with.
 */
package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;

import java.util.List;

public class TabsTest extends MineTest {

    @Test
    public void tabScreensShowTwoTabsOverTheirLists() {
        check(EntrustActivity.class, "正在处理", "已委托", "2", "1");
        check(MineLawyerLetterActivity.class, "正在处理", "已完成", "2", "1");
        check(ShenHeActivity.class, "正在处理", "已完成", "2", "1");
        // The null types skip the argument check for this screen's pages.
        check(NoticeActivity.class, "支付助理", "在线客服", null, null);
    }

    private static void check(Class<? extends Activity> cls, String t0, String t1, String type0, String type1) {
        loginAs(newUser());
        Activity a = start(cls);
        // commonNavigator is read by reflection, and its title container holds one view per tab.
        LinearLayout titles = ((CommonNavigator) get(a, "commonNavigator")).getTitleContainer();
        assertEquals(2, titles.getChildCount());
        assertEquals(t0, ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals(t1, ((TextView) titles.getChildAt(1)).getText().toString());
        // the tab not shown has the normal tab colour
        assertEquals(a.getResources().getColor(R.color.tab_text), ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        // Tapping the second title must move the pager to page 1; idle runs anything the tab
        // switch posted.
        tap(titles.getChildAt(1));
        idle();
        ViewPager pager = a.findViewById(R.id.uselaw_viewpager);
        assertEquals(1, pager.getCurrentItem());
        @SuppressWarnings("unchecked")
        List<Fragment> pages = (List<Fragment>) get(a, "frgList");
        assertEquals(2, pages.size());
        String[] types = {type0, type1};
        for (int i = 0; i < 2; i++) {
            if (types[i] != null) {
                assertEquals(types[i], pages.get(i).getArguments().getString("type"));
            }
        }
    }
}
