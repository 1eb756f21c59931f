/*
 * A form screen from activity_urgent with a title input, a RadioGroup holding two RadioButtons,
 * and a submit button. ButterKnife injects these views and routes taps on btn_tijiao to
 * onViewClicked.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;

public class UrgentActivity extends BaseActivity {
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.rb_weChat)
    RadioButton rbWeChat;
    @BindView(R.id.rb_qrcode)
    RadioButton rbQrcode;
    @BindView(R.id.rg_pay_pop)
    RadioGroup rgPayPop;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_urgent;
    }


    @OnClick(R.id.btn_tijiao)
    public void onViewClicked() {
    }

}
