/*
 * Gives PictureSelector one shared ImageEngine instance that loads images with Glide. Plain loads
 * go straight into the ImageView. Folder covers and grid thumbnails are decoded at fixed 180 and
 * 200 pixel squares, centre-cropped, with the library's placeholder. The preview variant hides the
 * long-image view, shows the result in the normal ImageView, and reports loading start and end
 * through an optional callback.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide 实现）
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览页：图片放进 imageView，加载中显示 callback 的进度
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The long-image view is never used here. It is hidden when present so that only imageView
        // shows the result.
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        // DrawableImageViewTarget already puts the drawable into imageView. Each override calls
        // super first to keep that behaviour and only adds the loading callbacks.
        Glide.with(context).load(url).into(new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Loading is also hidden on failure, so the indicator does not stay up after an
                // error.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Drawable resource) {
                super.setResource(resource);
                if (callback != null) callback.onHideLoading();
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override sizes are in pixels, so the decoded bitmap is 180 by 180 whatever the view's
        // size.
        Glide.with(context).load(url).override(180, 180).centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder).into(imageView);
    }
}
