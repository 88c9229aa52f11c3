package com.dordeno.huizedaojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.OrderDetailsModel;
import com.dordeno.huizedaojia.model.orderDetailSub.ServiceList;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;

import java.util.List;

/**
 * 订单列表里一个订单的服务项目：图片、名称、服务地址、价格、数量
 */
public class AdapterOrderListList extends BaseAdapter {
    private final Context context;
    private final List<ServiceList> list;
    private final OrderDetailsModel order;

    public AdapterOrderListList(Context context, List<ServiceList> list, OrderDetailsModel order) {
        this.context = context;
        this.list = list;
        this.order = order;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ServiceList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        }
        ServiceList item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getService_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + item.getService_price_format());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + item.getService_num());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(order.getAddress() == null ? ""
                : order.getAddress().getAddress() + order.getAddress().getAddress_info());
        GlideLoadUtils.getInstance().glideLoadCornerImage(context, item.getService_cover_format(),
                convertView.findViewById(R.id.iv_image), R.drawable.icon_default_fillet, 8.0F);
        return convertView;
    }
}
