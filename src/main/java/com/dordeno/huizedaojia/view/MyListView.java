/*
 * ListView measured tall enough to show every row at once.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在列表行里全部展开的 ListView
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because a MeasureSpec holds size in 30 bits. AT_MOST
        // makes ListView add up the height of every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
