package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.LevelGradeBean;

import java.util.List;

/**
 * Level rules table. Row 0 is the header row, and row levelPosition is the technician's current
 * level.
 */
public class AdapterDengJiGuiZe extends BaseMyQuickAdapter<LevelGradeBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * -1 means no row is highlighted.
     */
    private int levelPosition = -1;
    private LevelGradeBean level_info;

    public AdapterDengJiGuiZe(Context context, List<LevelGradeBean> data) {
        super(context, R.layout.item_dengji_guize, data);
    }

    public void setLevelPosition(int position) {
        levelPosition = position;
    }

    public void setMyLevel(LevelGradeBean data) {
        level_info = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelGradeBean item) {
        // The header test runs first, so the header stays black even when levelPosition is 0.
        if (getData().indexOf(item) == 0) {
            helper.setBackgroundResource(R.id.ll_all, R.drawable.roundbackground_black_top_8dp);
        } else if (getData().indexOf(item) == levelPosition) {
            // The last row takes bottom-rounded corners so the table closes with a rounded edge,
            // in green when highlighted and in white otherwise.
            if (getData().indexOf(item) == getData().size() - 1) {
                helper.setBackgroundResource(R.id.ll_all, R.drawable.roundbackground_34be6f_bottom_8dp);
            } else {
                helper.setBackgroundResource(R.id.ll_all, R.drawable.roundbackground_34be6f_0dp);
            }
        } else {
            if (getData().indexOf(item) == getData().size() - 1) {
                helper.setBackgroundResource(R.id.ll_all, R.drawable.roundbackground_white_bottom_8dp);
            } else {
                helper.setBackgroundColor(R.id.ll_all, getContext().getColor(R.color.white));
            }
        }
        // Header and highlighted rows use white text on their dark backgrounds. Every other row
        // uses black text.
        if (getData().indexOf(item) == 0 || getData().indexOf(item) == levelPosition) {
            helper.setTextColor(R.id.tv_1, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.tv_2, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.tv_3, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.tv_4, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.tv_5, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.tv_6, getContext().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_1, getContext().getColor(R.color.black));
            helper.setTextColor(R.id.tv_2, getContext().getColor(R.color.black));
            helper.setTextColor(R.id.tv_3, getContext().getColor(R.color.black));
            helper.setTextColor(R.id.tv_4, getContext().getColor(R.color.black));
            helper.setTextColor(R.id.tv_5, getContext().getColor(R.color.black));
            helper.setTextColor(R.id.tv_6, getContext().getColor(R.color.black));
        }
        helper.setText(R.id.tv_1, item.getLevel_name());
        helper.setText(R.id.tv_2, item.getOnline_time_format());
        helper.setText(R.id.tv_3, item.getCumulative_order_amount_format());
        helper.setText(R.id.tv_4, item.getUporder_ratio());
        helper.setText(R.id.tv_5, item.getDefault_sharing_ratio());
        helper.setText(R.id.tv_6, item.getUporder_sharing_ratio());
    }
}
