/*
 * Forwards every message from OkHttp's logging interceptor to LogUtil.e under the tag "HttpLog".
 */
package com.dordeno.huizedaojia.network;

import com.dordeno.huizedaojia.utils.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLog implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.e("HttpLog", message);
    }
}
