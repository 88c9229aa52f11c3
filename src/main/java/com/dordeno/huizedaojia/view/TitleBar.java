/*
 * Title bar inflated from the titlebar layout and set up once from XML attributes. These give the
 * title text, a left icon, an optional right text with its color, and an optional right icon; the
 * right text and right icon are made visible only when set. An optional top padding equal to the
 * status bar height can also be applied. Only the left icon is kept in a field, for
 * setLeftIconOnClickListener.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.utils.ToolUtil;

/**
 * 标题栏：左侧返回图标、居中标题、右侧文字或图标
 */
public class TitleBar extends RelativeLayout {
    private final ImageView iv_left;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.titlebar, this, true);
        iv_left = findViewById(R.id.iv_left);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_right = findViewById(R.id.tv_right);
        ImageView iv_right = findViewById(R.id.iv_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        tv_title.setText(a.getString(R.styleable.TitleBar_title));
        int left = a.getResourceId(R.styleable.TitleBar_left_icon, 0);
        if (left != 0) {
            iv_left.setImageResource(left);
        }
        String rightText = a.getString(R.styleable.TitleBar_right_text);
        if (rightText != null) {
            tv_right.setText(rightText);
            // When right_text_color is absent, the current color is passed back, so the layout's
            // own color stays.
            tv_right.setTextColor(a.getColor(R.styleable.TitleBar_right_text_color, tv_right.getCurrentTextColor()));
            tv_right.setVisibility(VISIBLE);
        }
        int right = a.getResourceId(R.styleable.TitleBar_right_icon, 0);
        if (right != 0) {
            iv_right.setImageResource(right);
            iv_right.setVisibility(VISIBLE);
        }
        if (a.getBoolean(R.styleable.TitleBar_has_top_magin, false)) {
            // Replaces all padding, with left, right and bottom set to 0, so the content sits
            // below the status bar.
            setPadding(0, ToolUtil.getStatusBarHeight(context), 0, 0);
        }
        a.recycle();
    }

    public void setLeftIconOnClickListener(View.OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }
}
