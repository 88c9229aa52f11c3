/*
 * Shows short toasts through two cached static Toast objects. One text toast is reused by
 * showToast, showToastOnce and showToastOnUiThread. One custom-view toast is reused by the bottom,
 * centred-image and top-image variants. Because the same object is reused, rapid calls update the
 * toast on screen instead of queuing new ones. Each view variant inflates a fresh layout, sets the
 * text and, where asked, an icon, then replaces the cached toast's view and gravity before showing
 * it. reset drops both caches.
 */
package com.dordeno.huizedaojia.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.constant.AppConstant;

public class ToastUtils {
    /**
     * Text-only toast; it is created on first use and after that only gets new text.
     */
    private static Toast mTextToast;
    /**
     * Shared by all three custom-view methods, so the last call sets the view and position shown.
     */
    private static Toast mViewToast;


    public static void showToast(String text) {
        // Uses the application instance as the context, so it works without an Activity; if that
        // instance is null, showToastOnce returns without showing anything.
        showToastOnce(MyApplication.getInstance(), text);
    }

    /**
     * 通用的Toast,底部提醒
     *
     * @param context
     * @param warning
     */
    public static void showToastBottom(Context context, String warning) {
        if (context == null) {
            return;
        }

        if (mViewToast == null) {
            if (context instanceof Activity) {
                // The cached toast is built from the application context rather than the Activity,
                // while the view below is still inflated from the caller's context.
                mViewToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            } else {
                mViewToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            }
        }
        View tView = RelativeLayout.inflate(context, R.layout.toast_layout_single, null);
        TextView mTextText_id = tView.findViewById(R.id.tv_toast_text);
        mTextText_id.setText(warning);
        mViewToast.setView(tView);
        // Anchors the toast to the bottom edge and lifts it 500 pixels above that edge.
        mViewToast.setGravity(Gravity.BOTTOM, 0, 500);
        mViewToast.show();
    }

    /**
     * 带图片的通用toast
     *
     * @param ctx  上下文
     * @param msg  显示的文字
     * @param type toast样式
     *             10 成功
     *             20 信息
     *             30 失败
     */
    public static void showToastWithImg(Context ctx, String msg, int type) {
        if (ctx == null) {
            return;
        }
        if (mViewToast == null) {
            if (ctx instanceof Activity) {
                mViewToast = Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_SHORT);
            } else {
                mViewToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
            }
        }

        View tView = RelativeLayout.inflate(ctx, R.layout.toast_layout_by_img, null);
        ImageView mImageTuBiao_id = tView.findViewById(R.id.img_toast_img);
        TextView mTextText_id = tView.findViewById(R.id.tv_toast_text);
        // Any type other than the three constants leaves the icon as the layout defines it.
        switch (type) {
            case AppConstant.TOAST_SUCCESS:
                mImageTuBiao_id.setImageResource(R.drawable.ic_toast_success);
                break;
            case AppConstant.TOAST_INFO:
                mImageTuBiao_id.setImageResource(R.drawable.ic_toast_info);
                break;
            case AppConstant.TOAST_FAIL:
                mImageTuBiao_id.setImageResource(R.drawable.ic_toast_fail);
                break;
            default:
                break;
        }
        mTextText_id.setText(msg);
        mViewToast.setView(tView);
        mViewToast.setGravity(Gravity.CENTER, 0, 0);
        mViewToast.show();
    }

    /**
     * 顶部 图片文字样式
     *
     * @param ctx  上下文
     * @param msg  文案
     * @param type 类型 10 成功
     *             20 信息
     *             30 失败
     */
    public static void showToastBottomTop(Context ctx, String msg, int type) {
        if (ctx == null) {
            return;
        }
        if (mViewToast == null) {
            if (ctx instanceof Activity) {
                mViewToast = Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_SHORT);
            } else {
                mViewToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
            }
        }
        View tView = View.inflate(ctx, R.layout.toast_layout_by_img_top,
                null);
        LinearLayout content = tView.findViewById(R.id.lin);

        // The content row gets match-parent width, and the FILL_HORIZONTAL gravity below stretches
        // the toast itself, so the banner spans the screen width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(params);

        ImageView tuBiao = tView.findViewById(R.id.img_toast_img);
        TextView text = tView.findViewById(R.id.tv_toast_text);

        switch (type) {
            case AppConstant.TOAST_SUCCESS:
                tuBiao.setImageResource(R.drawable.ic_toast_success);
                break;
            case AppConstant.TOAST_INFO:
                tuBiao.setImageResource(R.drawable.ic_toast_info);
                break;
            case AppConstant.TOAST_FAIL:
                tuBiao.setImageResource(R.drawable.ic_toast_fail);
                break;
        }
        text.setText(msg);
        mViewToast.setView(tView);
        mViewToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        mViewToast.show();
    }

    /**
     * 主要是在activity 中 子线程 显示toast
     *
     * @param ctx
     * @param text
     */
    public static void showToastOnUiThread(final Activity ctx, final String text) {
        if (ctx != null) {
            // A Toast must be created and shown on a thread with a Looper, so the call is posted
            // to the Activity's UI thread; a null Activity is ignored.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToastOnce(ctx, text);
                }
            });
        }
    }

    /**
     * 解决一直狂点,一直跳提示框
     *
     * @param context
     * @param text
     */
    public static void showToastOnce(final Context context, final String text) {
        if (context == null) {
            return;
        }
        if (mTextToast == null) {
            if (context instanceof Activity) {
                mTextToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                mTextToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
        } else {
            // Only the text and duration change; the context of the first call stays in use for
            // every later call.
            mTextToast.setText(text);
            mTextToast.setDuration(Toast.LENGTH_SHORT);
        }
        mTextToast.show();
    }

    public static void reset() {
        // After this, the next call to any method creates a new toast from the context it is
        // given.
        mViewToast = null;
        mTextToast = null;
    }

}
