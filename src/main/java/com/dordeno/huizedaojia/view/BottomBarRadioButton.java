/*
 * Radio button for a bottom bar. It reads its own four side-drawable attributes and one shared
 * size, sets bounds on each drawable, and installs them as compound drawables.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dordeno.huizedaojia.R;

/**
 * 底部标签按钮：四周的图标按 drawableSize 缩放
 */
public class BottomBarRadioButton extends AppCompatRadioButton {

    public BottomBarRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bottom_Bar_RadioButton);
        int size = a.getDimensionPixelSize(R.styleable.Bottom_Bar_RadioButton_drawableSize, 0);
        Drawable left = a.getDrawable(R.styleable.Bottom_Bar_RadioButton_drawableLeft);
        Drawable top = a.getDrawable(R.styleable.Bottom_Bar_RadioButton_drawableTop);
        Drawable right = a.getDrawable(R.styleable.Bottom_Bar_RadioButton_drawableRight);
        Drawable bottom = a.getDrawable(R.styleable.Bottom_Bar_RadioButton_drawableBottom);
        a.recycle();
        // setCompoundDrawables draws with whatever bounds a drawable already has, so bounds are
        // set first. A positive drawableSize makes a square, e.g. 24px gives 24×24; otherwise the
        // intrinsic size is used. Null sides stay empty.
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            if (d != null && size > 0) {
                d.setBounds(0, 0, size, size);
            } else if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        setCompoundDrawables(left, top, right, bottom);
    }
}
