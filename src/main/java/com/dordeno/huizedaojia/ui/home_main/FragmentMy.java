/*
 * Shows the signed-in user's profile, authorization state and settlement figures, loaded from
 * "Mine/getMineDetail", and routes taps on its rows to other screens. initData issues the request
 * and its callbacks fill the views and store the result in userMyBean, which the status tap later
 * hands to the next screen. The data reloads on pull-down, when doRefresh is called, and each time
 * the fragment is shown again after being hidden. Logout only posts an event after the user
 * confirms, and SOS first asks for a location fix, then sends the coordinates to the server.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseFragment;
import com.dordeno.huizedaojia.base.BaseResponse;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.EventBusBeanLoginOut;
import com.dordeno.huizedaojia.model.UserMyBean;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.ui.my.ActivityBindCard;
import com.dordeno.huizedaojia.ui.my.ActivityLiuShui;
import com.dordeno.huizedaojia.ui.my.ActivityMapSetting;
import com.dordeno.huizedaojia.ui.my.ActivityServerManage;
import com.dordeno.huizedaojia.ui.my.ActivityShenHeStatus;
import com.dordeno.huizedaojia.utils.GlideLoadUtils;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One onClick handles every tappable view registered in initListener, telling them apart by view
 * id.
 */
public class FragmentMy extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.iv_head_pic)
    ImageView iv_head_pic;
    @BindView(R.id.iv_head_toushi)
    ImageView iv_head_toushi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shouquan_type)
    TextView tv_shouquan_type;  //审核状态
    @BindView(R.id.tv_liushui)
    TextView tv_liushui;
    @BindView(R.id.tv_fuwu_wei_jie_suan)
    TextView tv_fuwu_wei_jie_suan;
    @BindView(R.id.tv_fuwu_yi_jie_suan)
    TextView tv_fuwu_yi_jie_suan;
    @BindView(R.id.tv_chefei_wei_jie_suan)
    TextView tv_chefei_wei_jie_suan;
    @BindView(R.id.tv_chefei_yi_jie_suan)
    TextView tv_chefei_yi_jie_suan;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.ll_bank_card)
    LinearLayout ll_bank_card;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.ll_fuwu)
    LinearLayout ll_fuwu;
    @BindView(R.id.ll_sos)
    LinearLayout ll_sos;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until the first successful load, then replaced by each later successful load; the
     * status tap does nothing while it is null.
     */
    private UserMyBean userMyBean;
    /**
     * Copied from the "type" argument that newInstance stores.
     */
    private int type;

    /**
     * Fills the "type" argument that initView reads with getArguments().getInt, so a FragmentMy
     * built without arguments would fail in initView.
     */
    public static FragmentMy newInstance(int type)
    {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FragmentMy fragment = new FragmentMy();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_my;
    }


    @Override
    protected void initView()
    {
        type = getArguments().getInt("type");
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
    }

    @Override
    protected void initData()
    {
        // The map is empty, so the request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        OKhttpUtils.getInstance().doNewPost(getContext(), "Mine/getMineDetail", map, new JsonResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject)
            {
                // Stopping the refresh first, here and in onFailure, ends the pull-down spinner
                // whatever the outcome, even when the server reports failure.
                smartRefreshLayout.finishRefresh();
                if (JsonUtil.getInstance().isSuccess(jsonObject))
                {
                    BaseResponse<UserMyBean> baseResponse = JsonUtil.getInstance().getDataObject(jsonObject, UserMyBean.class);
                    userMyBean = baseResponse.getData();
                    String avator = userMyBean.getWork_attach_id_format();
                    // Assumes the response always carries level data with level info inside it.
                    String level_icon = userMyBean.getLevel().getLevel_info().getLevel_icon_on();
                    GlideLoadUtils.getInstance().glideLoadCircle(getContext(), avator, iv_head_pic, R.drawable.icon_default_circle);
                    GlideLoadUtils.getInstance().glideLoadNormal(getContext(), level_icon, iv_head_toushi, 0);
                    tv_name.setText(userMyBean.getName());
                    // For example, a service_minute of 45 shows "已服务45分钟".
                    tv_time.setText("已服务" + userMyBean.getService_minute() + "分钟");
                    // Status 1 shows 已授权, 10 shows 审核中, and any other value, for example 0, shows
                    // 未授权.
                    if (userMyBean.getStatus() == 1)
                    {
                        tv_shouquan_type.setText("已授权");
                    } else if (userMyBean.getStatus() == 10)
                    {
                        tv_shouquan_type.setText("审核中");
                    } else
                    {
                        tv_shouquan_type.setText("未授权");
                    }
                    tv_fuwu_wei_jie_suan.setText(userMyBean.getService_finance_format());
                    tv_fuwu_yi_jie_suan.setText(userMyBean.getService_finance_settled_format());
                    tv_chefei_wei_jie_suan.setText(userMyBean.getCar_finance_format());
                    tv_chefei_yi_jie_suan.setText(userMyBean.getCar_finance_settled_format());
                    tv_bankcard_type.setText(userMyBean.getIs_settlement_bank_format());
                    // The color is chosen by comparing the displayed text itself: only the exact
                    // text "已填写" turns black, anything else gets color999.
                    if (userMyBean.getIs_settlement_bank_format().equals("已填写"))
                        tv_bankcard_type.setTextColor(getResources().getColor(R.color.black, null));
                    else
                        tv_bankcard_type.setTextColor(getResources().getColor(R.color.color999, null));
                } else
                {
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(jsonObject, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg)
            {
                smartRefreshLayout.finishRefresh();
                // The error message from the callback is not shown; every network failure gives
                // the same toast.
                ToastUtils.showToastBottom(getContext(), "网络错误");
            }
        });

    }

    @Override
    protected void initListener()
    {
        ll_bank_card.setOnClickListener(this);
        ll_bank_card.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        ll_fuwu.setOnClickListener(this);
        tv_shouquan_type.setOnClickListener(this);
        tv_liushui.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        ll_sos.setOnClickListener(this);
        // A pull-down simply reruns initData; its callbacks end the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                initData();
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_bank_card://银行卡
                Intent intent = new Intent(getContext(), ActivityBindCard.class);
                startActivity(intent);
                break;
            case R.id.ll_location://地图设置
                startActivity(new Intent(getContext(), ActivityMapSetting.class));
                break;
            case R.id.ll_fuwu://服务管理
                startActivity(new Intent(getContext(), ActivityServerManage.class));
                break;
            case R.id.tv_shouquan_type://审核状态
                // UserMyBean has to be Serializable or Parcelable for putExtra to accept it.
                if (userMyBean != null)
                {
                    Intent shenheIntent = new Intent(getContext(), ActivityShenHeStatus.class);
                    shenheIntent.putExtra("userMyBean", userMyBean);
                    startActivity(shenheIntent);
                }
                break;
            case R.id.tv_liushui://流水
                intent_without_data(ActivityLiuShui.class, false);
                break;
            case R.id.tv_login_out://退出登录
                // logout runs only if the user confirms the warning dialog; dismissing it changes
                // nothing.
                CustomXpopupHelper.getWaringDialog(getContext(), new ConfirmDialogBean("是否退出登录？"), new OnConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        logout();
                    }
                }).show();
                break;
            case R.id.ll_sos://SOS呼叫
                toSos();
                break;
        }
    }

    //退出登录
    public void logout()
    {

        // Nothing is cleared here; the actual sign-out is left to whatever subscribes to
        // EventBusBeanLoginOut.
        EventBus.getDefault().post(new EventBusBeanLoginOut());
    }

    public void toSos()
    {
        // The listener is registered before startLocation below, so the fix that request produces
        // reaches this callback.
        LocationUtils.getInstance().setLocation(getActivity(), new LocationUtils.OnLocationChangedListener()
        {
            @Override
            public void onSuccess(AMapLocation aMapLocation)
            {
                Map map = new HashMap();
                // Coordinates go out as decimal strings built by concatenation, for example 116.4
                // becomes "116.4".
                map.put("longitude", aMapLocation.getLongitude() + "");
                map.put("latitude", aMapLocation.getLatitude() + "");

                // The SOS call is made only once a location fix arrives; if locating fails, onFail
                // shows a toast and nothing is sent.
                OKhttpUtils.getInstance().doNewPost(getContext(), "Technician/callTechnician", map, new JsonResponseHandler()
                {
                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject)
                    {
                        if (JsonUtil.getInstance().isSuccess(jsonObject))
                        {
                            ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(jsonObject, "成功"));
                        } else
                        {
                            ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(jsonObject, "失败"));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg)
                    {
                        ToastUtils.showToastBottom(getContext(), "网络错误");
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errInfo)
            {
                ToastUtils.showToastBottom(getContext(), "定位失败");
            }
        });
        LocationUtils.getInstance().startLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment is shown again, so the figures are reloaded each time
        // the user comes back to it.
        if (!hidden)
        {
            initData();
        }
    }

    public void doRefresh()
    {
        // autoRefresh plays the pull-down animation and fires the listener set in initListener,
        // which calls initData.
        smartRefreshLayout.autoRefresh();
    }
}
