/*
 * Sets up process-wide services when the app starts. It stores itself as a static instance, fills
 * the static storage paths and configures and starts the TUIKit chat UI with its listeners. It
 * builds one OkHttp client that DownloadFile and RxHttp both share. The static paths and
 * instance() stay null until onCreate has run.
 */
package com.example.emptyapp.app;

import android.os.Environment;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.justice.helper.HelloChatController;
import com.example.emptyapp.util.DensityUtil;
import com.example.emptyapp.util.DownloadFile;
import com.example.mylibrary.app.BaseLibApplication;
import com.example.mylibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import rxhttp.wrapper.param.RxHttp;

public class BaseApplication extends BaseLibApplication {
    public static final int SDKAPPID =1400569038;
    public static final int SDKAPPid22 =1400081816;

    private static final String TAG = "BaseApplication";
    public static String USER_ID;
    private static BaseApplication instance;
    public static String STORAGE_CACHE_PATH;
    public static String STORAGE_FILE_PATH;
    public static String STORAGE_IMAGE_PATH;
    public static String STORAGE_VIDEO_PATH;
    public static final String wxappId = "YOUR_WECHAT_APP_ID";
    public static BaseApplication instance() {
        return instance;
    }

    private OkHttpClient mOkHttpClient=null;  //网络请求

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code running later in this startup can already reach instance().
        instance = this;

        // getExternalFilesDir can return null when external storage is unavailable. The image,
        // cache and file paths are all built from the same pictures directory.
        File fileCachePath = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);//sd/Download
        STORAGE_IMAGE_PATH = DensityUtil.createCacheDir(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        STORAGE_VIDEO_PATH = DensityUtil.createCacheDir(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES));
        STORAGE_CACHE_PATH = DensityUtil.createCacheDir(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        STORAGE_FILE_PATH = DensityUtil.createCacheDir(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));



        // Each config must be filled in before TUIKit.init, which receives them together with
        // SDKAPPID.
        TUIKitConfigs configs = TUIKit.getConfigs();
        // 设置全局配置
        configs.setSdkConfig(new V2TIMSDKConfig());
        // 设置自定义面板
        configs.setCustomFaceConfig(new CustomFaceConfig());
        // 设置全局基础配置
        configs.setGeneralConfig(new GeneralConfig());
        // 业务动态配置项初始化完成后，初始化UI组件
        TUIKit.init(this, SDKAPPID, configs);

        registerCustomListeners();

        // 创建okHttp对象
        initOkHttpClient();
        // initOkHttpClient must run first, or both calls receive null. DownloadFile and RxHttp get
        // the same client instance, so any builder setting applies to both.
        DownloadFile.init(mOkHttpClient,fileCachePath);
        // The server's address is a setting; every request carries the login token.
        RxHttp.init(mOkHttpClient, System.getProperty("server.url", getString(R.string.server_url)));
        // The token is read again as each request is assembled, so a token saved after login is
        // sent without re-initializing; while none is stored, the header is an empty string.
        RxHttp.setOnParamAssembly(param -> param.addHeader("token", (String) SpUtils.get("token", "")));

    }

    private static void registerCustomListeners() {
        TUIKitListenerManager.getInstance().addChatListener(new HelloChatController());
        TUIKitListenerManager.getInstance().addConversationListener(new HelloChatController.HelloConversationController());
    }

    //  拿到okhttp客户端
    public OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }

    //  创建okHttp对象
    private void initOkHttpClient()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Limits the client to HTTP/1.1, so HTTP/2 is never negotiated.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        mOkHttpClient = builder.build();
    }
}
