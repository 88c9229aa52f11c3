/*
 * One row of an order timeline, inflated from view_order_status_line_item. The constructor takes
 * the title, and which connector views to hide, from XML attributes. setCheck swaps the dot
 * between green and gray icons. The setData overloads fill the time and, optionally, an address
 * and a rounded image loaded through GlideLoadUtils.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;
import com.dordeno.huizedaojia.utils.NullUtil;

/**
 * 订单时间线的一行：圆点、状态、时间，到达和完成时还有地址和照片
 */
public class OrderStatusLineItemView extends FrameLayout {
    private final ImageView round;
    private final TextView tv_time;
    private final TextView tv_address;
    private final ImageView iv_image;

    public OrderStatusLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_status_line_item, this, true);
        round = findViewById(R.id.round);
        tv_time = findViewById(R.id.tv_time);
        tv_address = findViewById(R.id.tv_address);
        iv_image = findViewById(R.id.iv_image);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderStatusLineItemView);
        ((TextView) findViewById(R.id.tv_title)).setText(a.getString(R.styleable.OrderStatusLineItemView_statusTitle));
        // isTop hides round_top and isBottom hides line_bottom. INVISIBLE keeps their space in the
        // layout.
        findViewById(R.id.round_top).setVisibility(a.getBoolean(R.styleable.OrderStatusLineItemView_isTop, false) ? INVISIBLE : VISIBLE);
        findViewById(R.id.line_bottom).setVisibility(a.getBoolean(R.styleable.OrderStatusLineItemView_isBottom, false) ? INVISIBLE : VISIBLE);
        a.recycle();
    }

    /**
     * Returns this so that calls can be chained, e.g. setCheck(true).setData(time).
     */
    public OrderStatusLineItemView setCheck(boolean check) {
        round.setImageResource(check ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
        return this;
    }

    public void setData(String time) {
        tv_time.setText(time);
    }

    public void setData(String time, String address, String imgUrl) {
        setData(time);
        tv_address.setText(address);
        // A null, empty or whitespace-only address or URL hides that view with GONE. The text is
        // still set, and no image load is started.
        tv_address.setVisibility(NullUtil.isStringEmpty(address) ? GONE : VISIBLE);
        iv_image.setVisibility(NullUtil.isStringEmpty(imgUrl) ? GONE : VISIBLE);
        if (!NullUtil.isStringEmpty(imgUrl)) {
            GlideLoadUtils.getInstance().glideLoadCornerImage(getContext(), imgUrl, iv_image, R.drawable.icon_default_fillet, 8.0F);
        }
    }
}
