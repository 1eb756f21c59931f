// Stand-in for the chat UI kit (TUIKit, com.tencent.qcloud.tim.uikit) entry class. Works over the local,
// in-process IM of the V2TIMManager stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static TUIKitConfigs sConfigs;

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig());
    }

    /** Logs in to the IM service, then calls back on the main thread. */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        final boolean success = V2TIMManager.getInstance().login(userid, usersig);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(null);
                } else {
                    callback.onError("TUIKit", 6017, "userID or userSig is empty");
                }
            }
        });
    }
}
