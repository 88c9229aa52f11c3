/*
 * Bottom popup with two document links and accept and decline buttons, inflated from
 * xpopup_yinsixieyi. onCreate looks up the views and wires them. The two links open
 * ActivityWebView with a "url" extra that differs only in its id query parameter (1 or 2). The ok
 * and cancel buttons forward to the OnChooseListener given to the constructor. Height is capped at
 * half the screen.
 */
package com.dordeno.huizedaojia.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class YinSiXieYiPopup extends BottomPopupView {

    private ImageView iv_close;
    private TextView tv_ok;
    private TextView tv_xieyi;
    private TextView tv_zhengce;
    private TextView tv_cancel;

    /**
     * Must be non-null: the ok and cancel clicks call it without a check.
     */
    private OnChooseListener onChooseListener;
    public YinSiXieYiPopup(Context context, OnChooseListener onChooseListener) {
        super(context);
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views exist only after inflation, so these fields stay null until onCreate runs.
        iv_close = findViewById(R.id.iv_close);
        tv_ok = findViewById(R.id.tv_ok);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        tv_zhengce = findViewById(R.id.tv_zhengce);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_xieyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                intent.putExtra("url","https://shop.example/h5/rule/detail.html?id=1");
                getContext().startActivity(intent);
            }
        });
        tv_zhengce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),ActivityWebView.class);
                intent.putExtra("url","https://shop.example/h5/rule/detail.html?id=2");
                getContext().startActivity(intent);
            }
        });
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup does not dismiss itself here; closing it is left to the listener.
                onChooseListener.onOk();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseListener.onCancel();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();

    }
    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_yinsixieyi;
    }

    @Override
    protected int getMaxHeight() {
        // Half the screen height, truncated toward zero. For example, a 1921 px screen gives
        // 960.5, which is cast to 960.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Implemented by the caller to act on the user's accept or decline choice.
     */
    public interface OnChooseListener {
        void onOk();
        void onCancel();
    }


}
