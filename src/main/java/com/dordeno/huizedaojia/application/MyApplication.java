/*
 * Holds app-wide state for the process: a static reference to itself, screen size and version
 * name, the user's token, secret and profile, and a database session. Token, secret and profile
 * are cached in fields and read lazily from saved preferences. saveTokenInfo pushes new
 * credentials to both storage and the network layer. onCreate restores credentials into the
 * network layer and opens the database. initSdk, called separately, fills in screen size and
 * version on a background thread and starts the crash-reporting and map SDKs.
 */
package com.dordeno.huizedaojia.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.amap.api.services.core.ServiceSettings;
import com.dordeno.huizedaojia.greenDao.DaoMaster;
import com.dordeno.huizedaojia.greenDao.DaoSession;
import com.dordeno.huizedaojia.model.UserInfo;
import com.dordeno.huizedaojia.network.Api;
import com.dordeno.huizedaojia.utils.CrashHandler;
import com.dordeno.huizedaojia.utils.LogUtil;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * This class only reads the list: exit finishes each non-null entry and leaves the list as it
     * is.
     */
    public static List<Activity> mList = new ArrayList<Activity>();
    /**
     * Screen size in pixels as seen in portrait, set by initCommon; both stay 0 until initSdk's
     * thread has run.
     */
    public static int width;
    public static int height;
    private static String versionName = "";
    /**
     * Set at the start of onCreate, so getInstance returns null before the application object is
     * created.
     */
    private static MyApplication instance;
    private final static String TAG = "MyApplication";
    private DaoSession daoSession;

    /**
     * An empty value means not yet loaded, and the getters then read the saved value from
     * preferences.
     */
    private String token = "";//用户令牌
    private String secret = "";//用户秘钥
    private UserInfo userInfo;
    public int homeTabType = 0;
    private int uid = 0;
    private int market_store_id = 0;
    private boolean isPlayStatus = true;


    public static MyApplication getInstance() {
        return instance;
    }

    public static String getVersionName() {
        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 重启收到保存token
        initApiAndTokenInfo();
        initGreenDao();
    }

    public void initSdk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**  初始化 */
                Looper.prepare();
                // Version and screen size are gathered off the main thread, so readers of width,
                // height or versionName may see the defaults until it finishes.
                initCommon();
                maxMemory();
                Looper.loop();
            }
        }).start();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        /**
         * 高德地图SDK 隐私合规设置
         */
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
    }

    private void initCommon() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width and height are swapped in landscape so they always describe portrait. For example,
        // a landscape size of 2340 by 1080 stores width 1080 and height 2340.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = size.x;
            height = size.y;
        } else {
            width = size.y;
            height = size.x;
        }
    }

    private void createNotificationChannel() {
        // 通知渠道的id
        String id = "android_channel1";
        // 用户可以看到的通知渠道的名字.
        CharSequence name = "阿里消息通知";
        // 用户可以看到的通知渠道的描述
        String description = "集成阿里推送通知消息";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 构造通知渠道
            mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            //配置通知渠道的属性
            mChannel.enableLights(true);
            //设置通知出现时的闪光灯颜色
            mChannel.setLightColor(Color.RED);
            //设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            //最后在notificationmanager中创建该通知渠道 //
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);

            }

        }
    }

    /**
     * Updates the fields, the persisted copy and the network layer, so the current session and a
     * later restart use the same credentials.
     */
    public void saveTokenInfo(String token, String secret) {
        setToken(token);
        setSecret(secret);
        Api.setTokenInfo(token, secret);
    }

    public void initApiAndTokenInfo() {
        Api.setTokenInfo(getToken(), getSecret());
    }

    public String getToken() {
        // An empty cached value triggers a preferences read; if the stored token is also empty,
        // each call reads again.
        if (TextUtils.isEmpty(token)) {
            token = PreferencesService.getInstance().getToken(this);
            LogUtil.print("token loaded");
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        PreferencesService.getInstance().saveToken(this, token);
    }

    public String getSecret() {
        if (TextUtils.isEmpty(secret)) {
            secret = PreferencesService.getInstance().getSecret(this);
            LogUtil.print("secret loaded");
        }
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
        PreferencesService.getInstance().saveSecret(this, secret);
    }


    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // A null profile clears only the field; the stored copy stays, so the next getUserInfo
        // loads it back.
        if (userInfo != null) {
            PreferencesService.getInstance().saveUserInfo(this, userInfo);
        }
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = PreferencesService.getInstance().getUserInfo(this);
        }
        return userInfo;
    }

    /**
     * 初始化崩溃处理
     */
    private void initCrashHandler() {
        CrashHandler.getInstance().init(MyApplication.getInstance());
    }

    public void exit() {
        try {
            // Any exception while iterating is printed and ends the loop, so later activities in
            // the list are not finished.
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void maxMemory() {
        // 打印进程可申请的最大内存
        LogUtil.log(TAG, "Max Memory is" + (int) (Runtime.getRuntime().maxMemory() / 1024) + "KB");
    }

    public boolean isLogin() {
        // Logged in means a non-empty token, which getToken may first load from preferences.
        return !NullUtil.isStringEmpty(MyApplication.getInstance().getToken());
    }

    private void initGreenDao() {
        // Opens or creates demo.db through greenDAO's development helper and keeps one session for
        // the whole app.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "demo.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}
