package com.dordeno.huizedaojia.network;

import com.dordeno.huizedaojia.model.EventBusBeanLoginOut;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * 接口返回 status 为 -100 时表示登录已过期，通知首页退出登录
 */
public class LoginExpiredInterceptor extends BaseExpiredInterceptor {
    public static final int STATUS_LOGIN_EXPIRED = -100;

    @Override
    public boolean isResponseExpired(Response response, String bodyString) {
        try {
            return new JSONObject(bodyString).optInt("status") == STATUS_LOGIN_EXPIRED;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Response responseExpired(Chain chain, String bodyString) {
        EventBus.getDefault().post(new EventBusBeanLoginOut());
        return null;
    }
}
