/*
 * Binds service-management items to rows of item_server_manage, showing each item's title and a
 * selected or unselected icon. Paging uses the shared load-more footer from the base adapter.
 */
package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.ServerManageItem;

import java.util.List;

public class AdapterServerManage extends BaseMyQuickAdapter<ServerManageItem, BaseViewHolder> implements LoadMoreModule {

    public AdapterServerManage(Context context, List<ServerManageItem> data) {
        super(context, R.layout.item_server_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerManageItem bean) {
        helper.setText(R.id.title, bean.getTitle());
        // Only is_have equal to 1 shows the selected icon; 0 or any other value shows the
        // unselected one.
        helper.setImageResource(R.id.is_have, bean.getIs_have() == 1 ? R.drawable.icon_select : R.drawable.icon_unselect);
    }
}
