/*
 * Intercepts each OkHttp response and reads its body as text without consuming it. For text or
 * JSON bodies it asks a subclass whether the reply means an expired session. If so, the subclass
 * may return a replacement response; otherwise the original response passes through.
 */
package com.dordeno.huizedaojia.network;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 包装okhttp的interceptor
 * 监听http的返回数据
 */
public abstract class BaseExpiredInterceptor implements Interceptor {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // A charset declared in the content type takes precedence; when none is declared,
            // UTF-8 is used.
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone leaves the buffered bytes in place, so the caller can still read
        // the full body afterwards.
        String bodyString = buffer.clone().readString(charset);
        if (!isText(contentType)) {
            return response;
        }
        if (isResponseExpired(response, bodyString)) {
            // The Response returned by responseExpired goes to the caller; when it is null, the
            // original response does.
            Response renewed = responseExpired(chain, bodyString);
            if (renewed != null) {
                return renewed;
            }
        }
        return response;
    }

    /**
     * Returns true when the type is "text" or the subtype is "json"; for "application/json;
     * charset=ISO-8859-1" the subtype match applies.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type() != null
                && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            return mediaType.subtype().equals("json");
        }
        return false;
    }

    public abstract boolean isResponseExpired(Response response, String bodyString);

    public abstract Response responseExpired(Chain chain, String bodyString);
}
