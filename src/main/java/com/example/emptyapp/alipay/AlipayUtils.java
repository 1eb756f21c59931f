/*
 * Starts an Alipay PayTask payment on a new background thread for each call. The result map is
 * delivered as msg.obj to the Handler given at construction, on that Handler's thread.
 */
package com.example.emptyapp.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {

    private Handler mHandler;

    Context mContext;


    public AlipayUtils(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }


    public void pay(final String orderInfo) {


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context passed in must be an Activity, or this cast fails on the worker
                // thread; payV2 blocks until the payment ends, which is why it runs off the
                // calling thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
