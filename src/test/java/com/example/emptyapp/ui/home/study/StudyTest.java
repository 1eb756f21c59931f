/*
 * Exercises the article screens, all fed by the test server: StudyActivity's category pager, the
 * study tab inside MainActivity and ArticleDetailsActivity. Categories arrive first and build a
 * MagicIndicator navigator and the pager pages. Each page then loads articles ten at a time, with
 * load-more and refresh. The helpers return null or -1 while a page or navigator does not exist
 * yet, so await conditions simply stay false until the data lands. Replies come in off the main
 * thread, so tests use await, awaitTicking, a real sleep in settle or a manual clock advance in
 * idle before asserting.
 */
package com.example.emptyapp.ui.home.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import server.Api;

/** Article categories, lists and details (StudyActivity, the study tab, ArticleDetailsActivity). */
public class StudyTest extends AppTest {

    /**
     * Category labels in the order the server sends them; both the title count and each title's
     * text are checked against this array.
     */
    private static final String[] CATEGORIES = {"法律法规", "婚姻家庭", "劳动纠纷", "合同纠纷", "刑事辩护"};

    /**
     * The indicator gets its CommonNavigator child only after the categories arrive, so null here
     * means not built yet.
     */
    private static LinearLayout titles(View root) {
        MagicIndicator indicator = root.findViewById(R.id.magicindicator);
        return indicator.getChildCount() == 0 ? null : ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
    }

    /** The view of the category page at position, null while it is not there. */
    private static View tab(FragmentActivity host, int position) {
        androidx.fragment.app.Fragment f = host.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.uselaw_viewpager + ":" + position);
        return f == null ? null : f.getView();
    }

    private static RecyclerView list(FragmentActivity host, int position) {
        return tab(host, position).findViewById(R.id.recyclerView_study);
    }

    private static int rows(FragmentActivity host, int position) {
        // Returns -1 when the page does not exist, so a wait such as rows(a, 0) == 10 keeps
        // waiting instead of throwing.
        return tab(host, position) == null ? -1 : list(host, position).getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        // Lays the list out at a fixed 480 by 4000 pixels so view holders exist for the rows asked
        // for, up to position 11. Without this layout step, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
    }

    private static void settle() {
        try {
            // A real half-second sleep, not a clock advance, gives replies produced off the main
            // thread time to arrive. idle(0) then runs the callbacks they posted to the main
            // looper.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure, since the method cannot throw a checked
            // exception.
            throw new AssertionError(e);
        }
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then. With 0 it
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void categoryTabsFromServerWithIndicator() {
        StudyActivity a = Robolectric.buildActivity(StudyActivity.class).setup().get();
        // titles() is null before the navigator exists, so that is checked before reading its
        // child count.
        await(() -> titles(a.getWindow().getDecorView()) != null
                && titles(a.getWindow().getDecorView()).getChildCount() == CATEGORIES.length);
        LinearLayout titles = titles(a.getWindow().getDecorView());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], ((TextView) titles.getChildAt(i)).getText().toString());
        }
        // The selected title is drawn in R.color.red and the others in R.color.tab_text; the first
        // tab starts out selected.
        int red = a.getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) titles.getChildAt(0)).getCurrentTextColor());

        titles.getChildAt(2).performClick();
        // One second of clock time lets the pager and the indicator settle on the new page before
        // their state is read.
        idle(1000);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.uselaw_viewpager)).getCurrentItem());
        assertEquals(red, ((TextView) titles.getChildAt(2)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.tab_text), ((TextView) titles.getChildAt(0)).getCurrentTextColor());
        // Page 2 is built lazily: rows() is -1 until the page exists and becomes 3 once its
        // articles arrive.
        await(() -> rows(a, 2) == 3);
        assertEquals("拖欠工资怎么维权", title(list(a, 2), 0));
    }

    @Test
    public void categoryListRefreshesAndLoadsMoreUntilTheEnd() {
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class).setup();
        StudyActivity a = controller.get();
        await(() -> rows(a, 0) == 10);
        // The tab asks for page 1 twice (initView and initData); the second answer must land
        // before paging, or it is taken for page 2.
        settle();
        SmartRefreshLayout refresh = tab(a, 0).findViewById(R.id.refreshLayout_home);

        // Load-more gets page 2, the last two articles, together with the end-of-data toast.
        awaitTicking(refresh::autoLoadMore);
        awaitTicking(() -> rows(a, 0) == 12);
        assertEquals("数据到底了", ShadowToast.getTextOfLatestToast());
        assertEquals("行政复议的申请期限", title(list(a, 0), 11));
        // Two seconds of clock time let the refresh layout finish its animation before the next
        // pull is triggered.
        idle(2000);

        // Leaving the screen and coming back keeps the page count: the next load asks for page 3.
        controller.pause().stop().restart().start().resume();
        // Page 3 is empty, so the only visible effect of the load is another toast. Counting
        // toasts detects it whatever its text says.
        int toasts = ShadowToast.shownToastCount();
        awaitTicking(refresh::autoLoadMore);
        awaitTicking(() -> ShadowToast.shownToastCount() > toasts);
        // The empty page adds nothing, so 12 rows remain.
        assertEquals(12, rows(a, 0));
        idle(2000);

        awaitTicking(refresh::autoRefresh);
        // Refresh resets to page 1 and replaces the rows, so 10 remain with the first article back
        // on top.
        awaitTicking(() -> rows(a, 0) == 10);
        assertEquals("民法典施行后的主要变化", title(list(a, 0), 0));
    }

    @Test
    public void tapOpensDetailsWithTitleDateBodyAndBackAndShare() {
        StudyActivity a = Robolectric.buildActivity(StudyActivity.class).setup().get();
        await(() -> rows(a, 0) == 10);
        // Called only for its layout step, so position 1 has a view holder to click.
        title(list(a, 0), 1);
        list(a, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), started.getComponent().getClassName());

        // The detail screen is built from the started intent, which identifies the tapped article.
        ArticleDetailsActivity d = Robolectric.buildActivity(ArticleDetailsActivity.class, started).setup().get();
        await(() -> ((TextView) d.findViewById(R.id.title)).getText().toString().equals("诉讼时效的一般规定"));
        assertEquals("2021-03-27 09:30:00", ((TextView) d.findViewById(R.id.time)).getText().toString());
        assertEquals("诉讼时效的一般规定：本文结合相关法律规定，介绍常见问题与处理方式。\n如有疑问，可咨询专业律师。",
                ((TextView) d.findViewById(R.id.txt_content)).getText().toString());
        // The read count varies, so only its shape is checked: 阅读 followed by digits.
        assertTrue(((TextView) d.findViewById(R.id.yuedu_num)).getText().toString().matches("阅读\\d+"));

        TitleBar bar = d.findViewById(R.id.title_bar);
        // In the TitleBar, the child at index 2 starts a share chooser and the child at index 0
        // finishes the screen.
        bar.getChildAt(2).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        bar.getChildAt(0).performClick();
        assertTrue(d.isFinishing());
    }

    /**
     * Shows that a thrown IOException gives the generic failure toast and an Api.fail reply shows
     * the server's message. Neither moves the page on: the third load-more still gets page 2.
     */
    @Test
    public void failedLoadMoreIsShownAndTheSamePageIsAskedAgain() throws Exception {
        StudyActivity a = Robolectric.buildActivity(StudyActivity.class).setup().get();
        await(() -> rows(a, 0) == 10);
        // settle() comes first for the same reason as in the refresh test: otherwise a late second
        // page-1 reply would be counted as page 2.
        settle();
        SmartRefreshLayout refresh = tab(a, 0).findViewById(R.id.refreshLayout_home);
        try (AutoCloseable down = answer("/api/cms/getCmsByPage", r -> {
            throw new IOException("down");
        })) {
            awaitTicking(refresh::autoLoadMore);
            awaitTicking(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Lets the failed load-more finish before the next one is triggered.
        idle(2000);
        try (AutoCloseable refused = answer("/api/cms/getCmsByPage", r -> Api.fail("系统繁忙"))) {
            awaitTicking(refresh::autoLoadMore);
            awaitTicking(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        }
        idle(2000);
        awaitTicking(refresh::autoLoadMore);
        awaitTicking(() -> rows(a, 0) == 12);
        assertEquals("行政复议的申请期限", title(list(a, 0), 11));
    }

    /**
     * Checks that a page whose view was destroyed and rebuilt loads page 1 afresh, rather than
     * appending to the rows it had or repeating them.
     */
    @Test
    public void pageBuiltAgainByThePagerStartsFromPageOneWithoutRepeats() {
        StudyActivity a = Robolectric.buildActivity(StudyActivity.class).setup().get();
        await(() -> rows(a, 0) == 10);
        settle();
        SmartRefreshLayout refresh = tab(a, 0).findViewById(R.id.refreshLayout_home);
        awaitTicking(refresh::autoLoadMore);
        awaitTicking(() -> rows(a, 0) == 12);
        idle(2000);

        // Three pages away the pager drops the first page's view; coming back builds it again.
        ViewPager pager = a.findViewById(R.id.uselaw_viewpager);
        // Moves without animation; idle(0) then lets the pager destroy the far page.
        pager.setCurrentItem(3, false);
        idle(0);
        assertNull(tab(a, 0));
        pager.setCurrentItem(0, false);
        // settle() waits for the rebuilt page's first requests, including the duplicate page-1
        // answer, before counting.
        settle();
        // Exactly 10, not 12 or 20: the rebuilt page starts over from page 1, and the duplicate
        // answer does not add its rows twice.
        assertEquals(10, rows(a, 0));
        assertEquals("民法典施行后的主要变化", title(list(a, 0), 0));
    }

    /** The first article list the study tab of m shows, null while there is none. */
    private static RecyclerView studyList(MainActivity m) {
        // Index 1 of MainActivity.fragments is the study tab, the one rb_study opens.
        View study = m.fragments.get(1).getView();
        return study == null ? null : study.findViewById(R.id.recyclerView_study);
    }

    private static int studyRows(MainActivity m) {
        // Follows the same -1 convention as rows().
        return studyList(m) == null ? -1 : studyList(m).getAdapter().getItemCount();
    }

    @Test
    public void studyTabOfMainActivityShowsCategoriesAndArticlesAlsoWhenRecreated() {
        loginAs(newUser());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = controller.get();
        m.findViewById(R.id.rb_study).performClick();
        // Waits for the navigator child, meaning the categories have arrived, before counting
        // titles.
        await(() -> m.fragments.get(1).getView() != null && ((MagicIndicator) m.fragments.get(1).getView()
                .findViewById(R.id.magicindicator)).getChildCount() == 1);
        assertEquals(CATEGORIES.length, titles(m.fragments.get(1).getView()).getChildCount());
        await(() -> studyRows(m) == 10);
        assertEquals("民法典施行后的主要变化", title(studyList(m), 0));

        // Turning the device recreates the screen; the study tab shows its articles again.
        controller.recreate();
        // recreate() makes a new MainActivity, so controller.get() is read again instead of
        // reusing m.
        await(() -> studyRows(controller.get()) == 10);
        assertEquals("民法典施行后的主要变化", title(studyList(controller.get()), 0));
    }

    /**
     * Holds back the category reply until the screen is destroyed, then checks that the stale tab
     * view never gets a navigator.
     */
    @Test
    public void studyTabLeftBeforeItsCategoriesArriveIsNotBuiltAfterwards() throws Exception {
        loginAs(newUser());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CountDownLatch reply = new CountDownLatch(1);
        // The handler blocks on the latch, so the category request stays open while the activity
        // is paused, stopped and destroyed.
        try (AutoCloseable slow = answer("/api/dict/getDictByDictType", r -> {
            reply.await();
            return Api.ok(Collections.singletonList(Api.map("dictLabel", "法律法规", "dictValue", "1")));
        })) {
            controller.get().findViewById(R.id.rb_study).performClick();
            idle(0);
            // Keeps the study tab's view from before destruction so it can be inspected after the
            // late reply.
            View left = controller.get().fragments.get(1).getView();
            controller.pause().stop().destroy();
            reply.countDown();
            // Gives the released reply time to arrive and run its callbacks before the check.
            settle();
            assertEquals(0, ((MagicIndicator) left.findViewById(R.id.magicindicator)).getChildCount());
        }
    }
}
