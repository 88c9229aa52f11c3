/*
 * Wraps Android SharedPreferences in a lazily created singleton that keeps data in three
 * preference files. The "app" file holds general typed values and the ignored version code. The
 * "user" file holds the login token, the secret and the profile fields. The "isFirst" file holds
 * the first-launch flag. The typed get/put overloads and remove reach the "app" file through the
 * MyApplication instance, while the named save/get pairs use a Context from the caller. Typed puts
 * write with commit and named saves write with apply.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.model.UserInfo;

public class PreferencesService {
    /**
     * Used both as the name of a separate preference file and as the only boolean key inside it.
     */
    private static final String IS_FIRST = "isFirst";
    /**
     * File shared by the typed get/put methods, remove and the ignored-version pair, so
     * get("versionCode", 0) sees what saveIgnoreVersion wrote.
     */
    private static final String APP = "app";
    /**
     * File holding the session values and the profile; clear empties only this file.
     */
    private static final String USER="user";


    /**
     * 单例实例变量
     */
    private static PreferencesService instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private PreferencesService() {
    }

    /**
     * 得到单例实例
     *
     * @return 实例
     */
    public static PreferencesService getInstance() {
        // 双重检测机制
        if (instance == null) {
            // The second null test inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (PreferencesService.class) {
                if (instance == null) {
                    instance = new PreferencesService();
                }
            }
        }
        return instance;
    }

    //put  get 相关的方法


    /**
     * 得到String类型的值
     *
     * @param key      定位键
     * @param defValue 默认值
     * @return 定位键对应的值
     */
    public String get(String key, String defValue) {
        // Unlike the put methods, the getters do not check MyApplication.getInstance() for null
        // before using it.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(
                APP, Context.MODE_PRIVATE);

        // The static type of defValue picks the overload; reading a key that was stored under a
        // different type makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * 得到boolean类型的值
     *
     * @param key      定位键
     * @param defValue 默认值
     * @return 定位键对应的值
     */
    public boolean get(String key, boolean defValue) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(
                APP, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 得到int类型的值
     *
     * @param key      定位键
     * @param defValue 默认值
     * @return 定位键对应的值
     */
    public int get(String key, int defValue) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(
                APP, Context.MODE_PRIVATE);

        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * 得到float类型的值
     *
     * @param key      定位键
     * @param defValue 默认值
     * @return 定位键对应的值
     */
    public float get(String key, float defValue) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(
                APP, Context.MODE_PRIVATE);

        return sharedPreferences.getFloat(key, defValue);
    }


    /**
     * 存储String类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void put(String key, String value) {
        // The put overloads only forward to the named putX methods.
        putString(key, value);
    }

    /**
     * 存储int类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void put(String key, int value) {
        putInt(key, value);
    }

    /**
     * 存储float类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void put(String key, float value) {
        // A long argument also matches this overload by widening to float, so put(key, 5L) stores
        // a float; use putLong to keep a long.
        putFloat(key, value);
    }

    /**
     * 存储boolean类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * 存储float类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void putFloat(String key, float value) {
        // Does nothing when the application instance is not yet available, so the value is dropped
        // without an error.
        if (MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putFloat(key, value);
            // commit writes synchronously on the calling thread and returns whether it worked;
            // that result is not checked here.
            editor.commit();
        }
    }

    /**
     * 存储String类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void putString(String key, String value) {
        if (MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * 存储长整型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void putLong(String key, long value) {
        if (MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            // To read this back, call getLong on the "app" file directly: a long default passed to
            // get widens to float, calls getFloat, and that throws ClassCastException on a stored
            // long.
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * 存储boolean类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void putBoolean(String key, boolean value) {
        if (MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * 存储int类型的值
     *
     * @param key   定位键
     * @param value 需要存储的值
     */
    public void putInt(String key, int value) {
        if (MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }


    /**
     * Writes false under the isFirst key with apply, which updates memory at once and saves to
     * disk in the background.
     */
    public void saveNotFirstOpen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IS_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_FIRST, false);
        editor.apply();
    }

    public boolean isFirstOpen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IS_FIRST, Context.MODE_PRIVATE);
        // Returns true until saveNotFirstOpen has run, because a missing key falls back to true;
        // clear does not reset it, since the flag lives in its own file.
        return preferences.getBoolean(IS_FIRST, true);
    }

    /**
     * Stored in the "user" file with apply; getToken returns an empty string before any save and
     * after clear.
     */
    public void saveToken(Context context, String token) {
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit()
                .putString("token", token)
                .apply();
    }

    public String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        return preferences.getString("token", "");
    }

    /**
     * Uses the same pattern as the token, under the key "secret".
     */
    public void saveSecret(Context context, String secret) {
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit()
                .putString("secret", secret)
                .apply();
    }

    public String getSecret(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        return preferences.getString("secret", "");
    }

    public void saveUserInfo(Context context, UserInfo userInfo) {
        // All five fields go through one editor and are applied together as a single batch, with
        // uid stored as a long.
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit()
                .putLong("uid", userInfo.getUid())
                .putString("mobile", userInfo.getMobile())
                .putString("invite_code", userInfo.getInvite_code())
                .putString("nickname", userInfo.getNickname())
                .putString("avatar", userInfo.getAvatar())
                .apply();
    }

    /**
     * Builds a new UserInfo on each call; when nothing has been saved, it gets uid 0 and empty
     * strings rather than nulls.
     */
    public UserInfo getUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        UserInfo userInfo = new UserInfo();
        userInfo.setAvatar(preferences.getString("avatar", ""));
        userInfo.setInvite_code(preferences.getString("invite_code", ""));
        userInfo.setUid(preferences.getLong("uid", 0));
        userInfo.setNickname(preferences.getString("nickname", ""));
        userInfo.setMobile(preferences.getString("mobile", ""));
        return userInfo;
    }

    public void saveIgnoreVersion(Context context, int versionCode) {
        // Kept in the "app" file under "versionCode", the same file that the typed get/put methods
        // use.
        context.getSharedPreferences(APP, Context.MODE_PRIVATE).edit()
                .putInt("versionCode", versionCode)
                .apply();
    }

    public int getIgnoreVersion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(APP, Context.MODE_PRIVATE);
        // Returns 0 when no version has been ignored yet.
        return preferences.getInt("versionCode", 0);
    }

    public void clear(Context context) {
        // Removes every key in the "user" file (token, secret and profile) but leaves the "app"
        // values and the first-open flag.
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 删除指定键值对应的数据
     *
     * @param key 要删除数据对应的键
     */
    public static void remove(String key) {
        // A null key or a missing application instance makes this a no-op; the key is removed only
        // from the "app" file.
        if (key != null && MyApplication.getInstance() != null) {
            SharedPreferences share = MyApplication.getInstance().getSharedPreferences(
                    APP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.remove(key);
            editor.commit();
        }
    }
}
