package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.FinanceListBean;

import java.util.List;

/**
 * Account flow list, one row per finance record.
 */
public class AdapterLiuShui extends BaseMyQuickAdapter<FinanceListBean, BaseViewHolder> implements LoadMoreModule {

    public AdapterLiuShui(Context context, List<FinanceListBean> data) {
        super(context, R.layout.item_liushui, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceListBean item) {
        helper.setText(R.id.tv_title,item.getAmount_type_format());
        // Type 1 is shown unsigned. Every other type gets a leading minus before the formatted
        // amount.
        helper.setText(R.id.tv_money,(item.getType()==1 ?"":"-")+item.getAmount_format());
        helper.setText(R.id.tv_time,item.getCreate_time_format());
        helper.setText(R.id.tv_type,item.getType_format());
    }
}
