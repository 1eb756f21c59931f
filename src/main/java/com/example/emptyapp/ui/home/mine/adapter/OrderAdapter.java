/*
 * Renders order rows showing the service name, creation time and total fee; the status and payType
 * codes choose the payment-state text, the payment-method text and whether the pay button is
 * shown.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {

    private TextView textView;
    public OrderAdapter(List<OrderBean.DataBean> data) {
        super(R.layout.item_adapter_order, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderBean.DataBean item) {
        baseViewHolder.setText(R.id.title,item.getServiceName());
        baseViewHolder.setText(R.id.txt_time,item.getCreateTime());
        // The fee is placed unformatted after a yen sign, e.g. a total fee of 20 shows as ￥20.
        baseViewHolder.setText(R.id.txt_price,"￥"+item.getTotalFee());
        // textView is a shared field that is reassigned for each row, so it refers to the button
        // of the row currently being converted.
        textView = baseViewHolder.findView(R.id.btn_zhifu);
        // Status 0 means unpaid: both labels show unpaid text and the pay button is visible; any
        // other status counts as paid and hides the button.
        if (item.getStatus() == 0) {
            baseViewHolder.setText(R.id.pay_state, "待支付");
            baseViewHolder.setText(R.id.pay_type, "未支付");
            textView.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setText(R.id.pay_state, "已支付");
            textView.setVisibility(View.GONE);
            // Only payType 1 selects the 支付宝 label; any other value, including unexpected ones,
            // falls back to the 微信 label.
            if (item.getPayType() == 1) {
                baseViewHolder.setText(R.id.pay_type, "支付宝支付");
            } else {
                baseViewHolder.setText(R.id.pay_type, "微信支付");
            }
        }
    }
}
