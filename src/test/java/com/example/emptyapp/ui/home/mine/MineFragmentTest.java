/*
 * Tests the last tab of MainActivity's tab bar and several screens it opens. openMine may log a
 * user in, builds MainActivity, keeps its controller for pause and resume, then clicks the last
 * tab. Users are prepared before the screen opens by setting props, points and VIP state, and by
 * adding rows to mine_orders and minelists_notices. Tests then wait for the summary text and check
 * the counts, badges and grid, walk each row to the screen it starts, and check the downloads
 * list, the about-us details and logout.
 */
package com.example.emptyapp.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.*;
import com.example.emptyapp.ui.login.LoginActivity;
import com.example.emptyapp.util.DBManager;
import com.example.emptyapp.util.VideoCacheBean;
import com.example.mylibrary.utils.SpUtils;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.User;

public class MineFragmentTest extends AppTest {

    /**
     * Kept so a test can pause and resume the activity and make the tab reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void openMine(User u) {
        // A null user skips the login, so the tab opens with whatever token SpUtils already holds.
        if (u != null) {
            loginAs(u);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.rg_tab_bar);
        // The last child of the tab bar is this tab; idling afterwards lets its requests go out.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheUsersSummaryAndCounselGrid() {
        User u = newUser();
        u.props.put("consName", "王小明");
        u.props.put("consType", "01");
        u.props.put("expirationTime", "2027-12-31");
        u.points = 120;
        setVip(u, true);
        // One order row and two notice rows give the counts "1" and "2" asserted below.
        server.store.table("mine_orders").add(Api.map("uid", u.uid, "orderId", "A1"));
        server.store.table("minelists_notices").add(Api.map("uid", u.uid));
        server.store.table("minelists_notices").add(Api.map("uid", u.uid));
        openMine(u);
        await(() -> text(R.id.txt_name).equals("王小明"));
        assertEquals("120", text(R.id.txt_jifen));
        assertEquals("1", text(R.id.txt_dingdan));
        assertEquals("2", text(R.id.txt_tongzhi));
        assertEquals("已认证", text(R.id.btn_renzheng));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip).getVisibility());
        assertEquals("到期时间：2027-12-31", text(R.id.vip_time));
        // Reading isVip back from SpUtils shows the screen stored the VIP state locally as well as
        // showing it.
        assertEquals(true, SpUtils.get("isVip", false));
        GridView grid = main.findViewById(R.id.gridview_mine);
        assertEquals(3, grid.getAdapter().getCount());
        // Builds cell 0 straight from the adapter, so no grid layout is needed to read its title.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("合同顾问", ((TextView) cell.findViewById(R.id.txt_title)).getText().toString());

        // coming back to the tab reloads it; the grid keeps one copy of the counsels
        u.points = 150;
        // Pausing and resuming reloads the tab. The points changed on the server appear as 150,
        // and the grid still has 3 cells rather than 6, which it would have if the counsels were
        // appended again.
        controller.pause().resume();
        await(() -> text(R.id.txt_jifen).equals("150"));
        assertEquals(3, grid.getAdapter().getCount());
        click(R.id.btn_renzheng);
        assertEquals(PersonalInformationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyRowOpensItsScreen() {
        openMine(newUser());
        // A count of "0" means the reply for this user, who has no notice rows, has been applied.
        await(() -> text(R.id.txt_tongzhi).equals("0"));
        assertEquals("实名认证", text(R.id.btn_renzheng));
        assertEquals(View.GONE, main.findViewById(R.id.vip).getVisibility());
        // Each pair holds a clickable id and the screen it must start. getNextStartedActivity
        // removes each intent, so every pass reads only its own start.
        Object[][] rows = {{R.id.btn_set, SetActivity.class}, {R.id.btn_renzheng, SelectIdActivity.class},
                {R.id.myorder, MyOrderActivity.class}, {R.id.ll_jifen, PointsForActivity.class},
                {R.id.rl_jifen, PointsForActivity.class}, {R.id.ll_notice, NoticeActivity.class},
                {R.id.rl_quanyi, VipPackageActivity.class}, {R.id.rl_zixun, ConsultActivity.class},
                {R.id.rl_xiazai, DownloadActivity.class}, {R.id.rl_dingzhi, ContractCustomActivity.class},
                {R.id.rl_shenhe, ShenHeActivity.class}, {R.id.rl_lvshihan, MineLawyerLetterActivity.class},
                {R.id.rl_wenshu, DocumentsActivity.class}, {R.id.rl_weituo, EntrustActivity.class},
                {R.id.rl_youhuiquan, PromoCodeActivity.class}, {R.id.rl_yijian, OpinionSuggestionActivity.class},
                {R.id.rl_us, AboutUsActivity.class}};
        for (Object[] row : rows) {
            click((int) row[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
        // This row shares through a chooser, so only its action is checked.
        click(R.id.rl_hayou);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        click(R.id.img_touxiang);
        // An unverified user tapping the avatar gets a toast and no screen, so the next started
        // activity is null.
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeAnyProfileReplyTreatTheUserAsUnverified() {
        SpUtils.put("token", "expired");
        openMine(null);
        // The stored token is not a valid login, and no user is logged in. A second of looper time
        // lets any replies arrive, and the taps that follow still behave as for an unverified
        // user.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(R.id.btn_renzheng);
        assertEquals(SelectIdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.img_touxiang);
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsTheCompanyFromTheServer() {
        loginAs(newUser());
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView company = a.findViewById(R.id.txt_company);
        await(() -> company.getText().toString().equals("法律服务有限公司"));
        // Only contains is used for the phone, because the field may carry more text around the
        // number.
        assertTrue(((TextView) a.findViewById(R.id.txt_phone)).getText().toString().contains("400-000-0000"));
    }

    @Test
    public void downloadsListTheSavedContracts() {
        VideoCacheBean bean = new VideoCacheBean();
        bean.setUrl("lease.docx");
        bean.setName("房屋租赁合同");
        bean.setPlateName("租赁类");
        bean.setId("9");
        // Saves a record in the app's local database before the screen opens, so the list is
        // filled from that store.
        new DBManager(RuntimeEnvironment.getApplication()).addLoadAudio(bean);
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.recyclerView_download);
        // After idling, the list's first child is the row for the one saved record.
        View row = list.getChildAt(0);
        assertEquals("房屋租赁合同", ((TextView) row.findViewById(R.id.tv_agreement_item_title)).getText().toString());
        assertEquals("租赁类", ((TextView) row.findViewById(R.id.tv_agreement_time)).getText().toString());
    }

    @Test
    public void logoutClearsTheTokenAndGoesToLogin() {
        openMine(newUser());
        click(R.id.rl_tuichu);
        // The "x" default would come back if the key were absent, so only a stored empty string
        // passes.
        assertEquals("", SpUtils.get("token", "x"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen and also finishes MainActivity.
        assertTrue(main.isFinishing());
    }
}
