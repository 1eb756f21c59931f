/*
 * Runs the payment screen for an Alipay or WeChat payment and sends every outcome to
 * PayStatusActivity. The user picks a method in a radio group and presses submit. An orderId extra
 * decides the request: with one, the existing order is posted with payType 1 or 2; without one, a
 * new prepaid order is fetched using the levelId and timeType extras. Alipay results come back
 * through mHandler, and WeChat results are read in onResume from the static
 * WXPayEntryActivity.RESP. Both paths open PayStatusActivity with status 101 for success or 102
 * for failure, then finish this activity.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.alipay.AlipayUtils;
import com.example.emptyapp.alipay.PayResult;
import com.example.emptyapp.ui.home.mine.bean.AliBean;
import com.example.emptyapp.ui.home.mine.bean.WXBean;
import com.example.emptyapp.wxapi.WXPayEntryActivity;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PayActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_qrcode)
    RadioButton rbQrcode;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.rg_pay_pop)
    RadioGroup rgPayPop;

    /**
     * Read from the intent with a default of -1 and sent only when a new prepaid order is
     * requested.
     */
    private int levelId;
    private int timeType;
    private String curprice;
    /**
     * A null or empty orderId sends submit to the new-order endpoints; any other value pays that
     * existing order.
     */
    private String orderId;

    /**
     * Stays 0 until the radio group reports a choice, and onViewClicked ignores 0, so pressing
     * submit before choosing does nothing.
     */
    private int selectPay = 0; // 1.支付宝，2.微信

    private int alipayStatus = -1;

    /**
     * The WeChat app returns the user to this activity, so its result is picked up on resume. A
     * RESP of 0 goes to PayStatusActivity with status 101. A RESP of -1 or -2 goes there with 102.
     * Any other value leaves the screen as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (WXPayEntryActivity.RESP == 0) {
            // 支付成功
            WXPayEntryActivity.RESP = 100;
            Map<String, Object> map = new HashMap<>();
            map.put("status", 101);
            UiManager.switcher(this, map, PayStatusActivity.class);
            finish();
        } else if (WXPayEntryActivity.RESP == -1 || WXPayEntryActivity.RESP == -2) {
            // 支付失败
            WXPayEntryActivity.RESP = 100;
            Map<String, Object> map = new HashMap<>();
            map.put("status", 102);
            UiManager.switcher(this, map, PayStatusActivity.class);
            finish();
        }
    }

    /**
     * Receives the result map that AlipayUtils posts after an Alipay payment. Only the status
     * string decides the outcome: "9000" is sent on as status 101, and any other value, including
     * a missing one, is sent on as 102.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 101);
                UiManager.switcher(PayActivity.this, map, PayStatusActivity.class);
                finish();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 102);
                UiManager.switcher(PayActivity.this, map, PayStatusActivity.class);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        levelId = getIntent().getIntExtra("levelId", -1);
        timeType = getIntent().getIntExtra("timeType", -1);
        curprice = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("orderId");
        price.setText("￥" + curprice);

        // Maps the checked button to selectPay: rb_qrcode gives 1 (Alipay) and rb_weChat gives 2
        // (WeChat). Any other id leaves the previous choice in place.
        rgPayPop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rb_qrcode:
                        selectPay = 1;
                        break;
                    case R.id.rb_weChat:
                        selectPay = 2;
                        break;
                }

            }
        });

    }

    @OnClick(R.id.btn_tijiao)
    public void onViewClicked() {
        // Each case picks the existing-order call or the new-order call from orderId.
        // TextUtils.isEmpty treats null and "" the same, so both mean "create a new order".
        switch (selectPay) {
            case 1:
                if (!TextUtils.isEmpty(orderId)) {
                    getOrderALIpay();
                } else {
                    getALIpay();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(orderId)) {
                    getWXpayOrder();
                } else {
                    getWXpay();
                }
                break;
        }
    }

    /**
     * 阿里支付
     */
    private void getALIpay() {
        // Requests a new Alipay order for the chosen level and time type. On code 200, the
        // returned body goes to AlipayUtils together with mHandler, so the payment result arrives
        // in handleMessage. Other codes and request errors are only logged, and the user sees no
        // message.
        RxHttp.get("/api/pay/getAliPrepaidOrder")
                .add("levelId", levelId)
                .add("timeType", timeType)
                .asClass(AliBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        AlipayUtils alipayUtils = new AlipayUtils(this, mHandler);
                        alipayUtils.pay(bean.getData().getBody());
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 阿里支付 orderList
     */
    private void getOrderALIpay() {
        // Posts the existing order with payType 1. The Alipay hand-off and the silent handling of
        // non-200 codes work as in getALIpay.
        RxHttp.postForm("/api/pay/payFromOrderList")
                .add("orderId", orderId)
                .add("payType", 1)
                .asClass(AliBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        AlipayUtils alipayUtils = new AlipayUtils(this, mHandler);
                        alipayUtils.pay(bean.getData().getBody());
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 微信支付 orderList
     */
    private void getWXpayOrder() {
        // Posts the existing order with payType 2. A code-200 reply with data is turned into a
        // PayReq and sent to the WeChat app. The result does not come back here; it is read later
        // from WXPayEntryActivity.RESP in onResume.
        RxHttp.postForm("/api/pay/payFromOrderList")
                .add("orderId", orderId)
                .add("payType", 2)
                .asClass(WXBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            // The API object is created with the appid from the server, the same
                            // value later put into request.appId.
                            IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getData().getAppid());
                            // 判断微信是否安装
                            if (api.isWXAppInstalled()) {
                                PayReq request = new PayReq();
                                request.appId = bean.getData().getAppid();
                                request.partnerId = bean.getData().getMch_id();
                                request.prepayId = bean.getData().getPrepay_id();
                                request.packageValue = bean.getData().getPackageX();
                                request.nonceStr = bean.getData().getNonce_str();
                                // The timestamp is turned into a string by concatenation because
                                // the PayReq field is a string.
                                request.timeStamp = bean.getData().getTimestamp() + "";
                                request.sign = bean.getData().getSign();
                                api.sendReq(request);
                            } else {
                                CustomToast.showToast(PayActivity.this, "暂未安装微信");
                            }
                        } else {
                            // A reply with code 200 but no data is treated as a failure. Non-200
                            // codes show nothing.
                            CustomToast.showToast(PayActivity.this, "支付失败");
                        }
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 微信支付
     */
    private void getWXpay() {
        // Requests a new WeChat prepaid order for levelId and timeType. The reply is handled
        // exactly like the one in getWXpayOrder.
        RxHttp.get("/api/pay/getWxPrepaidOrder")
                .add("levelId", levelId)
                .add("timeType", timeType)
                .asClass(WXBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getData().getAppid());
                            // 判断微信是否安装
                            if (api.isWXAppInstalled()) {
                                PayReq request = new PayReq();
                                request.appId = bean.getData().getAppid();
                                request.partnerId = bean.getData().getMch_id();
                                request.prepayId = bean.getData().getPrepay_id();
                                request.packageValue = bean.getData().getPackageX();
                                request.nonceStr = bean.getData().getNonce_str();
                                request.timeStamp = bean.getData().getTimestamp() + "";
                                request.sign = bean.getData().getSign();
                                api.sendReq(request);
                            } else {
                                CustomToast.showToast(PayActivity.this, "暂未安装微信");
                            }
                        } else {
                            CustomToast.showToast(PayActivity.this, "支付失败");
                        }
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
