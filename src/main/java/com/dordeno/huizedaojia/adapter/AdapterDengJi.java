package com.dordeno.huizedaojia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.LevelDetailBean;
import com.dordeno.huizedaojia.model.LevelGradeBean;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;

import java.util.List;

/**
 * Horizontal level cards. Call setLevelDetailBean before any row binds, because every row reads
 * its technician avatar. Call setLevelPosition with the index of the current level.
 */
public class AdapterDengJi extends BaseQuickAdapter<LevelGradeBean, BaseViewHolder> {

    /**
     * -1 means no current level, so every row counts as above it. Row 0 then gets the requirements
     * hint, because 0 is not greater than -1 + 1.
     */
    private int levelPosition = -1;
    private LevelDetailBean levelDetailBean;

    public AdapterDengJi() {
        super(R.layout.item_dengji_henghua);
    }

    public AdapterDengJi(List<LevelGradeBean> data) {
        super(R.layout.item_dengji_henghua, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LevelGradeBean item) {
        LinearLayout ll1 = holder.getView(R.id.ll1);
        LinearLayout ll2 = holder.getView(R.id.ll2);
        RelativeLayout rl_all = holder.getView(R.id.rl_all);
        TextView tv_top = holder.getView(R.id.tv_top);
        TextView tv_level = holder.getView(R.id.tv_level);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_1 = holder.getView(R.id.tv_1);
        TextView tv_2 = holder.getView(R.id.tv_2);
        TextView tv_3 = holder.getView(R.id.tv_3);
        TextView tv_1_1 = holder.getView(R.id.tv_1_1);
        TextView tv_2_1 = holder.getView(R.id.tv_2_1);
        TextView tv_3_1 = holder.getView(R.id.tv_3_1);
        TextView tv_time2 = holder.getView(R.id.tv_time2);
        ImageView iv_toushi = holder.getView(R.id.iv_toushi);
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        // Names other than the five listed keep this first colour.
        int color = getContext().getColor(R.color.color318564);
        tv_level.setText(item.getLevel_name());
        if (tv_level.getText().toString().trim().equals("青铜")) {
            color = getContext().getColor(R.color.color318564);
        } else if (tv_level.getText().toString().trim().equals("白银")) {
            color = getContext().getColor(R.color.color545D68);
        } else if (tv_level.getText().toString().trim().equals("黄金")) {
            color = getContext().getColor(R.color.colorD88810);
        } else if (tv_level.getText().toString().trim().equals("铂金")) {
            color = getContext().getColor(R.color.color4D5B85);
        } else if (tv_level.getText().toString().trim().equals("钻石")) {
            color = getContext().getColor(R.color.color653CAD);
        }
        tv_level.setTextColor(color);
        tv_time.setTextColor(color);
        tv_1.setTextColor(color);
        tv_2.setTextColor(color);
        tv_3.setTextColor(color);
        tv_1_1.setTextColor(color);
        tv_2_1.setTextColor(color);
        tv_3_1.setTextColor(color);
        tv_time2.setTextColor(color);
        // The position comes from indexOf, so two equal items would both resolve to the first
        // one's index.
        if (getData().indexOf(item) == levelPosition) {
            tv_top.setText("当前等级");
            tv_time.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            // Only the current level's card shows progress values and completion checks.
            tv_1.setText(levelDetailBean.getOnline_time_format());
            tv_2.setText(levelDetailBean.getCumulative_order_amount_format());
            tv_3.setText(levelDetailBean.getUporder_ratio() + "%");
            // A completion flag of 1 shows the green check. Any other value shows the grey one.
            iv_1.setImageResource(levelDetailBean.getLevel_complete().getOnline_time() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
            iv_2.setImageResource(levelDetailBean.getLevel_complete().getCumulative_order_amount() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
            iv_3.setImageResource(levelDetailBean.getLevel_complete().getUporder_ratio() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
            // time_interval must hold at least two entries. Entry 1 is the expiry and end of the
            // statistics range, and entry 0 is its start.
            tv_time.setText("有效期至：" + levelDetailBean.getTime_interval().get(1));
            tv_time2.setText("注：数据统计区间：" + levelDetailBean.getTime_interval().get(0) + "~" + levelDetailBean.getTime_interval().get(1));
        } else if (getData().indexOf(item) > levelPosition) {
            tv_top.setText("暂未获取");
            if (getData().indexOf(item) > levelPosition + 1) {
                tv_time2.setText("继续加油升到该等级");
            } else {
                tv_time2.setText("在线时长、接单总额、升级/加钟率达标即可升级");
            }
            // INVISIBLE rather than GONE, so cards keep the same height as the current one.
            tv_time.setVisibility(View.INVISIBLE);
            ll2.setVisibility(View.INVISIBLE);
        } else if (getData().indexOf(item) < levelPosition) {
            tv_top.setText("超越该等级");
            tv_time2.setText("当前高于该等级");
            tv_time.setVisibility(View.INVISIBLE);
            ll2.setVisibility(View.INVISIBLE);
        }
        // Matched without trim, unlike the colour checks above, so a padded name gets the colour
        // but not the background.
        switch (tv_level.getText().toString()) {
            case "白银":
                rl_all.setBackgroundResource(R.drawable.bg_dengji2);
                break;
            case "钻石":
                rl_all.setBackgroundResource(R.drawable.bg_dengji5);
                break;
            case "铂金":
                rl_all.setBackgroundResource(R.drawable.bg_dengji4);
                break;
            case "青铜":
                rl_all.setBackgroundResource(R.drawable.bg_dengji1);
                break;
            case "黄金":
                rl_all.setBackgroundResource(R.drawable.bg_dengji3);
                break;
        }
        GlideLoadUtils.getInstance().glideLoadCircle(getContext(), levelDetailBean.getTechnician().getWork_attach_id_format(), iv_head, R.drawable.icon_default_circle);
        GlideLoadUtils.getInstance().glideLoadNormal(getContext(), item.getLevel_icon_on(), iv_toushi, 0);
    }

    public void setLevelPosition(int position) {
        levelPosition = position;
    }

    public void setLevelDetailBean(LevelDetailBean data) {
        levelDetailBean = data;
    }
}
