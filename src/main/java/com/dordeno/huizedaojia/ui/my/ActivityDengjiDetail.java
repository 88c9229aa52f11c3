/*
 * Shows the technician's level details: a horizontally paged strip of level cards above a table of
 * level rules. initView wires both lists to their empty backing lists; initData fetches
 * "TechnicianLevel/detail", finds the index of the user's current level, fills both adapters and
 * scrolls the strip to that card. initListener adds a scroll listener that shrinks and fades each
 * visible card by its distance from the strip's start edge, so the card resting at the start looks
 * largest.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterDengJi;
import com.dordeno.huizedaojia.adapter.AdapterDengJiGuiZe;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.LevelDetailBean;
import com.dordeno.huizedaojia.model.LevelGradeBean;
import com.dordeno.huizedaojia.model.UserMyBean;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityDengjiDetail extends BaseActivity {
    /**
     * Bounds for the scroll effect: a card at the start edge is drawn at the MAX values, and one a
     * full card width or more away at the MIN values.
     */
    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_SCALE = 1;
    private static final float MIN_ALPHA = 0.5f;
    private static final float MAX_ALPHA = 1;

    @BindView(R.id.view_my_bar)
    View view_my_bar;
    @BindView(R.id.view_my_bar1)
    View view_my_bar1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private AdapterDengJi adapterDengJi;

    private AdapterDengJiGuiZe adapterDengJiGuiZe;
    private LevelDetailBean levelDetailBean;

    /**
     * Kept as a field because the scroll listener asks it for the first visible item position.
     */
    private WrapContentLinearLayoutManager linearLayoutManager;
    private UserMyBean userMyBean;
    /**
     * Backing list for the card strip, filled from level_grade when the response arrives.
     */
    private List<LevelGradeBean> levelList = new ArrayList<>();
    private int VisibleItemPosition = 0;//屏幕上可见的第一个item位置
    /**
     * Passed by reference to adapterDengJiGuiZe in initView, so adding rows here and calling
     * notifyDataSetChanged updates the table.
     */
    private List<LevelGradeBean> levelGradeBeanList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dengji_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        adapterDengJi = new AdapterDengJi();
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes a fling settle on one card at a time.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapterDengJi);

        // These spacers take the height of the status bar.
        view_my_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtil.getStatusBarHeight(this)));
        view_my_bar1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtil.getStatusBarHeight(this)));

        adapterDengJiGuiZe = new AdapterDengJiGuiZe(this,levelGradeBeanList);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(adapterDengJiGuiZe);

        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initData() {
        OKhttpUtils.getInstance().doNewPost(this, "TechnicianLevel/detail", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    // The parsed data becomes the bean every later step in this callback reads.
                    levelDetailBean=JsonUtil.getInstance().getDataObject(response, LevelDetailBean.class).getData();

                    tv_tips.setText("温馨提示： \n" +
                            "1、累计接单金额：仅对已完成的订单服务费金额进行统计（注：不包含车费）； \n" +
                            "2、升级/加钟率：仅对升级/加钟订单在当月已完成订单数的占比进行计算； \n" +
                            "3、月初会对等级进行重置，月初前"+levelDetailBean.getLevel_info().getBenefit_retention_day()+"日会按照上月末等级权益进行订单结算；");


                    // Looks for the first grade whose name equals the current level name and
                    // leaves -1 if none does; grades A, B, C with current level B give position 1.
                    int position=-1;
                    for (int i = 0; i < levelDetailBean.getLevel_grade().size(); i++) {
                        if (levelDetailBean.getLevel_grade().get(i).getLevel_name().equals(levelDetailBean.getLevel_info().getLevel_name())){
                            position=i;
                            break;
                        }
                    }

                    // A header row whose fields hold column titles instead of values, inserted at
                    // index 0 of the table so the grade rows follow it.
                    LevelGradeBean levelGradeBean = new LevelGradeBean();
                    levelGradeBean.setLevel_name("等级\n级别");
                    levelGradeBean.setOnline_time_format("在线\n时长(h)");
                    levelGradeBean.setCumulative_order_amount_format("累计\n接单金额");
                    levelGradeBean.setUporder_ratio("升级/加\n钟率(%)");
                    levelGradeBean.setDefault_sharing_ratio("普通订单\n分账比例(%)");
                    levelGradeBean.setUporder_sharing_ratio("加钟订单\n分账比例(%)");

                    adapterDengJiGuiZe.setMyLevel(levelDetailBean.getLevel_info());
                    // The header sits at row 0, so the current grade is one row lower in the table
                    // than in level_grade: position 1 becomes row 2, and -1 becomes 0.
                    adapterDengJiGuiZe.setLevelPosition(position+1);
                    levelGradeBeanList.add(0,levelGradeBean);
                    levelGradeBeanList.addAll(levelDetailBean.getLevel_grade());
                    adapterDengJiGuiZe.notifyDataSetChanged();

                    levelList.addAll(levelDetailBean.getLevel_grade());
                    adapterDengJi.setLevelDetailBean(levelDetailBean);
                    adapterDengJi.setLevelPosition(position);
                    adapterDengJi.setNewInstance(levelList);
                    // Scrolls only for a match past the first card; position 0 is already showing,
                    // and -1 means no match.
                    if (position<adapterDengJi.getData().size()&&position>0){
                        recyclerView.smoothScrollToPosition(position);
                    }

                    // When this flag is 0, a dialog with only a confirm button shows the server's
                    // text for it; confirming just closes the dialog.
                    if (levelDetailBean.getTechnician().getIs_level_profitsharing()==0){
                        CustomXpopupHelper.getDefaultDialogNoCancel(ActivityDengjiDetail.this, new ConfirmDialogBean(levelDetailBean.getTechnician().getIs_level_profitsharing_format(), "我知道了"), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }).show();
                    }
                } else {
                    ToastUtils.showToastBottom(ActivityDengjiDetail.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToastBottom(ActivityDengjiDetail.this, "网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取屏幕可见的第一个item位置
                VisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
//获取一共有多少个可见item
                int visibleIterNum = recyclerView.getChildCount();

                for (int i = 0; i < visibleIterNum; i++) {
                    View itemView = recyclerView.getChildAt(i);
                    //x 可视区域距离左边的距离，即向左滑出屏幕的宽度
                    //itemWidth  itemView的宽度
                    // scale计算公式，y=k*x+b，由最大俩缩放和最小间距缩放确定k与b即可
                    float x = Math.abs(itemView.getLeft() - recyclerView.getPaddingStart()) * 1.0f;
                    float itemWidth = itemView.getWidth();
                    // Dividing the offset by the card width and capping at 1 gives a factor from 0
                    // to 1; a card 1000 px wide whose left edge is 400 px from the start gives
                    // 0.4, so scaleY is 1 - 0.2 × 0.4 = 0.92 and alpha is 1 - 0.5 × 0.4 = 0.8.
                    float scale = Math.min(MAX_SCALE, (x / itemWidth));
//给子View设置缩放比例
                    itemView.setScaleY(MAX_SCALE - (MAX_SCALE - MIN_SCALE) * scale);
//子view透明
                    itemView.setAlpha(MAX_ALPHA - ((MAX_ALPHA - MIN_ALPHA)) * scale);
                    ActivityDengjiDetail.this.setTaoCanDetail(VisibleItemPosition);
                }
            }


        });
    }

    private void setTaoCanDetail(int listPosition) {
        levelList.size();
    }
}
