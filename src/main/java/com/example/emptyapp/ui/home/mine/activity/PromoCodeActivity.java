/*
 * Lets the user enter a promo code and submit it. A tap on btn_tijiao calls onViewClicked, which
 * posts the text of editCode as disNo and shows the server's reply message. Only editCode is read
 * by the logic shown here; the remaining bound rows are held as fields only.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.CodeBean;
import com.example.mylibrary.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class PromoCodeActivity extends BaseActivity {

    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.rl_zixun)
    RelativeLayout rlZixun;
    @BindView(R.id.rl_xiazai)
    RelativeLayout rlXiazai;
    @BindView(R.id.rl_dingzhi)
    RelativeLayout rlDingzhi;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.rl_lvshihan)
    RelativeLayout rlLvshihan;
    @BindView(R.id.rl_wenshu)
    RelativeLayout rlWenshu;
    @BindView(R.id.rl_weituo)
    RelativeLayout rlWeituo;
    @BindView(R.id.rl_shipin)
    RelativeLayout rlShipin;
    @BindView(R.id.rl_qianzhang)
    RelativeLayout rlQianzhang;
    @BindView(R.id.rl_gongju)
    RelativeLayout rlGongju;
    @BindView(R.id.rl_fuwu)
    RelativeLayout rlFuwu;
    @BindView(R.id.rl_baogao)
    RelativeLayout rlBaogao;
    @BindView(R.id.rl_jiangzuo)
    RelativeLayout rlJiangzuo;
    @BindView(R.id.rl_zhinan)
    RelativeLayout rlZhinan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promo_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_tijiao)
    public void onViewClicked() {
       submitPromoCode();
    }

    private void submitPromoCode(){
        // The text is sent exactly as typed, even when empty, so any rejection comes back through
        // the server's message.
        RxHttp.postJson("/api/personl/updateDiscountCodeByDisNo")
                .add("disNo", editCode.getText().toString())
                .asClass(CodeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200){

                    }
                    // The message is toasted whatever the code is; a request error is only logged
                    // and shows the user nothing.
                    toast(bean.getMsg());
                }, error -> {
                    Log.e("liu", "error: " + error.getMessage());
                });
    }
}
