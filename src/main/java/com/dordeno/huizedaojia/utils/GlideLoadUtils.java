/*
 * Singleton wrapper around Glide with circle, plain and rounded-corner loads. Each method builds
 * its RequestOptions with a transformation, passes them through withPlaceholder for the shared
 * placeholder rule, and loads url into imageView.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils instance = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return instance;
    }

    /**
     * 圆形图片（头像）
     *
     * @param placeholderRes 占位图与失败图，0 表示不设置
     */
    public void glideLoadCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        RequestOptions options = withPlaceholder(new RequestOptions().transform(new CircleCrop()), placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 普通加载，缩放方式由 ImageView 的 scaleType 决定
     *
     * @param placeholderRes 占位图与失败图，0 表示不设置
     */
    public void glideLoadNormal(Context context, String url, ImageView imageView, int placeholderRes) {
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
        // The dp radius is converted to pixels and clamped to at least 1, because Glide's
        // RoundedCorners rejects a radius of 0 or less. For example, a 0 dp radius becomes 1 px.
        int radiusPx = Math.max(1, ToolUtil.dp2px(context, radius));
        RequestOptions options = withPlaceholder(
                new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusPx))), placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private RequestOptions withPlaceholder(RequestOptions options, int placeholderRes) {
        if (placeholderRes != 0) {
            // One resource serves three roles: the placeholder while loading, the error image on
            // failure, and the fallback when url is null.
            options = options.placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
        }
        return options;
    }
}
