/*
 * Binds one order per row in a list that pages with load-more. Each row shows the order number, a
 * status label, the total price, a nested list of the order's services and up to two action
 * buttons. The button texts and their visibility come from the order status code in a switch. A
 * pending refund then overrides the switch and hides both buttons. Tapping any service in the
 * nested list opens the order details screen for that order.
 */
package com.dordeno.huizedaojia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.OrderDetailsModel;
import com.dordeno.huizedaojia.ui.order.ActivityOrderDetails;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.view.MyListView;

import java.util.List;

public class AdapterOrderList extends BaseMyQuickAdapter<OrderDetailsModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * The row layout is fixed to item_order, and the base adapter also installs the custom
     * load-more footer.
     */
    public AdapterOrderList(Context context, List<OrderDetailsModel> data) {
        super(context, R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsModel bean) {

        MyListView myListView = helper.getView(R.id.my_list_view);
        // A new nested adapter is built on every bind because each order carries its own service
        // list; the whole bean is passed along with the list.
        myListView.setAdapter(new AdapterOrderListList(getContext(), bean.getService_list(), bean));
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every item in the nested list opens the same details screen: the position is
                // ignored and only the order id is sent, under the key orderId.
                Intent intent = new Intent(getContext(), ActivityOrderDetails.class);
                intent.putExtra("orderId", bean.getOrder_id());
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tv_order_sn, "订单号" + bean.getOrder_sn());
        // A refund in progress replaces the status text unless the status code is 0. For example,
        // status 30 with has_refund 1 shows the refund label, while status 0 with has_refund 1
        // keeps the formatted status.
        if (bean.getOrder_status() != 0 && bean.getHas_refund() == 1) {
            helper.setText(R.id.tv_people_type, "退款中");
        } else {
            helper.setText(R.id.tv_people_type, bean.getOrder_status_format());
        }
        // 总价钱
        helper.setText(R.id.tv_all_price, "¥" + bean.getPay_price_format());

        // 根据订单状态设置操作按钮
        switch (bean.getOrder_status()) {
            case -1:
            case 0:
            case 10:
                // setGone with true hides the view, so these codes show no action buttons.
                helper.setGone(R.id.tv_type1, true);
                helper.setGone(R.id.tv_type2, true);
                break;

            case 20:
                // For status 20 the two buttons read reject order and confirm order.
                helper.setText(R.id.tv_type1, "拒绝接单");
                helper.setText(R.id.tv_type2, "确认接单");
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);

                break;

            case 30:
                // Codes 30, 40 and 50 share this rule: the first button reads contact customer
                // only when a privacy mobile object exists and holds a non-empty user mobile;
                // otherwise it reads contact customer service.
                if (bean.getPrivacy_mobile() != null && !NullUtil.isStringEmpty(bean.getPrivacy_mobile().getUser_mobile())) {
                    helper.setText(R.id.tv_type1, "联系客户");
                } else {
                    helper.setText(R.id.tv_type1, "联系客服");
                }
                helper.setText(R.id.tv_type2, "我已出发");
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);
                break;

            case 40:
                if (bean.getPrivacy_mobile() != null && !NullUtil.isStringEmpty(bean.getPrivacy_mobile().getUser_mobile())) {
                    helper.setText(R.id.tv_type1, "联系客户");
                } else {
                    helper.setText(R.id.tv_type1, "联系客服");
                }
                helper.setText(R.id.tv_type2, "我已到达");
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);
                break;

            case 50:
                if (bean.getPrivacy_mobile() != null && !NullUtil.isStringEmpty(bean.getPrivacy_mobile().getUser_mobile())) {
                    helper.setText(R.id.tv_type1, "联系客户");
                } else {
                    helper.setText(R.id.tv_type1, "联系客服");
                }
                helper.setText(R.id.tv_type2, "开始服务");
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);
                break;

            case 60:
                helper.setText(R.id.tv_type2, "拍照完成服务");
                helper.setGone(R.id.tv_type1, true);
                helper.setGone(R.id.tv_type2, false);
                break;

            case 70:
                helper.setGone(R.id.tv_type1, true);
                helper.setGone(R.id.tv_type2, true);
                break;

        }

        // This runs after the switch, so it wins over it: any order with has_refund 1 hides both
        // buttons, whatever its status.
        if (bean.getHas_refund() == 1) {
            helper.setGone(R.id.tv_type1, true);
            helper.setGone(R.id.tv_type2, true);
        }
    }
}
