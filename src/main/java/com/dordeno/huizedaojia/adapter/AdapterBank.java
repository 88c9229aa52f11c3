package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.BankBean;

import java.util.List;

/**
 * Lists banks and marks the one whose id equals the id given at construction. That id cannot
 * change afterwards, so showing a different selection needs a new adapter.
 */
public class AdapterBank extends BaseMyQuickAdapter<BankBean, BaseViewHolder> implements LoadMoreModule {

    private int selectId;

    public AdapterBank(Context context, List<BankBean> data, int selectId) {
        super(context, R.layout.item_bank, data);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        helper.setText(R.id.title, item.getBank_name());
        // The selected row gets green text and the rest get dark text. Both branches set a colour,
        // so a recycled row never keeps the previous colour.
        helper.setTextColor(R.id.title, getContext().getColor(item.getBank_id() == selectId ? R.color.color34BE6F : R.color.color1A1F27));
        helper.setVisible(R.id.check, item.getBank_id() == selectId);
    }
}
