/*
 * Shows a paged list of orders for one status value and lets the worker move each order through
 * its service steps. initView sets up a RecyclerView with AdapterOrderList inside a
 * SmartRefreshLayout, and initData posts Order/getOrderList for page mPage. Pull-to-refresh resets
 * mPage to 1, while the adapter's load-more module asks for the next page. Taps on a row's buttons
 * go through bottomLeftClick or bottomRightClick to processOrder, which confirms with a dialog;
 * order() may then get a location, check distance and take a photo before procesOrder posts
 * Order/processOrder. Results are posted over EventBus so other screens can update counts, work
 * state and the service timer.
 */
package com.dordeno.huizedaojia.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterOrderList;
import com.dordeno.huizedaojia.adapter.BaseMyQuickAdapter;
import com.dordeno.huizedaojia.base.BaseFragment;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.EventBusBeanOrder;
import com.dordeno.huizedaojia.model.EventBusBeanWaitOrderCount;
import com.dordeno.huizedaojia.model.EventBusBeanWorkType;
import com.dordeno.huizedaojia.model.EventBusRecord;
import com.dordeno.huizedaojia.model.LastOrderCountdownBean;
import com.dordeno.huizedaojia.model.OrderDetailsModel;
import com.dordeno.huizedaojia.model.PlayAudioEvent;
import com.dordeno.huizedaojia.model.RefusePromptBean;
import com.dordeno.huizedaojia.model.TimerCountEvent;
import com.dordeno.huizedaojia.model.orderListBean;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Build it through newInstance so getArguments() holds the "status" int that initView reads
 * without a fallback.
 */
public class FragmentHomeOrderList extends BaseFragment {

    /**
     * Sent to the server as the list filter; status - 1 is the index carried by the
     * EventBusBeanWaitOrderCount and EventBusBeanOrder events this fragment posts.
     */
    private int status;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private AdapterOrderList adapterOrderList;
    private RelativeLayout parentView;
    private View view;

    /**
     * The 1-based page the next initData call will request. It advances only after a non-empty
     * page arrives, so after pages 1 and 2 have loaded it is 3; refresh and refreshDataSingel set
     * it back to 1.
     */
    private int mPage = 1;

    /**
     * The status goes in the arguments Bundle rather than a constructor, so the system can rebuild
     * the fragment with the same value.
     */
    public static FragmentHomeOrderList newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        FragmentHomeOrderList fragmentHomeOrderList = new FragmentHomeOrderList();
        fragmentHomeOrderList.setArguments(bundle);
        return fragmentHomeOrderList;
    }

    @Override
    protected void initView() {
        // getView() is used here, so this must run after the layout from getLayoutResource has
        // been inflated.
        status = getArguments().getInt("status");
        recyclerView = getView().findViewById(R.id.recyclerView);
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        // The refresh layout only handles pull-down refresh; paging is driven by the adapter's
        // load-more module instead.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);

        // The adapter starts empty; rows only appear once initData's response arrives.
        adapterOrderList = new AdapterOrderList(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterOrderList);
    }

    @Override
    protected void initData() {

        // Each call asks for one page of at most 10 orders, for this fragment's status.
        Map<String, String> map = new HashMap<>();
        map.put("status", "" + status);
        map.put("page", "" + mPage);
        map.put("limit", "10");

        OKhttpUtils.getInstance().doNewPost(getContext(), "Order/getOrderList", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The refresh spinner is stopped on every outcome, including server errors and
                // empty pages.
                smartRefreshLayout.finishRefresh();
                if (JsonUtil.getInstance().isSuccess(response)) {
                    orderListBean data = JsonUtil.getInstance().getDataObject(response, orderListBean.class).getData();
                    List<OrderDetailsModel> order_list = data.getOrder_list();
                    // Only the first page posts the waiting-order count and work state, so loading
                    // further pages does not resend them.
                    if (mPage == 1) {
                        // For example, a fragment with status 2 posts its waiting count with index
                        // 1.
                        EventBus.getDefault().post(new EventBusBeanWaitOrderCount(0, "" + data.getWait_order_count(), status - 1));
                        EventBus.getDefault().post(new EventBusBeanWorkType(0, "" + data.getIs_work()));
                    }


                    // A non-empty page replaces the list when it is page 1 and is appended
                    // otherwise.
                    if (!NullUtil.isListEmpty(order_list)) {

                        adapterOrderList.getLoadMoreModule().loadMoreComplete();
                        if (mPage == 1) {
                            adapterOrderList.setNewInstance(order_list);
                        } else {
                            adapterOrderList.addData(order_list);
                        }

                        // The only place mPage advances, so a failed or empty request asks for the
                        // same page again next time.
                        mPage++;
                    } else {
                        // An empty first page clears the rows and shows the no-orders view; an
                        // empty later page keeps the loaded rows, and loadMoreEnd stops further
                        // paging.
                        if (mPage == 1) {
                            adapterOrderList.getData().clear();
                            adapterOrderList.setCustomEmptyView(R.drawable.img_no_order, "暂无订单", false, "");
                            adapterOrderList.notifyDataSetChanged();
                        }
                        adapterOrderList.getLoadMoreModule().loadMoreEnd();
                    }

                } else {
                    // On a server-side failure the loaded rows stay, and loadMoreFail lets the
                    // user retry the same page.
                    adapterOrderList.getLoadMoreModule().loadMoreFail();
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                smartRefreshLayout.finishRefresh();
                adapterOrderList.getLoadMoreModule().loadMoreFail();
                // A network failure on page 1 swaps the list for an error view whose button calls
                // autoRefresh, which runs onRefresh and so reloads from page 1.
                if (mPage == 1) {
                    adapterOrderList.getData().clear();
                    adapterOrderList.setCustomEmptyView(R.drawable.img_no_network, "网络错误", true, "重新加载");
                    adapterOrderList.notifyDataSetChanged();

                    adapterOrderList.setOnClickEmptyListener(new BaseMyQuickAdapter.OnClickEmptyListener() {
                        @Override
                        public void onClickEmpty() {
                            //重新加载
                            smartRefreshLayout.autoRefresh();
                        }
                    });
                }
                // The toast shows for every network failure, on any page.
                ToastUtils.showToastBottom(getContext(), "网络错误");
            }
        });
    }

    @Override
    protected void initListener() {

        // Only these two buttons in a row report child clicks; taps elsewhere on the row go to the
        // item click listener.
        adapterOrderList.addChildClickViewIds(R.id.tv_type1, R.id.tv_type2);
        adapterOrderList.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_type1:
                        // The left button also gets the whole model, because the call-customer
                        // path needs its phone fields.
                        bottomLeftClick(adapterOrderList.getData().get(position).getOrder_status(), adapterOrderList.getData().get(position).getOrder_id(), adapterOrderList.getData().get(position));
                        break;
                    case R.id.tv_type2:
                        bottomRightClick(adapterOrderList.getData().get(position).getOrder_status(), adapterOrderList.getData().get(position).getOrder_id());
                        break;
                }
            }
        });
        adapterOrderList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row opens the order details screen, keyed by order id.
                Intent intent = new Intent(getContext(), ActivityOrderDetails.class);
                intent.putExtra("orderId", adapterOrderList.getData().get(position).getOrder_id());
                getContext().startActivity(intent);
            }
        });
        // Load-more calls initData with the current mPage, which already points at the next page.
        adapterOrderList.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                initData();

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // mPage is reset before the request so the response replaces the list instead of
                // appending to it.
                mPage = 1;
                initData();

            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_order_list;
    }

    /**
     * Holds the accept dialog so its own listeners can dismiss it, since that dialog is built with
     * autoDismiss(false).
     */
    BasePopupView popupView;

    /**
     * 左侧
     *
     * @param status
     * @param orderId
     */
    private void bottomLeftClick(int status, int orderId, OrderDetailsModel model) {

        // Status 20 starts the refuse flow, statuses 30, 40 and 50 offer to call the customer, and
        // any other status does nothing.
        switch (status) {
            case 20:
                showRejectOrderDialog( orderId);

                break;
            case 30:
            case 40:
            case 50:
                CustomXpopupHelper.getDefaultDialog(getContext(), new ConfirmDialogBean("拨打客户电话？"), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // Dials the privacy-mobile user number when present, otherwise the service
                        // hotline; if both are empty the confirm does nothing. ACTION_DIAL only
                        // opens the dialer and does not place the call.
                        if (model.getPrivacy_mobile() != null && !NullUtil.isStringEmpty(model.getPrivacy_mobile().getUser_mobile())) {
                            Uri uri = Uri.parse("tel:" + model.getPrivacy_mobile().getUser_mobile());
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            getContext().startActivity(intent);
                        } else {
                            if (!NullUtil.isStringEmpty(model.getService_hotline())) {
                                Uri uri = Uri.parse("tel:" + model.getService_hotline());
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                getContext().startActivity(intent);
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 右侧
     *
     * @param status
     * @param orderId
     */
    private void bottomRightClick(int status, int orderId) {

        // Each status asks for the step after it: 20 gives 30, 30 gives 40, 40 gives 50, 50 gives
        // 60 and 60 gives 70. Any other status does nothing.
        switch (status) {

            case 30:
                //可出发
                processOrder(40, orderId);

                break;
            case 20:
                //抢单
                processOrder(30, orderId);


                break;
            case 40:

                processOrder(50, orderId);

                break;
            case 50:

                processOrder(60, orderId);

                break;
            case 60:

                processOrder(70, orderId);

                break;
        }


    }


    private void processOrder(int type, int order_id) {

        // The default prompt covers any type not listed; -1 never reaches here from the buttons,
        // because the refuse flow calls order(-1) directly.
        String msgType = "确定操作？";
        switch (type) {
            case -1:
                msgType = "确定要拒绝接单？";
                break;
            case 30:
                msgType = "确定要接单？";
                break;
            case 40:
                msgType = "确定要出发？";
                break;
            case 50:
                msgType = "确定已到达？";
                break;
            case 60:
                msgType = "确定要开始服务吗？开始服务后将会开启服务倒计时。";
                break;
            case 70:
                msgType = "确定结束服务？";
                break;
        }

        // Type 30 uses the custom accept dialog with its required checkbox instead of the plain
        // confirm, and that dialog submits through procesOrder without calling order().
        if(type==30){
            showJIeDanDialog(type,order_id);
        }else {
            ConfirmDialogBean confirmDialogBean = new ConfirmDialogBean(msgType);
            CustomXpopupHelper.getDefaultDialog(getContext(), confirmDialogBean, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    order(type, order_id);
                }
            }).show();
        }
    }

    /**
     * Builds the status and order_id parameters shared by every step. Types 50, 60 and 70 first
     * need the current location; other types are submitted at once.
     */
    private void order(int type, int order_id){
        Map<String, String> map = new HashMap<>();
        map.put("status", "" + type);
        map.put("order_id", "" + order_id);

        if (type == 50
                || type == 60 || type == 70)                                                     {
            // The loading dialog covers the location lookup and is hidden in both of the
            // listener's callbacks.
            showOrHideLoadDialog(true, false, false);
            LocationUtils.getInstance().setLocation(getActivity(), new LocationUtils.OnLocationChangedListener() {
                @Override
                public void onSuccess(AMapLocation location) {
                    showOrHideLoadDialog(false, false, false);
                    // Coordinates and address go into the same map that is later sent to
                    // Order/processOrder.
                    map.put("lng", "" + location.getLongitude());
                    map.put("lat", "" + location.getLatitude());
                    map.put("address", location.getAddress());
                    // Type 70 goes straight to the photo upload without a distance check, while 50
                    // and 60 are first checked against the order's location by the server.
                    if (type == 70) {
                        selectPhoto(map);
                    } else {
                        //判断距离

                        Map<String, String> distanceMap = new HashMap<>();
                        distanceMap.put("order_id", "" + order_id);
                        distanceMap.put("lng", "" + location.getLongitude());
                        distanceMap.put("lat", "" + location.getLatitude());
                        OKhttpUtils.getInstance().doNewPost(getContext(), "Order/getOrderDistances", distanceMap, new JsonResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, JSONObject response) {

                                // If the server accepts the distance, type 50 still needs a photo
                                // and type 60 is submitted directly. If it rejects the distance,
                                // its message is shown and nothing is submitted.
                                if (JsonUtil.getInstance().isSuccess(response)) {
                                    switch (type) {
                                        case 50:
                                            //到达，需要上传照片
                                            selectPhoto(map);

                                            break;
                                        case 60:
                                            procesOrder(map);
                                            break;
                                    }
                                } else {
                                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));

                                }

                            }

                            @Override
                            public void onFailure(int statusCode, String result) {
                                ToastUtils.showToastBottom(getContext(), "网络错误");
                            }
                        });

                    }
                }

                @Override
                public void onFail(int code, String errorInfo) {
                    showOrHideLoadDialog(false, false, false);
                    ToastUtils.showToastBottom(getActivity(), "定位失败");
                }
            });
            // The listener is registered before the location request starts, so the first result
            // is not missed.
            LocationUtils.getInstance().startLocation();
        } else {
            // Reached by types -1 and 40, which need no location or photo.
            procesOrder(map);
        }

    }

    /**
     * The accept checkbox state. It is a field, so it carries over between dialogs: cancel resets
     * it, but after a confirmed accept it stays true and the next dialog opens already checked.
     */
    boolean jiedanOk = false;
    private void showJIeDanDialog(int type, int order_id){
        // Back press, outside taps and autoDismiss are all turned off, so the dialog only closes
        // through the explicit dismiss calls in its listeners.
        popupView = new XPopup.Builder(getActivity())
                .hasNavigationBar(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)

                .asConfirm("温馨提示", "    为了提升信誉度和等级升级，您确认接单后，如无特殊情况不可取消（除客户要求退单即可）。",
                        "取消",
                        "确认接单", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                // Confirming only submits once the checkbox is ticked; otherwise a
                                // toast asks the user to read and tick the notice, and the dialog
                                // stays open.
                                if(jiedanOk){
                                    Map<String, String> map = new HashMap<>();
                                    map.put("status", "" + type);
                                    map.put("order_id", "" + order_id);
                                    procesOrder(map);
                                    popupView.dismiss();
                                }else {
                                    ToastUtils.showToastBottom(getActivity(), "请阅读并勾选接单须知");
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                popupView.dismiss();
                                jiedanOk = false;
                            }
                        }, false, R.layout.dialog_que_ren_jiedan);

        // These views come from the custom dialog_que_ren_jiedan layout, and the icon starts out
        // matching the current jiedanOk value.
        ImageView iv = popupView.getPopupImplView().findViewById(R.id.iv);

        iv.setImageResource(jiedanOk?R.drawable.ic_check_green:R.drawable.ic_check_gray);

        TextView tv_jiedan_xuzhi = popupView.getPopupImplView().findViewById(R.id.tv_jiedan_xuzhi);

        // Each tap flips the checkbox state and swaps the icon; NoDoubleClickListener keeps fast
        // repeated taps from flipping it twice.
        iv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jiedanOk = !jiedanOk;
                iv.setImageResource(jiedanOk?R.drawable.ic_check_green:R.drawable.ic_check_gray);

            }
        });
        // Tapping the notice text opens the order-taking rules page in the in-app web view.
        tv_jiedan_xuzhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                intent.putExtra("url", "https://o2o.example/h5/rule/detail.html?id=5");
                getContext().startActivity(intent);
            }
        });

        popupView.show();

    }

    /**
     * TakePhotoOrder does the capture and upload. ShowCallBack shows the loading dialog while
     * uploading, and dataCallBack returns the attachment id, where an empty id means the upload
     * failed.
     */
    private void selectPhoto(Map<String, String> map) {
        TakePhotoOrder.newInstance().takePhoteUpload(getActivity()).setDataCallBack(new TakePhotoOrder.OnDataCallBack() {
            @Override
            public void ShowCallBack(boolean isShow) {
                showOrHideLoadDialog(true, false, false);
            }

            @Override
            public void dataCallBack(String attach_id) {
                showOrHideLoadDialog(false, false, false);
                //上传服务器
                if (!NullUtil.isStringEmpty(attach_id)) {
                    // The attachment id joins the status, id and location already in the map, so
                    // one request carries them all.
                    map.put("attach_id", attach_id);
                    procesOrder(map);
                } else {
                    ToastUtils.showToastBottom(getActivity(), "上传失败");
                }
            }
        });
    }

    private void procesOrder(Map<String, String> map) {

        // The loading dialog shown here is hidden in both the success and failure callbacks.
        showOrHideLoadDialog(true, false, false);

        OKhttpUtils.getInstance().doNewPost(getContext(), "Order/processOrder", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                showOrHideLoadDialog(false, false, false);

                if (JsonUtil.getInstance().isSuccess(response)) {
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "成功"));


                    // The status used here is still the fragment field, because the local variable
                    // of the same name is declared on the next line.
                    EventBus.getDefault().post(new EventBusBeanOrder(0, "" + (status - 1)));

                    // The step just submitted decides the follow-up. For 60, the order id is saved
                    // under "record", EventBusRecord(1) is posted and the countdown is fetched.
                    // For 70 only the countdown is fetched. Other steps do nothing more.
                    String status = map.get("status");
                    switch (status) {
                        case "70":
                            getLastOrderCountdown();
                            break;
                        case "60":
                            PreferencesService.getInstance().putString("record", map.get("order_id"));
                            EventBus.getDefault().post(new EventBusRecord(1));
                            getLastOrderCountdown();
                            break;
                    }

                } else {
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));

                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                showOrHideLoadDialog(false, false, false);
                ToastUtils.showToastBottom(getContext(), "网络错误");

            }
        });


    }


    /**
     * autoRefresh shows the refresh animation and fires onRefresh, which resets mPage and reloads.
     */
    public void refreshData() {
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Reloads page 1 without the pull animation; scrolling to the top first keeps the view at the
     * start of the replaced list.
     */
    public void refreshDataSingel() {
        recyclerView.scrollToPosition(0);
        mPage = 1;
        initData();
    }

    private void getLastOrderCountdown() {
        // Sent with no parameters; the server picks the order to report on.
        OKhttpUtils.getInstance().doNewPost(getActivity(), "Order/lastOrderCountdown", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {

                    LastOrderCountdownBean data = JsonUtil.getInstance().getDataObject(response, LastOrderCountdownBean.class).getData();
                    // A missing data object is treated like an expired countdown and posts event
                    // type 4 with zero time.
                    if (data == null) {
                        EventBus.getDefault().post(new TimerCountEvent(4, 0L));
                        return;
                    }
                    // The server value is in seconds and is turned into milliseconds, for example
                    // 90 becomes 90000.
                    long countdown = data.getCountdown() * 1000L;
                    // A positive countdown posts event type 3 with the audio settings; without a
                    // config these fall back to 0 seconds and an empty format. Zero or a negative
                    // value posts type 4.
                    if (countdown > 0) {
                        long music_play_second =0;
                        if(data.getConfig()!=null){
                            music_play_second = data.getConfig().getMusic_play_second();
                        }

                        String music_format = "";
                        if(data.getConfig()!=null){
                            music_format = data.getConfig().getMusic_format();
                        }
                        EventBus.getDefault().post(new TimerCountEvent(3, countdown,new PlayAudioEvent(music_play_second,music_format)));
                    } else {
                        EventBus.getDefault().post(new TimerCountEvent(4, 0L));
                    }


                } else {
                    ToastUtils.showToastBottom(getActivity(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));

                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                ToastUtils.showToastBottom(getActivity(), "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });
    }

    /**
     * 订单拒绝的需要弹窗提示
     */
    private void showRejectOrderDialog(int orderId) {
        // Asks the server for a refusal prompt before refusing the order.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", "" + orderId);

        OKhttpUtils.getInstance().doNewPost(getActivity(), "Order/refusePrompt", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    RefusePromptBean data = JsonUtil.getInstance().getDataObject(response, RefusePromptBean.class).getData();
                    // A positive refuse_num shows the server's prompt and refuses only after
                    // confirmation. Otherwise order(-1) runs at once, and since -1 needs no
                    // location it submits straight away with no extra confirm.
                    if(data.getRefuse_num()>0){
                        CustomXpopupHelper.getDefaultDialog(getActivity(), new ConfirmDialogBean(data.getRefuse_prompt()), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                order(-1, orderId);

                            }
                        }).show();
                    }else{
                        order(-1, orderId);
                    }
                } else {
                    ToastUtils.showToastBottom(getActivity(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));

                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                // On network failure the order is not refused and the toast is the only feedback.
                ToastUtils.showToastBottom(getActivity(), "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });



    }


}
