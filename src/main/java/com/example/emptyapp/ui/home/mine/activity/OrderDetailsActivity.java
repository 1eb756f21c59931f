/*
 * Shows one order's details, using the orderNo extra from the launching intent to fetch the order
 * once data loading starts. A 200 response with data fills the title, price, order number and
 * time, then sets the status and payment text. Status 0 shows the unpaid labels. Any other status
 * shows the paid label, and payType picks one of two payment labels. A network failure shows a
 * toast and logs the error.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.OrderDetailBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class OrderDetailsActivity extends BaseActivity {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_bianhao)
    TextView orderBianhao;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.txt_suc)
    TextView txtSuc;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.zengzhi)
    TextView zengzhi;

    @Override
    protected int getLayoutId() {


        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // Runs the base class's data setup before the request.
        super.initData();
        getOrder();

    }

    @SuppressLint("CheckResult")
    private void getOrder() {
        // The orderNo extra becomes the last path segment of the request.
        RxHttp.get("/api/pay/orderInfo/" + getIntent().getStringExtra("orderNo"))
                .asClass(OrderDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailBean -> {
                    // Both checks are needed: a 200 code with null data would fail on the
                    // getData() calls below, so that case leaves the views untouched.
                    if (detailBean.getCode() ==200&&detailBean.getData()!=null){
                        // Appending "" turns each value into text. A null value shows as "null".
                        title.setText(detailBean.getData().getServiceName()+"");
                        payPrice.setText(detailBean.getData().getTotalFee()+"");
                        orderBianhao.setText(detailBean.getData().getOrderNo()+"");
                        orderTime.setText(detailBean.getData().getCreateTime()+"");
                        // 0 means unpaid, and any other value is shown as paid.
                        if (detailBean.getData().getStatus()==0){
                            txtSuc.setText("待支付");
                            payType.setText("订单待支付");

                        }else {
                            txtSuc.setText("已支付");
                            // payType 1 selects the first payment label, and any other value
                            // selects the second.
                            if (detailBean.getData().getPayType()==1){
                                payType.setText("支付宝支付");
                            }else {
                                payType.setText("微信支付");
                            }
                        }

                    }

                },throwable -> {
                    // Only a request failure shows a toast. A non-200 code or null data leaves the
                    // screen silent.
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });




    }
}
