/*
 * Drives the VIP purchase, order list and promo code screens through their UI and checks both what
 * they show and what the server store keeps in its mine_orders table. Each test logs in a fresh
 * user and starts one screen with the MineTest helpers. It follows every screen that screen starts
 * with next, and waits on an await condition wherever a screen loads data.
 */
package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import server.Api;
import server.User;

public class PayTest extends MineTest {

    private static List<Map<String, Object>> orders() {
        return server.store.table("mine_orders");
    }

    /**
     * Waits until more than i rows are attached, since the list may still be empty right after
     * start. i counts attached children, not adapter positions.
     */
    private static View row(RecyclerView rv, int i, int id) {
        await(() -> rv.getChildCount() > i);
        return rv.getChildAt(i).findViewById(id);
    }

    @Test
    public void buyingVipHandsAPrepaidOrderToAlipayAndShowsItUnpaid() {
        User u = loginAs(newUser());
        VipPackageActivity p = start(VipPackageActivity.class);
        RecyclerView cards = p.findViewById(R.id.re_vip_type);
        RecyclerView top = p.findViewById(R.id.rc_vip_content);
        // The VIP card at position 0 lists 14 benefits; after scrolling to the second card the
        // count drops to 7.
        assertEquals(14, top.getAdapter().getItemCount());
        assertNotNull(text(p, Constant.vipTitle[0]));
        // each benefit has its own description
        assertEquals(14, new HashSet<>(Arrays.asList(Constant.vipContent)).size());
        // The selected package is read through the heading text. Scrolling back to 0 before
        // tapping makes the open button belong to the VIP card.
        cards.smoothScrollToPosition(1);
        await(() -> "SVIP套餐权益".equals(((TextView) p.findViewById(R.id.vip_text)).getText().toString()));
        assertEquals(7, top.getAdapter().getItemCount());
        cards.smoothScrollToPosition(0);
        await(() -> "VIP套餐权益".equals(((TextView) p.findViewById(R.id.vip_text)).getText().toString()));
        tap(row(cards, 0, R.id.btn_kaitong_vip));
        VipCenterActivity c = next(p, VipCenterActivity.class);
        await(() -> text(c, "￥499") != null);
        assertNotNull(text(c, "￥199"));
        assertNotNull(text(c, "￥699"));
        // Submitting before a price row is chosen must be refused with this toast.
        tap(c.findViewById(R.id.btn_tijiao));
        assertEquals("请选择会员购买类型", ShadowToast.getTextOfLatestToast());
        // Row 1 of the price list is the ￥499 option, which the pay screen then shows.
        tap(row(c.findViewById(R.id.rec_price), 1, R.id.rl_bg));
        tap(c.findViewById(R.id.btn_tijiao));
        PayActivity pay = next(c, PayActivity.class);
        assertEquals("￥499", ((TextView) pay.findViewById(R.id.price)).getText().toString());

        // The new order is expected at index before, appended after the rows that already exist.
        int before = orders().size();
        ((RadioButton) pay.findViewById(R.id.rb_qrcode)).setChecked(true);
        tap(pay.findViewById(R.id.btn_tijiao));
        // Paying with the QR-code option finishes the pay screen. The order is stored at status 0,
        // and the status screen reports failure.
        await(pay::isFinishing);
        Map<String, Object> o = orders().get(before);
        assertEquals(u.uid, o.get("uid"));
        assertEquals("三年VIP", o.get("serviceName"));
        assertEquals("499", o.get("totalFee"));
        assertEquals(0, o.get("status"));
        PayStatusActivity s = next(pay, PayStatusActivity.class);
        assertEquals("支付失败", ((TextView) s.findViewById(R.id.txt_status)).getText().toString());
        assertEquals("01", u.level);
    }

    @Test
    public void ordersShowDetailsAndAnUnpaidOneIsPaidAgainThroughWeChat() {
        User u = loginAs(newUser());
        // Seeds a paid order (status 1, payType 2) and an unpaid one (status 0, payType 1). The
        // user's uid makes each order id unique.
        orders().add(Api.map("orderId", "A" + u.uid, "uid", u.uid, "serviceName", "一年VIP", "totalFee", "199",
                "status", 1, "payType", 2, "createTime", "2026-01-02 10:00:00"));
        orders().add(Api.map("orderId", "B" + u.uid, "uid", u.uid, "serviceName", "一年SVIP", "totalFee", "399",
                "status", 0, "payType", 1, "createTime", "2026-01-03 10:00:00"));
        MyOrderActivity m = start(MyOrderActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv_order);
        // Row 0 is the unpaid order B, the only row with a pay button. Row 1 is the paid order A,
        // whose details are opened next.
        assertEquals(View.VISIBLE, row(rv, 0, R.id.btn_zhifu).getVisibility());
        assertEquals(View.GONE, row(rv, 1, R.id.btn_zhifu).getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());

        tap(row(rv, 1, R.id.btn_xiangqing));
        OrderDetailsActivity d = next(m, OrderDetailsActivity.class);
        await(() -> ("A" + u.uid).equals(((TextView) d.findViewById(R.id.order_bianhao)).getText().toString()));
        assertEquals("已支付", ((TextView) d.findViewById(R.id.txt_suc)).getText().toString());
        assertEquals("微信支付", ((TextView) d.findViewById(R.id.pay_type)).getText().toString());

        tap(row(rv, 0, R.id.btn_zhifu));
        PayActivity pay = next(m, PayActivity.class);
        assertEquals("￥399", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        ((RadioButton) pay.findViewById(R.id.rb_weChat)).setChecked(true);
        tap(pay.findViewById(R.id.btn_tijiao));
        await(() -> "暂未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat is missing, so the payment goes no further. The last stored order still carries
        // payType 2 and stays unpaid.
        assertEquals(2, orders().get(orders().size() - 1).get("payType"));
        assertEquals(0, orders().get(orders().size() - 1).get("status"));
    }

    @Test
    public void promoCodeIsCheckedByTheServerAndDiscountsTheVipPrices() {
        User u = loginAs(newUser());
        PromoCodeActivity a = start(PromoCodeActivity.class);
        EditText code = a.findViewById(R.id.edit_code);
        // The pairs run in order: an unknown code is rejected, the valid code is redeemed, and the
        // same code again is refused as used.
        String[][] cases = {{"NOPE", "优惠码无效"}, {"FAWU2026", "兑换成功，开通会员享8折优惠"}, {"FAWU2026", "该优惠码已使用"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            tap(a.findViewById(R.id.btn_tijiao));
            await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // With the stored discount of 0.8, a ￥199 price shows as 199 × 0.8 = ￥159.2.
        VipCenterActivity v = start(VipCenterActivity.class, new Intent().putExtra("levelId", 1));
        await(() -> text(v, "￥159.2") != null);
        assertEquals(0.8, (Double) u.props.get("disCount"), 0.001);
    }
}
