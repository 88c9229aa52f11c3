package com.dordeno.huizedaojia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片。页面已关闭（网络回调晚到）时不加载，避免 Glide 抛
 * "You cannot start a load for a destroyed activity"
 */
public class GlideLoadUtils {

    private static volatile GlideLoadUtils instance;

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        if (instance == null) {
            synchronized (GlideLoadUtils.class) {
                if (instance == null) {
                    instance = new GlideLoadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 圆形图片（头像）
     *
     * @param placeholderRes 占位图与失败图，0 表示不设置
     */
    public void glideLoadCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context) || imageView == null) return;
        RequestOptions options = withPlaceholder(new RequestOptions().transform(new CircleCrop()), placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 普通加载，缩放方式由 ImageView 的 scaleType 决定
     *
     * @param placeholderRes 占位图与失败图，0 表示不设置
     */
    public void glideLoadNormal(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context) || imageView == null) return;
        RequestOptions options = withPlaceholder(new RequestOptions(), placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 圆角图片：先居中裁剪再切圆角（调用处的 ImageView 都是 centerCrop）
     *
     * @param placeholderRes 占位图与失败图，0 表示不设置
     * @param radius         圆角半径，单位 dp（调用处传 8，即 8dp）
     */
    public void glideLoadCornerImage(Context context, String url, ImageView imageView, int placeholderRes, float radius) {
        if (!canLoad(context) || imageView == null) return;
        int radiusPx = Math.max(1, ToolUtil.dp2px(context, radius));
        RequestOptions options = withPlaceholder(
                new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusPx))), placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private RequestOptions withPlaceholder(RequestOptions options, int placeholderRes) {
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
        }
        return options;
    }

    /**
     * context 为空，或所属 Activity 正在关闭/已销毁时不加载
     */
    private boolean canLoad(Context context) {
        if (context == null) return false;
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) break;
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
