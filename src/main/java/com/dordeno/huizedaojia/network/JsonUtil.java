package com.dordeno.huizedaojia.network;

import com.dordeno.huizedaojia.base.BaseResponse;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * 解析接口返回：{"status":1,"msg":"…","data":…}，status 为 1 表示成功
 */
public class JsonUtil {
    private static final JsonUtil instance = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return instance;
    }

    public boolean isSuccess(JSONObject response) {
        return response != null && response.optInt("status") == 1;
    }

    public String getMsgFromResponse(JSONObject response, String defaultMsg) {
        String msg = response == null ? null : response.optString("msg");
        return NullUtil.isStringEmpty(msg) ? defaultMsg : msg;
    }

    public <T> BaseResponse<T> getDataObject(JSONObject response, Class<T> cls) {
        return new BaseResponse<>(response.optInt("status"), response.optString("msg"),
                gson.fromJson(dataOf(response), cls));
    }

    public <T> BaseResponse<T> getDataArray(JSONObject response, Class<T> cls) {
        List<T> list = gson.fromJson(dataOf(response), TypeToken.getParameterized(List.class, cls).getType());
        return new BaseResponse<>(response.optInt("status"), response.optString("msg"), list);
    }

    public String toJsonStr(Object object) {
        return gson.toJson(object);
    }

    private String dataOf(JSONObject response) {
        Object data = response.opt("data");
        return data == null || data == JSONObject.NULL ? null : data.toString();
    }
}
