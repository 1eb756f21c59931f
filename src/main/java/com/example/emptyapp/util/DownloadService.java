/*
 * Downloads one file named by intent extras into the external cache directory as a started,
 * foreground service, shows its progress in a notification, and on success passes a record to
 * dbManager.addLoadAudio and opens the file in an external app. onStartCommand copies the extras
 * into fields, starts UpLoadDataThread to build a Handler on its own Looper, builds the
 * notification and calls startDownload. RxHttp progress, success and error callbacks post DOWN_*
 * codes to that Handler. The Handler redraws the notification, and on success or error removes it
 * and calls stopSelf. The percent is shared through the progressCount field, while the finished
 * file's record and path travel in the message as a Pair.
 */
package com.example.emptyapp.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.example.emptyapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.security.cert.CertificateException;
import java.text.DecimalFormat;
import java.util.List;

import javax.net.ssl.TrustManager;

import rxhttp.wrapper.param.RxHttp;

/**
 * 后台服务，用来下载文件,并更新到通知栏
 *
 */
public class DownloadService extends Service {
    private String app_name;// 应用程序名
    public static final String KEY_DOWN_URL = "Key_Down_Url";// URL标记
    public static final String KEY_APP_NAME = "lawyer";// APP名称标记
    /**
     * Message codes for the worker thread's handler; handleMessage switches on msg.what and
     * ignores any other value. DOWN_START is sent only from the first branch of
     * downloadUpdateFile.
     */
    public static final int DOWN_SUCCESS = 1;// 下载完成
    public static final int DOWN_LOADING = 2;// 下载中
    public static final int DOWN_ERROR = 3;// 下载错误
    public static final int DOWN_START = 4;// 下载开始
    /**
     * The builder uses this id on every API level, but the channel itself is created only on API
     * 26 and above.
     */
    protected static final String CHANNEL_ID = "ander_dorwloadapk_notification";
    private int totalSize; //文件总大小
    private int downloadCount = 0;
    /**
     * Latest percent from RxHttp. It is written in the progress callback on the main thread, read
     * on the handler thread when DOWN_LOADING is processed, and drawn against a fixed max of 100.
     */
    private int progressCount = 0;
    /**
     * One id serves the foreground notification and every later update, so each notify replaces
     * the same entry instead of adding one.
     */
    private int NotificationID = 1;//通知ID
    private Notification notification; //通知对象
    /**
     * Shared, and changed by the handler; each start replaces it with a fresh builder at 0%.
     */
    private NotificationCompat.Builder builder; //通知栏对象
    private NotificationManager notificationManager; //通知栏管理器对象
    private File updateFile; //安装文件。 缓存FIle
    /**
     * Download URL from the "Url" extra; its last path segment becomes the local file name.
     */
    private String HeTongurl;
    private String id;
    private String name;
    private String pname;
    private String img;
    private String namedoc;
    /**
     * Bound to UpLoadDataThread's Looper, so handleMessage runs on that thread rather than the
     * main thread. It stays null until that thread has run.
     */
    private Handler handler;
    /**
     * Set in downloadUpdateFile to the external cache directory plus "/" plus namedoc.
     */
    private String destPath;
    private DBManager dbManager;
    private static final int TIMEOUT = 15 * 1000;// 超时

    /**
     * Started-only service: returning null means bindService callers get no binder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Fields are per service, not per request. A later start overwrites the url, title and
     * metadata, so each download hands its own values to the completion handler.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) { // sticky restart after the process died: nothing to download
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A missing extra leaves its field null. A null Url makes downloadUpdateFile throw on
        // substring; startDownload catches that, so startForeground still runs.
        id = intent.getStringExtra("Id");
        HeTongurl = intent.getStringExtra("Url");
        name = intent.getStringExtra("Title");
        pname = intent.getStringExtra("Synopsis");
        img = intent.getStringExtra("Img");
        // Every start makes a new DBManager and replaces the field; DOWN_SUCCESS uses whichever
        // instance is current when it arrives.
        dbManager = new DBManager(this);
        if (intent != null) {
            app_name = intent.getStringExtra(KEY_APP_NAME);
        }
        // The handler is assigned on this new thread, not here, so it may or may not exist yet
        // when downloadUpdateFile checks it below. Each start launches another such thread.
        new Thread(new UpLoadDataThread()).start();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; older versions ignore the channel id in
        // NotificationCompat.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);// 创建渠道 必须调用
        }
        // Each start replaces the shared builder, and the handler always updates whichever builder
        // is current.
        builder = getNotificationBuilder();
        startDownload(); // 开始下载
        // Any exception from startForeground is printed and swallowed, so the download keeps
        // running without foreground status.
        try {
            startForeground(NotificationID, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base Service returns START_STICKY or its compatibility variant, which is why the
        // null intent from a restart is handled at the top.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建渠道 ,Android 8.0之前不需要该步骤
     *
     * @param notificationManager
     */
    private void createNotificationChannel(NotificationManager notificationManager) {
        // IMPORTANCE_HIGH lets the notification show as heads-up on API 26+, as PRIORITY_MAX in
        // the builder does on older versions.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                "ander drowload apk default channel.", NotificationManager.IMPORTANCE_HIGH);
        // canBypassDnd, shouldShowLights and getAudioAttributes only read values. The Do Not
        // Disturb flag is set by setBypassDnd below.
        notificationChannel.canBypassDnd();// 可否绕过，请勿打扰模式
        notificationChannel.enableLights(true);// 闪光
        notificationChannel.enableVibration(false);// 震动
        notificationChannel.shouldShowLights();// 是否会闪光
        notificationChannel.getAudioAttributes();
        notificationChannel.setLightColor(Color.RED);// 指示灯颜色
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // 设置是否应在锁定屏幕上显示此频道的通知
        notificationChannel.setShowBadge(true);// 桌面启动台上显示徽章
        notificationChannel.setBypassDnd(true);
        // Registering an existing channel id again on a later start keeps the user's settings for
        // that channel; only its name and description can change.
        notificationManager.createNotificationChannel(notificationChannel);

    }

    /**
     * 获取 NotificationCompat.Builder
     */
    @SuppressLint("ResourceType")
    public NotificationCompat.Builder getNotificationBuilder() {
        // The notification starts at 0 of 100 with determinate progress. setOnlyAlertOnce keeps
        // later updates with the same id silent, and setAutoCancel(false) keeps a tap from
        // removing it.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("下载中")
                .setSmallIcon(R.mipmap.ic_down)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_down))
                .setColor(getResources().getColor(R.color.green))
                .setDefaults(NotificationCompat.DEFAULT_ALL) // 设置通知铃声 声音 呼吸灯
                .setPriority(NotificationCompat.PRIORITY_MAX) // 设置通知消息的优先级
                .setAutoCancel(false)//设置点击通知栏后通知是否消失
                .setOnlyAlertOnce(true)// 是否只通知一次，服务开启关闭再次通知
                .setContentText("0%")// 进度形式显示
                .setProgress(100, 0, false);//第一次显示
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // downloadUpdateFile builds the path itself from the URL, so the destPath passed here does
        // not decide where the file goes. Exceptions, such as one from a null URL, are printed and
        // swallowed.
        try {
            downloadUpdateFile(destPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载更新文件
     *
     * @throws Exception
     */
    public void downloadUpdateFile(String apkPath) throws Exception {
        String url = HeTongurl;
        // The local name is everything after the last "/". For example, ".../files/a.docx" gives
        // "a.docx". A URL with no "/" gives the whole string, since lastIndexOf returns -1 and -1
        // plus 1 is 0. A trailing "/" gives "".
        namedoc = url.substring(url.lastIndexOf("/") + 1);
        // This download's record, saved with its own values when it completes.
        VideoCacheBean bean = new VideoCacheBean();
        // The record keeps only the file name as its url, not the full download URL.
        bean.setUrl(namedoc);
        bean.setImage(img);
        bean.setPlateName(pname);
        bean.setId(id);
        bean.setName(name);
        // Both branches run the same request; only this one posts DOWN_START and logs completion.
        if (handler != null) {
            handler.sendEmptyMessage(DownloadService.DOWN_START);
            // If getExternalCacheDir() returns null, as when there is no external storage, string
            // concatenation turns it into "null/" plus the name.
            destPath = getExternalCacheDir() + "/" + this.namedoc;
            Pair<VideoCacheBean, String> job = Pair.create(bean, destPath);
            // Progress is observed on the main thread, which only stores the percent and posts
            // DOWN_LOADING; the notification is redrawn on the handler's thread.
            RxHttp.get(url)
                    .asDownload(destPath, progress -> {
                        int currentProgress = progress.getProgress();
                        long currentSize = progress.getCurrentSize();
                        long totalSize = progress.getTotalSize();
                        Log.e("RxHttp", "downLoadApp: " + currentProgress);
                        progressCount = currentProgress;
                        // One message is posted per progress event. Each reads progressCount when
                        // it is handled, so queued messages may all show the newest value.
                        handler.sendEmptyMessage(DownloadService.DOWN_LOADING);
                    }, AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                                // The job pair travels as msg.obj and is cast back in the
                                // DOWN_SUCCESS case.
                                handler.sendMessage(handler.obtainMessage(DownloadService.DOWN_SUCCESS, job));
                                Log.e("RxHttp", "downLoadApp: 下载完成");
                            },
                            throwable -> {
                                // Any failure ends in DOWN_ERROR, which removes the notification
                                // and stops the service.
                                handler.sendEmptyMessage(DownloadService.DOWN_ERROR);
                                Log.e("RxHttp", "downLoadApp: " + throwable.getMessage());
                            });
        } else {
            // Same request without the DOWN_START notice; the lambdas read the handler field when
            // they run, not now.
            destPath = getExternalCacheDir() + "/" + this.namedoc;
            Pair<VideoCacheBean, String> job = Pair.create(bean, destPath);
            RxHttp.get(url)
                    .asDownload(destPath, progress -> {
                        int currentProgress = progress.getProgress();
                        long currentSize = progress.getCurrentSize();
                        long totalSize = progress.getTotalSize();
                        Log.e("RxHttp", "downLoadApp: " + currentProgress);
                        progressCount = currentProgress;
                        handler.sendEmptyMessage(DownloadService.DOWN_LOADING);
                    }, AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                                handler.sendMessage(handler.obtainMessage(DownloadService.DOWN_SUCCESS, job));
                            },
                            throwable -> {
                                handler.sendEmptyMessage(DownloadService.DOWN_ERROR);
                                Log.e("RxHttp", "downLoadApp: " + throwable.getMessage());
                            });
        }
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(destPath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri.fromFile(new File(destPath)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * 用于删除完成和取消标识，接收handler的信息，然后处理handler的数据。
     */
    class UpLoadDataThread implements Runnable {
        /**
         * Looper.loop() below does not return while nothing quits this Looper, so the thread keeps
         * running after its download finishes.
         */
        @Override
        public void run() {
            // Must come before new Handler(): the no-argument constructor binds to the current
            // thread's Looper and throws if there is none.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case DownloadService.DOWN_LOADING:// 下载中
                            // The max is fixed at 100, so progressCount is drawn as a percent; for
                            // example, 37 fills 37% of the bar.
                            builder.setProgress(100, progressCount, false);
                            builder.setContentText("进度" + progressCount + " %");
                            notification = builder.build();
                            notificationManager.notify(NotificationID, notification);
                            break;
                        case DownloadService.DOWN_ERROR:// 下载错误
                            builder.setAutoCancel(true);
                            // Toasts work on this thread because it has its own Looper. stopSelf()
                            // with no id stops the service even if a newer start is still
                            // downloading.
                            notificationManager.cancel(NotificationID);
                            Toast.makeText(DownloadService.this, "下载停止", Toast.LENGTH_SHORT).show();
                            stopSelf();
                            break;
                        case DownloadService.DOWN_SUCCESS://下载完成
                            try {
                                // A missing Vibrator or a permission error is swallowed so that
                                // completion handling continues.
                                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                                vibrator.vibrate(500);
                            } catch (Exception e) {
                            }

                            // This download's record and file.
                            @SuppressWarnings("unchecked")
                            Pair<VideoCacheBean, String> job = (Pair<VideoCacheBean, String>) msg.obj;
                            // The record is saved before the file is opened, so it is stored even
                            // when openFile only shows its install toast.
                            dbManager.addLoadAudio(job.first);
                            openFile(job.second);
                            // The success text is posted and then cancelled in the same step, so
                            // no notification remains after completion.
                            builder.setContentText("下载成功");
                            notificationManager.notify(NotificationID, builder.build());
                            notificationManager.cancel(NotificationID);
                            stopSelf();
                            break;
                        case DownloadService.DOWN_START://下载开始
                            // Shows the initial 0% notification built by getNotificationBuilder,
                            // together with a toast.
                            notification = builder.build();
                            notificationManager.notify(NotificationID, notification);
                            Toast.makeText(DownloadService.this, "已添加下载任务", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            };
            Looper.loop();
        }
    }

    /***
     * 使用第三方应用打开文件信息
     */
    private void openFile(String destPath) {
        // Opens the file only when that office app package is installed; otherwise it only shows a
        // toast, whatever the file type.
        if (isInstall(DownloadService.this, "cn.wps.moffice_eng")) {
            // The intent carries FLAG_ACTIVITY_NEW_TASK, which startActivity needs when it is
            // called from a Service.
            startActivity(getWordFileIntent(destPath));
        } else {
            Toast.makeText(this, "请下载安装WPS", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * Android获取一个用于打开word文件的intent */
    private Intent getWordFileIntent(String param) {
        // Uses a content URI from FileProvider on API 24+ and a file URI before that. The
        // authority, packageName plus ".fileprovider", must match the provider declared in the
        // manifest.
        File file = new File(param);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    // context
                    getApplicationContext(),
                    // 清单文件中provider下的authorities的值
                    getPackageName() + ".fileprovider",
                    new File(String.valueOf(file)));

        } else {
            uri = Uri.fromFile(new File(String.valueOf(file)));
        }

        String type = getMIMEType(file);

        if (type.contains("pdf") || type.contains("vnd.ms-powerpoint") ||
                type.contains("vnd.ms-word") || type.contains("vnd.ms-excel") || type.contains("text/plain") || type.contains("text/html")) {
            if (isInstall(DownloadService.this, "cn.wps.moffice_eng")) {//如果安装了WPS就用WPS打开
                intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(uri);
            } else {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(uri, type);
            }
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, type);
        }


        return intent;
    }

    //判断手机是否安装指定包名的第三方应用程序
    private boolean isInstall(Context context, String packageName) {
        // Scans every installed package and matches names ignoring case; an empty list gives
        // false. On Android 11+ the list holds only packages visible to this app, so the
        // manifest's package visibility settings affect the result.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    //通过文件判断文件类型//应是手机已下载的文件来获取类型
    private static String getMIMEType(File file) {
        String type = "*/*";
        String fName = file.getName();
        /* 获取文件的后缀名（没有"."时为整个文件名）*/
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        if (end.equals("pdf")) {
            type = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            type = "image/*";
        } else if (end.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else if (end.equals("pptx") || end.equals("ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (end.equals("docx") || end.equals("doc")) {
            type = "application/vnd.ms-word";
        } else if (end.equals("xlsx") || end.equals("xls")) {
            type = "application/vnd.ms-excel";
        } else if (end.equals("txt")) {
            type = "text/plain";
        } else if (end.equals("html") || end.equals("htm")) {
            type = "text/html";
        }

        return type;
    }

    public static void trustAllHosts() {
        final String TAG = "trustAllHosts";
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[]{new javax.net.ssl.X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new java.security.cert.X509Certificate[]{};
            }

            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] arg0, String arg1) throws CertificateException {
                Log.i(TAG, "checkClientTrusted");
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] arg0, String arg1) throws CertificateException {
                Log.i(TAG, "checkServerTrusted");
            }
        }};
    }


    private String getStrings(int id) {
        return getResources().getString(id);
    }

    /**
     * 下载百分比
     *
     * @param value
     * @param total
     * @return
     */
    private String getPercent(int value, int total) {
        DecimalFormat fnum = new DecimalFormat("0.0%");
        double radio = value * 1.0 / total;
        return fnum.format(radio);
    }
}
