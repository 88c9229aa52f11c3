// Stand-in for XPopup (com.lxj.xpopup): a popup view shown in its own Dialog window over the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout implHolder;
    private View implView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Return true to consume the back key. */
    protected boolean onBackPressed() {
        return false;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the full-screen window. */
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    boolean isFullWidth() {
        return false;
    }

    public View getPopupImplView() {
        ensureImplView();
        return implView;
    }

    private void ensureImplView() {
        if (implHolder != null) {
            return;
        }
        implHolder = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(clamp(widthSpec, getMaxWidth()), clamp(heightSpec, getMaxHeight()));
            }
        };
        int layoutId = getImplLayoutId();
        int width = isFullWidth() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        int height = LayoutParams.WRAP_CONTENT;
        if (layoutId != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, implHolder, false);
            implHolder.addView(implView);
            // A layout that asks to fill takes the room up to the max size.
            if (implView.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                width = LayoutParams.MATCH_PARENT;
            }
            if (implView.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                height = LayoutParams.MATCH_PARENT;
            }
        }
        addView(implHolder, new LayoutParams(width, height, getPopupGravity()));
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Unlike the library, the popup appears and goes at once with no shadow fade or content
     * animation, and onShow and onDismiss run straight after the window is shown or hidden rather
     * than after an animation ends.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isShow()) {
            return this;
        }
        ensureImplView();
        if (dialog == null) {
            dialog = new HostDialog(activity);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (!isShow()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // the activity's window is already gone
        }
        onDismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            if (implHolder != null) {
                implHolder.getHitRect(rect);
            }
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private class HostDialog extends Dialog {
        HostDialog(Activity activity) {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(false);
            setContentView(BasePopupView.this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onBackPressed() {
            if (BasePopupView.this.onBackPressed()) {
                return;
            }
            if (popupInfo.dismissOnBackPressed) {
                BasePopupView.this.dismiss();
            }
        }
    }
}
