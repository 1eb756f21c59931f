/*
 * Drives the shared-lawyer list through paging, the district and work-year filters, and opening
 * one lawyer's details. It then checks that a detail answer arriving after the screen is destroyed
 * is dropped. List sizes are read from the adapter, and each filter reloads the list with fewer
 * rows. The second test holds the server's answer on a latch until the screen has been paused and
 * stopped.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import server.Api;

/** 共享律师: paging, the address and work-year filters, and a lawyer's details. */
public class LawyerShareTest extends UseLawCase {

    private static int count(LawyerShareActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView_lawyer)).getAdapter().getItemCount();
    }

    @Test
    public void pagesFiltersAndOpensDetails() {
        LawyerShareActivity a = open(LawyerShareActivity.class);
        // The first page holds ten lawyers.
        await(() -> count(a) == 10);
        // autoLoadMore returns whether loading started, so it is retried until it starts.
        awaitTicking(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout_lawyer))::autoLoadMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Thirteen rows means the second page added three, after which the end-of-data toast is
        // expected.
        awaitTicking(() -> count(a) == 13);
        assertEquals("数据到底了", toast());

        tap(a, R.id.ll_quyu);
        // Confirming the district picker without changing it selects 朝阳区, which narrows the list
        // to three.
        tap(a, "确定");
        assertEquals("朝阳区", text(a, R.id.tv_lawyer_share_one));
        await(() -> count(a) == 3);
        tap(a, R.id.ll_nianxian);
        tap(a, "5-10年");
        tap(a, "确定");
        assertEquals("5-10年", text(a, R.id.tv_lawyer_share_two));
        await(() -> count(a) == 1);

        tap(a, "刘洋");
        // Tapping the name starts the detail screen, with the lawyer's id carried as the lawyerId
        // extra.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("6", intent.getStringExtra("lawyerId"));
        LawyerPeopleDetailActivity d = open(LawyerPeopleDetailActivity.class, intent);
        await(() -> text(d, R.id.tv_item_title).equals("刘洋"));
        assertEquals("6", text(d, R.id.numb_nianxian));
        assertEquals("所在地区：北京市北京市朝阳区", text(d, R.id.dizhi2));
        assertEquals("所在律所：北京德信律师事务所", text(d, R.id.dizhi1));
        assertEquals(2, ((GridView) d.findViewById(R.id.gv_tip)).getAdapter().getCount());
        // This tab hides the personal panel and shows the introduction panel.
        tap(d, R.id.tv_my_ag_sh);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_jieshao).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_geren).getVisibility());
        assertEquals("代理债权债务类案件45件，多数以调解或胜诉结案。", text(d, R.id.anjian_jianjie));
    }

    @Test
    public void detailClosedBeforeItsAnswerIsNotFilledLater() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        try (AutoCloseable c = answer("/api/cms/getLawyerByInfo", r -> {
            // The server thread blocks here until the latch opens, so no answer can arrive while
            // the screen is being set up.
            left.await();
            return Api.ok(Api.map("userName", "刘洋"));
        })) {
            ActivityController<LawyerPeopleDetailActivity> d = Robolectric.buildActivity(LawyerPeopleDetailActivity.class,
                    new Intent().putExtra("lawyerId", "6")).setup().pause().stop();
            left.countDown();
            // the answer now waits on the main thread; the screen is destroyed before it is handled
            long end = System.currentTimeMillis() + 10000;
            // Polls until the main looper has a task queued, meaning the answer has been posted
            // but not run, and gives up after 10 s.
            while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            // Destroying first and then idling runs the answer against a destroyed screen, and the
            // title must stay empty.
            d.destroy();
            idle();
            assertEquals("", text(d.get(), R.id.tv_item_title));
        }
    }
}
