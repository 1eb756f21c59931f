/*
 * Receives results that the WeChat SDK delivers through an intent, and closes once a response
 * arrives. A fresh launch and a reused instance both pass their intent to handleIntent, which
 * calls back onReq or onResp on this activity. The static TYPE is never read in this class.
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
 * 微信登录 / 分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 发起方标记（登录时写 100） */
    public static int TYPE;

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
        // setIntent keeps getIntent in step with the latest delivery when the instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response, success or failure, only closes the screen; nothing from it is stored.
        finish();
    }
}
