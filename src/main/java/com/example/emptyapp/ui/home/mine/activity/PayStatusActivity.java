/*
 * Shows a payment result from the "status" extra: 101 shows the success image, text and button
 * label, and any other value shows the failure version. The button just closes the screen.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_pay)
    ImageView imgPay;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.txt_status)
    TextView txtStatus;

    private int stauts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives -1, which falls into the failure branch just like 102.
        stauts = getIntent().getIntExtra("status", -1);
        if (stauts == 101) {
            imgPay.setBackgroundResource(R.mipmap.pay_suc);
            btnTijiao.setText("确定");
            txtStatus.setText("支付成功");
        } else {
            imgPay.setBackgroundResource(R.mipmap.pay_fa);
            btnTijiao.setText("重新支付");
            txtStatus.setText("支付失败");
        }
    }

    @OnClick(R.id.btn_tijiao)
    public void onViewClicked() {
        this.finish();
    }
}
