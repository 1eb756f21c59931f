/*
 * Binds OrderDetailsActivity's seven text fields from a source view. The one-argument constructor
 * looks them up in the activity window's decor view. unbind nulls each field and clears the
 * target, and calling it a second time throws.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the decor view so that every id in the layout can be found from one root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
        target.orderBianhao = Utils.findRequiredViewAsType(source, R.id.order_bianhao, "field 'orderBianhao'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.txtSuc = Utils.findRequiredViewAsType(source, R.id.txt_suc, "field 'txtSuc'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
        target.zengzhi = Utils.findRequiredViewAsType(source, R.id.zengzhi, "field 'zengzhi'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.payPrice = null;
        target.orderBianhao = null;
        target.orderTime = null;
        target.txtSuc = null;
        target.payType = null;
        target.zengzhi = null;
    }
}
