/*
 * Five-step order progress display. setStatus compares the order status with one threshold per
 * step and switches each icon and label color between lit and unlit. All step arrays are indexed
 * together.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordeno.huizedaojia.R;

/**
 * 订单进度：接单 出发 到达 开始服务 完成，已到达的步骤点亮
 */
public class OrderStatusView extends FrameLayout {
    /**
     * Thresholds for steps one to five, in order. A step is lit when the status is at least its
     * value: status 50 lights the first three, and anything below 30 lights none.
     */
    private static final int[] STEP_STATUS = {30, 40, 50, 60, 70};
    private final ImageView[] icons;
    private final TextView[] texts;
    /**
     * iconOff, iconOn, icons and texts must match STEP_STATUS in length and order.
     */
    private final int[] iconOff = {R.drawable.order_type1, R.drawable.order_type2, R.drawable.order_type3, R.drawable.order_type4, R.drawable.order_type5};
    private final int[] iconOn = {R.drawable.order_type1_check, R.drawable.order_type2_check, R.drawable.order_type3_check, R.drawable.order_type4_check, R.drawable.order_type5_check};

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_status, this, true);
        icons = new ImageView[]{findViewById(R.id.icon1), findViewById(R.id.icon2), findViewById(R.id.icon3), findViewById(R.id.icon4), findViewById(R.id.icon5)};
        texts = new TextView[]{findViewById(R.id.text1), findViewById(R.id.text2), findViewById(R.id.text3), findViewById(R.id.text4), findViewById(R.id.text5)};
    }

    public void setStatus(int orderStatus) {
        for (int i = 0; i < STEP_STATUS.length; i++) {
            boolean done = orderStatus >= STEP_STATUS[i];
            icons[i].setImageResource(done ? iconOn[i] : iconOff[i]);
            texts[i].setTextColor(ContextCompat.getColor(getContext(), done ? R.color.color34BE6F : R.color.color999));
        }
    }
}
