/*
 * Catches the WeChat pay result, leaves its error code in the static RESP for another screen to
 * read, and closes. Intents from a fresh start and from onNewIntent both go through handleIntent,
 * which routes the reply to onResp.
 */
package com.example.emptyapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：把结果码放进 RESP（0 成功，-1 错误，-2 取消），由支付页在 onResume 中读取
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 100 = 没有待处理的支付结果 */
    public static int RESP = 100;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without this a second pay result delivered to an existing instance would never reach
        // onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Nothing in this class sets RESP back to 100, so the code stays until something else
        // changes it.
        RESP = resp.errCode;
        finish();
    }
}
