/*
 * Drives the "my submissions" screens under Robolectric against the in-process test server. Each
 * test writes rows into server.store, logs a user in, builds the host activity and waits with
 * awaitTicking until its pager pages have loaded. Page 0 of each host lists the user's rows with
 * status "2" and page 1 lists those with status "1". Rows of other users appear on neither page.
 * Lists load ten rows a page, newest first, and the tests check load-more, pull-to-refresh, a
 * retried failed page, cancelling a consultation and the two notice tabs. The server store, the
 * logged-in user and the latest toast are shared, so each loop pass makes a fresh user before
 * seeding.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.emptyapp.AppTest;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.*;
import com.example.emptyapp.ui.home.uselaw.bean.SubmitBean;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerAdviceActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;
import server.Api;
import server.Handler;
import server.User;

public class MineListsTest extends AppTest {

    /** Rows of the user's submissions, oldest first; the lists show the newest first. */
    private static void seed(String table, User u, String status, int n) {
        // Row i gets content and fileName table+status+"-"+i and day i in addTime, so a higher i
        // is newer. For example, seed("consult", u, "2", 12) writes "consult2-1" to "consult2-12",
        // and the list's top row is "consult2-12".
        for (int i = 1; i <= n; i++) {
            String text = table + status + "-" + i;
            server.store.table(table).add(Api.map("id", server.store.nextId(), "uid", u.uid, "status", status,
                    "addTime", String.format("2026-12-%02d 10:00:00", i), "content", text, "fileName", text,
                    "type", "1", "typeName", "劳动合同"));
        }
    }

    /**
     * Finds the page by the tag a FragmentPagerAdapter gives its fragments: "android:switcher:"
     * plus the pager id and the position. It throws a NullPointerException if that page has not
     * been created yet.
     */
    private static View page(FragmentActivity a, int i) {
        return a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.uselaw_viewpager + ":" + i).getView();
    }

    private static RecyclerView list(FragmentActivity a, int i) {
        return page(a, i).findViewById(R.id.recyclerView_zixun);
    }

    /**
     * Works only for a position the RecyclerView has laid out; otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String row(RecyclerView list, int pos, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** Idles the main looper with the clock running (the pull animations need time). */
    private static int count(RecyclerView list) {
        // Counts the adapter's data list rather than its views, so rows that are not laid out are
        // counted too; the list grows on load-more and is replaced on refresh.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Runs the same checks on six hosts in turn. Only EntrustActivity skips the paging part, and
     * only three hosts show a type title.
     */
    @Test
    public void myListsShowTheSubmissionsByStatusWithRefreshAndLoadMore() {
        // host, table, view of the text, has a type title, has load-more
        Object[][] hosts = {{ConsultActivity.class, "consult", R.id.content, false, true},
                {ContractCustomActivity.class, "contractDz", R.id.txt_content, true, true},
                {DocumentsActivity.class, "dxws", R.id.txt_content, true, true},
                {MineLawyerLetterActivity.class, "lawyerLetter", R.id.txt_content, false, true},
                {ShenHeActivity.class, "contractSh", R.id.txt_content, false, true},
                {EntrustActivity.class, "ajwt", R.id.txt_content, true, false}};
        for (Object[] h : hosts) {
            User u = newUser();
            String table = (String) h[1];
            int textId = (int) h[2];
            // Twelve status "2" rows make a full first page of ten and a second page of two. The
            // status "1" row tests the split by status, and the other user's row tests the split
            // by owner.
            seed(table, u, "2", 12);
            seed(table, u, "1", 1);
            seed(table, newUser(), "2", 1);
            loginAs(u);
            // setup() runs create, start and resume, so the pages send their first requests during
            // this call.
            @SuppressWarnings("unchecked")
            FragmentActivity a = Robolectric.buildActivity((Class<FragmentActivity>) h[0]).setup().get();
            // Both pages load independently, so the wait covers both; 10 of the 12 status "2" rows
            // fit the first page.
            awaitTicking(() -> count(list(a, 0)) == 10 && count(list(a, 1)) == 1);
            RecyclerView doing = list(a, 0);
            // The last seeded row is the newest, so it heads the list.
            assertEquals(table + "2-12", row(doing, 0, textId));
            assertEquals("2026-12-12 10:00:00", row(doing, 0, R.id.txt_time));
            assertEquals(table + "1-1", row(list(a, 1), 0, textId));
            if ((boolean) h[3]) {
                assertEquals("劳动合同", row(doing, 0, R.id.title));
            }
            if ((boolean) h[4]) {
                SmartRefreshLayout refresh = page(a, 0).findViewById(R.id.refreshLayout_home);
                // Load-more fetches the remaining two rows, making 12, and the end-of-data toast
                // is expected with them.
                awaitTicking(refresh::autoLoadMore);
                awaitTicking(() -> count(doing) == 12);
                assertEquals("数据到底了", ShadowToast.getTextOfLatestToast());
                // Pull-to-refresh starts over from the first page and replaces the list, so the
                // count drops back to 10 instead of growing.
                awaitTicking(refresh::autoRefresh);
                awaitTicking(() -> count(doing) == 10);
            }
        }
    }

    /**
     * Checks, for three hosts and their list endpoints, that neither a thrown IOException nor an
     * Api.fail reply advances the page counter.
     */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // host, table, its list endpoint
        Object[][] hosts = {{ContractCustomActivity.class, "contractDz", "/api/contract/getMyContractDzByPage"},
                {DocumentsActivity.class, "dxws", "/api/contract/getMyContractDxwsByPage"},
                {MineLawyerLetterActivity.class, "lawyerLetter", "/api/contract/getMyContractCjlshByPage"}};
        for (Object[] h : hosts) {
            User u = newUser();
            seed((String) h[1], u, "2", 12);
            loginAs(u);
            @SuppressWarnings("unchecked")
            FragmentActivity a = Robolectric.buildActivity((Class<FragmentActivity>) h[0]).setup().get();
            RecyclerView doing = list(a, 0);
            // The first page must be in before any override is installed; otherwise the failure
            // would hit the page-1 request instead of the load-more.
            awaitTicking(() -> count(doing) == 10);
            SmartRefreshLayout refresh = page(a, 0).findViewById(R.id.refreshLayout_home);
            // a network error, then a non-200 code
            Handler[] failures = {r -> { throw new IOException("down"); }, r -> Api.fail("系统繁忙")};
            for (Handler failure : failures) {
                AtomicInteger asked = new AtomicInteger();
                // The wrapper counts calls, so the wait below knows the failing request really
                // went out. After the block the endpoint answers normally again, as the final
                // load-more shows.
                try (AutoCloseable c = answer((String) h[2], r -> { asked.incrementAndGet(); return failure.handle(r); })) {
                    awaitTicking(refresh::autoLoadMore);
                    // Waiting for RefreshState.None as well as the call makes sure the failed
                    // load-more has finished before the next one is triggered.
                    awaitTicking(() -> asked.get() == 1 && refresh.getState() == RefreshState.None);
                }
            }
            // After two failed load-mores, this one still yields 12 rows, which only page 2 can
            // supply.
            awaitTicking(refresh::autoLoadMore);
            // page 2 again, not page 3 (which is empty)
            awaitTicking(() -> count(doing) == 12);
        }
    }

    /**
     * Submits a lawyer letter through the endpoint the use-law screens post to, then checks that
     * the user's letter list shows it on the in-progress page.
     */
    @Test
    public void aLetterSubmittedOnTheUseLawSideShowsAsInProgress() {
        User u = newUser();
        loginAs(u);
        setVip(u, true);
        // The user is made a VIP before posting. blockingFirst makes the call synchronous, so the
        // stored row exists before the activity sends its first request.
        RxHttp.postJson("/api/contract/lawyerLetterMethod").add("content", "催还借款").add("phone", u.phone)
                .add("email", "a@b.cn").asClass(SubmitBean.class).blockingFirst();
        MineLawyerLetterActivity a = Robolectric.buildActivity(MineLawyerLetterActivity.class).setup().get();
        awaitTicking(() -> count(list(a, 0)) == 1);
        assertEquals("催还借款", row(list(a, 0), 0, R.id.txt_content));
        // A fresh submission counts only as in progress, so the second page stays empty.
        assertEquals(0, count(list(a, 1)));
    }

    /**
     * Loads all 12 rows first, so the check below can show that cancelling reloads from page 1
     * rather than only dropping one row.
     */
    @Test
    public void cancellingAConsultationTakesItOffTheInProgressList() {
        User u = newUser();
        seed("consult", u, "2", 12);
        loginAs(u);
        ConsultActivity a = Robolectric.buildActivity(ConsultActivity.class).setup().get();
        RecyclerView doing = list(a, 0);
        awaitTicking(() -> count(doing) == 10);
        awaitTicking(((SmartRefreshLayout) page(a, 0).findViewById(R.id.refreshLayout_home))::autoLoadMore);
        awaitTicking(() -> count(doing) == 12);

        // Cancels the top row, "consult2-12".
        doing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_quxiao).performClick();
        // Eleven status "2" rows remain. A count of 10 shows the list reloaded its first page.
        awaitTicking(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && count(doing) == 10);
        assertEquals("consult2-11", row(doing, 0, R.id.content));
        // The store keeps the cancelled row and sets its status to "0", so the row leaves page 0
        // without being deleted.
        for (Map<String, Object> r : server.store.table("consult")) {
            if ("consult2-12".equals(r.get("content"))) {
                assertEquals("0", r.get("status"));
            }
        }

        // The consult button of a row opens LawyerAdviceActivity. getNextStartedActivity reads
        // that intent; Robolectric does not start the screen.
        doing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_zixun).performClick();
        assertEquals(LawyerAdviceActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs pending main-looper work once instead of waiting. The tab titles are then read from the
     * navigator the MagicIndicator holds as its first child, and each tab's list has exactly one
     * row.
     */
    @Test
    public void noticesHaveTwoTabsWithTheirRow() {
        loginAs(newUser());
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MagicIndicator indicator = a.findViewById(R.id.magicindicator);
        LinearLayout titles = ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
        assertEquals("支付助理", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("在线客服", ((TextView) titles.getChildAt(1)).getText().toString());
        assertEquals(1, count(list(a, 0)));
        assertEquals(1, count(list(a, 1)));
    }
}
