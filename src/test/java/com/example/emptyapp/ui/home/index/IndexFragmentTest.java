/*
 * Drives the home tab of MainActivity under Robolectric. Before each test a fresh user is logged
 * in, MainActivity is built, and the test waits until the first fragment shows 10 recommended
 * articles, 3 featured lawyers and 3 notices, so every assertion reads settled data. The helpers
 * all read through `main`: view looks up a view inside fragment 0, count reads an adapter's size,
 * row forces a layout so a list row exists, and clickAndGetStarted turns a click into the Intent
 * it started. The tests cover the banner and the notice flipper, the rows of both lists and what a
 * tap opens, and the four header buttons.
 */
package com.example.emptyapp.ui.home.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.activity.IntegralActivity;
import com.example.emptyapp.ui.home.study.ArticleDetailsActivity;
import com.example.emptyapp.ui.home.study.StudyActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerPeopleDetailActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerShareActivity;
import com.stx.xhb.androidx.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The home tab (first tab of MainActivity) against the stand-in server. */
public class IndexFragmentTest extends AppTest {

    /**
     * Rebuilt in openHome before every test, so no state carries from one test to the next.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        loginAs(newUser());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One combined condition means no test starts while any of the three lists is still short.
        // The carousel and the lists come from separate views, so a single count would not be
        // enough.
        await(() -> count(R.id.recyclerView_tuijian) == 10 && count(R.id.recyclerView_youxuan) == 3
                && ((ViewFlipper) view(R.id.txt_gonggao)).getChildCount() == 3);
    }

    private View view(int id) {
        // Index 0 of the activity's fragment list is the home tab. getView() is null until that
        // fragment has a view, and in that case this line throws a NullPointerException.
        return main.fragments.get(0).getView().findViewById(id);
    }

    private int count(int id) {
        // Throws ClassCastException if the id is not a RecyclerView, and a NullPointerException if
        // no adapter has been set yet.
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    private View row(int listId, int position) {
        RecyclerView list = (RecyclerView) view(listId);
        // Measures at an exact width of 480 px with unbounded height, then lays the list out at
        // that size. Without this step the rows are not laid out, and
        // findViewHolderForAdapterPosition can return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // A position with no bound holder gives null here, and reading itemView from it then
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clickAndGetStarted(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        v.performClick();
        // The second idle runs the work the click posted, so the start is recorded before it is
        // read. getNextStartedActivity removes the intent it returns, so each call sees the next
        // one, or null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannerCarouselAndScrollingNotices() {
        // The ViewPager is the banner's first child; its adapter count of 3 is the number of
        // pages.
        ViewPager pager = (ViewPager) ((XBanner) view(R.id.banner_home)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Moves the main looper clock forward by 3000 ms without any real wait. Auto-play must
        // advance the pager exactly one page in that time, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());

        ViewFlipper notices = (ViewFlipper) view(R.id.txt_gonggao);
        // Children 0 and 2 of the flipper hold the first and third notices, in the order they
        // arrived.
        assertEquals("平台新增在线律师咨询服务",
                ((TextView) notices.getChildAt(0).findViewById(R.id.tv_flipper)).getText().toString());
        assertEquals("春节期间客服服务时间调整通知",
                ((TextView) notices.getChildAt(2).findViewById(R.id.tv_flipper)).getText().toString());
        assertTrue(notices.isFlipping());
    }

    @Test
    public void recommendedArticlesAndTapOpensDetails() {
        View first = row(R.id.recyclerView_tuijian, 0);
        assertEquals("民法典施行后的主要变化", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("2021-03-28 09:30:00", ((TextView) first.findViewById(R.id.txt_tuijian_time)).getText().toString());
        // Taps row 1 rather than row 0, so the extra proves the tap maps a position to its own
        // item: cmsid "102" belongs to the second article.
        Intent started = clickAndGetStarted(row(R.id.recyclerView_tuijian, 1));
        assertEquals(ArticleDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("102", started.getStringExtra("cmsid"));
    }

    @Test
    public void featuredLawyersAndTapOpensLawyerDetail() {
        // The second lawyer's row both supplies the texts and is the view tapped; its lawyerId is
        // "2".
        View second = row(R.id.recyclerView_youxuan, 1);
        assertEquals("李静", ((TextView) second.findViewById(R.id.txt_lawyer_name)).getText().toString());
        assertEquals("上海衡信律师事务所", ((TextView) second.findViewById(R.id.txt_lawyer_firm)).getText().toString());
        Intent started = clickAndGetStarted(second);
        assertEquals(LawyerPeopleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("lawyerId"));
    }

    @Test
    public void moreCheckInAndShareButtons() {
        // Each clickAndGetStarted consumes its own intent, so the four checks do not see each
        // other's starts.
        assertEquals(StudyActivity.class.getName(),
                clickAndGetStarted(view(R.id.btn_more)).getComponent().getClassName());
        assertEquals(LawyerShareActivity.class.getName(),
                clickAndGetStarted(view(R.id.btn_more_youxuan)).getComponent().getClassName());
        assertEquals(IntegralActivity.class.getName(),
                clickAndGetStarted(view(R.id.btn_qiandao)).getComponent().getClassName());
        // Sharing starts a chooser whose EXTRA_INTENT wraps an ACTION_SEND intent. It is not a
        // component start, so the test checks actions here instead of a class name.
        Intent share = clickAndGetStarted(view(R.id.btn_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
