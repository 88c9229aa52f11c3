package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.orderDetailSub.ServiceList;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;

import java.util.List;

/**
 * Services within one order, showing name, range, price, quantity and cover image.
 */
public class AdapterOrderDetails extends BaseMyQuickAdapter<ServiceList, BaseViewHolder> implements LoadMoreModule {

    public AdapterOrderDetails(Context context, List<ServiceList> data) {
        super(context, R.layout.item_order_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceList item) {
        helper.setText(R.id.title, item.getService_name());
        helper.setText(R.id.server_range, item.getServer_range());
        helper.setText(R.id.price, item.getService_price_format());
        // Quantity is shown with an "x" prefix, so 3 appears as "x3".
        helper.setText(R.id.num, "x" + item.getService_num());
        // The cover uses an 8-pixel corner radius and shows the rounded placeholder while loading
        // or on failure.
        GlideLoadUtils.getInstance().glideLoadCornerImage(getContext(), item.getService_cover_format(), helper.getView(R.id.img), R.drawable.icon_default_fillet, 8.0F);
    }
}
