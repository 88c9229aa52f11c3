package com.dordeno.huizedaojia.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 网络请求：表单 POST 到 接口地址 + path，头部带 token，结果在主线程回调
 */
public class OKhttpUtils {
    private static OKhttpUtils instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OKhttpUtils() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLog());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new LoginExpiredInterceptor())
                .build();
    }

    public static synchronized OKhttpUtils getInstance() {
        if (instance == null) {
            instance = new OKhttpUtils();
        }
        return instance;
    }

    /**
     * 接口地址：系统属性 api.url，未设置时为 Api.getUrl()
     */
    public static String getBaseUrl() {
        return System.getProperty("api.url", Api.getUrl());
    }

    public void doNewPost(Context context, String path, Map<String, String> params, final JsonResponseHandler handler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(getBaseUrl() + path)
                .header("token", Api.TOKEN == null ? "" : Api.TOKEN)
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(handler, response.code(), response.message());
                        return;
                    }
                    final int code = response.code();
                    final JSONObject json = new JSONObject(responseBody.string());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(code, json);
                        }
                    });
                } catch (Exception e) {
                    fail(handler, response.code(), e.toString());
                }
            }
        });
    }

    private void fail(final JsonResponseHandler handler, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, msg);
            }
        });
    }

    /**
     * 下载文件：读取响应体时回调 onLoading(总长度, 已读长度)，回调都在子线程。
     * 不经过接口用的拦截器，文件不整体读进内存
     */
    public void startDownLoad(String url, final DownloadProgressCallback callback) {
        OkHttpClient downloadClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 跟随重定向后仍没拿到文件（如 404）时按下载失败回调，不把错误页当安装包
                    Response response = chain.proceed(chain.request());
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    return response;
                })
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), callback)).build();
                })
                .build();
        downloadClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressCallback callback;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n != -1) {
                            read += n;
                            callback.onLoading(contentLength(), read);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
