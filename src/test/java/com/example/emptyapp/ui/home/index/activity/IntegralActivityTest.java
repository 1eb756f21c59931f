/*
 * Exercises the check-in screen IntegralActivity. Tests put sign-in rows for the user straight
 * into the server's index_signs table, open the screen, and wait until its points line has text.
 * They then check the month header and its arrows, the badge drawn for each day, signing today,
 * the refusal of a second sign-in, the shop button, and the message shown without a login. The
 * helpers open, text and click are shared by all tests, and click idles the main looper on both
 * sides of the click.
 */
package com.example.emptyapp.ui.home.index.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.PointsForActivity;
import com.necer.calendar.MonthCalendar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import server.Api;
import server.User;

/** The check-in screen against the stand-in server. */
public class IntegralActivityTest extends AppTest {

    /**
     * Each date is stored as LocalDate.toString(), which gives yyyy-MM-dd, under the user's uid.
     * Passing the same date twice adds two rows.
     */
    private static void signed(User u, LocalDate... dates) {
        for (LocalDate d : dates) {
            server.store.table("index_signs").add(Api.map("uid", u.uid, "signDate", d.toString()));
        }
    }

    private static IntegralActivity open() {
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Empty text means the sign-list reply has not been applied to the screen yet.
        await(() -> text(a, R.id.tv_integral_number).length() > 0);
        return a;
    }

    private static String text(IntegralActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(IntegralActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthHeaderArrowsAndSignedDaysFromServer() {
        User u = loginAs(newUser());
        LocalDate today = new LocalDate();
        // Uses day 1, or day 2 when today is the 1st, so the signed day is in the current month
        // and is never today.
        LocalDate signedDay = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Uses day 3, or day 4 when today is the 3rd. It therefore never equals today and never
        // equals signedDay, which is 1 or 2.
        LocalDate unsignedDay = today.withDayOfMonth(today.getDayOfMonth() == 3 ? 4 : 3);
        signed(u, signedDay);
        IntegralActivity a = open();
        // On first open the header pads the month, so March reads 03. The headers expected after
        // the arrows (below) have no padding, so the same month would read 3.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(a, R.id.tv_mouth));

        // the badge drawn right before each day number of the shown month (full alpha)
        Map<String, Integer> badgeWidth = new HashMap<>();
        // A one-element array, so the anonymous Canvas subclass can write to it.
        int[] last = {0};
        // Overrides the two draw calls to record which bitmap came before which text; nothing is
        // actually painted. The backing bitmap only gives the canvas its size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // Only the width of the last bitmap is kept. It tells the two badge images apart
                // by size.
                last[0] = bitmap.getWidth();
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Text drawn with lower alpha is skipped, so a faded day number cannot overwrite
                // the entry for the same number in the map.
                if (paint.getAlpha() == 255) {
                    badgeWidth.put(text, last[0]);
                }
            }
        };
        MonthCalendar calendar = a.findViewById(R.id.mCalendar);
        // Lays the calendar out at the canvas's 480x400 size before drawing, so it has bounds to
        // draw its days into.
        calendar.layout(0, 0, 480, 400);
        calendar.draw(canvas);
        int select = BitmapFactory.decodeResource(a.getResources(), R.mipmap.ic_integral_select).getWidth();
        int unselect = BitmapFactory.decodeResource(a.getResources(), R.mipmap.ic_integral_un).getWidth();
        // If the two images had the same width, the width checks below could not tell signed days
        // from unsigned ones.
        assertTrue(select != unselect);
        assertEquals(select, (int) badgeWidth.get("" + signedDay.getDayOfMonth()));
        // Today has the signed badge even though it is not among the seeded rows.
        assertEquals(select, (int) badgeWidth.get("" + today.getDayOfMonth()));
        assertEquals(unselect, (int) badgeWidth.get("" + unsignedDay.getDayOfMonth()));

        // One step right, then two steps left, leaves the calendar one month before the current
        // one.
        click(a, R.id.iv_right);
        LocalDate next = today.plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthOfYear() + "月", text(a, R.id.tv_mouth));
        click(a, R.id.iv_left);
        click(a, R.id.iv_left);
        LocalDate previous = today.minusMonths(1);
        assertEquals(previous.getYear() + "年" + previous.getMonthOfYear() + "月", text(a, R.id.tv_mouth));
    }

    @Test
    public void signingTodayAddsPointsAndASecondSignIsRefused() {
        User u = loginAs(newUser());
        LocalDate today = new LocalDate();
        signed(u, today.minusDays(1), today.minusDays(2), today.minusDays(4));
        IntegralActivity a = open();
        // The seeded days are 1, 2 and 4 days ago. The streak counts back from yesterday over
        // consecutive days: yesterday and two days ago make 2, and the missing third day stops the
        // count.
        assertEquals("您已经连续签到 2 天，当前积分 0 分", text(a, R.id.tv_integral_number));
        assertTrue(a.findViewById(R.id.btn_integral).isEnabled());

        // signed while paged back a month: the reload keeps that month's header
        click(a, R.id.iv_left);
        // Records the previous month's header, to compare with the header after the sign-in
        // reload.
        String shown = text(a, R.id.tv_mouth);
        click(a, R.id.btn_integral);
        // Signing today joins the streak to yesterday and two days ago, so it becomes 3.
        await(() -> text(a, R.id.tv_integral_number).startsWith("您已经连续签到 3 天"));
        assertEquals(shown, text(a, R.id.tv_mouth));
        assertEquals("签到成功，积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals("您已经连续签到 3 天，当前积分 10 分", text(a, R.id.tv_integral_number));
        assertEquals("已签到", text(a, R.id.btn_integral));
        assertFalse(a.findViewById(R.id.btn_integral).isEnabled());
        // The server's user record gains 10 points, matching the "+10" toast.
        assertEquals(10, u.points);

        // A second instance reads the state back from the server, so the disabled "已签到" button
        // proves the sign-in is stored there.
        IntegralActivity again = open();
        assertEquals("已签到", text(again, R.id.btn_integral));
        assertFalse(again.findViewById(R.id.btn_integral).isEnabled());
        // performClick runs the listener even on a disabled view, so this still sends a request.
        // The server refuses it, the points stay at 10, and the toast reads 今日已签到.
        click(again, R.id.btn_integral);
        // Waits until the most recent dialog has been dismissed, which marks the end of this
        // request.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, u.points);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goToPointsButtonOpensThePointsShop() {
        loginAs(newUser());
        IntegralActivity a = open();
        click(a, R.id.btn_go_shop);
        assertEquals(PointsForActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signListWithoutLoginShowsTheServerMessage() {
        // No loginAs is called, so the sign-list request goes out without a logged-in user, and
        // the screen shows the server's reply text as a toast.
        Robolectric.buildActivity(IntegralActivity.class).setup();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
