/*
 * Shows one service order to the technician and moves it through a chain of status codes. The
 * right bottom button sends the next code (20→30→40→50→60→70), and the left one rejects the order
 * with status -1 or offers a phone call. getData loads the order by the id from the intent, and
 * initDetailsData fills the text views, the timeline and the buttons. Codes 50, 60 and 70 first
 * take a location fix; 50 and 60 then pass a server distance check, and 50 and 70 need an uploaded
 * photo before Order/processOrder is posted. Each accepted change reloads the order, and starting
 * or ending service also fetches a countdown that is broadcast over EventBus, while timer events
 * show or hide this screen's countdown bar.
 */
package com.dordeno.huizedaojia.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterOrderDetails;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.EventBusBeanOrder;
import com.dordeno.huizedaojia.model.EventBusRecord;
import com.dordeno.huizedaojia.model.LastOrderCountdownBean;
import com.dordeno.huizedaojia.model.OrderDetailsModel;
import com.dordeno.huizedaojia.model.PlayAudioEvent;
import com.dordeno.huizedaojia.model.RefusePromptBean;
import com.dordeno.huizedaojia.model.TimerCountEvent;
import com.dordeno.huizedaojia.model.orderDetailSub.ServiceList;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.dordeno.huizedaojia.utils.DateUtils;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.map.HisLocationBean;
import com.dordeno.huizedaojia.utils.map.MapEnum;
import com.dordeno.huizedaojia.utils.map.MapUtil;
import com.dordeno.huizedaojia.view.OrderStatusLineItemView;
import com.dordeno.huizedaojia.view.OrderStatusView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ActivityOrderDetails extends BaseActivity {

    /**
     * Order id from the intent; 0 when the extra is missing. It is sent as a string in every
     * request map.
     */
    private int orderId;
    @BindView(R.id.order_status_view)
    OrderStatusView order_status_view;
    @BindView(R.id.order_user)
    TextView order_user;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.server_time)
    TextView server_time;
    @BindView(R.id.server_range)
    TextView server_range;

    @BindView(R.id.taxi_km)
    TextView taxi_km;
    @BindView(R.id.taxi_price)
    TextView taxi_price;
    @BindView(R.id.project_price)
    TextView project_price;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.order_sn)
    TextView order_sn;

    @BindView(R.id.item1)
    OrderStatusLineItemView item1;
    @BindView(R.id.item2)
    OrderStatusLineItemView item2;
    @BindView(R.id.item3)
    OrderStatusLineItemView item3;
    @BindView(R.id.item4)
    OrderStatusLineItemView item4;
    @BindView(R.id.item5)
    OrderStatusLineItemView item5;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AdapterOrderDetails adapterOrderDetails;
    @BindView(R.id.status_str)
    TextView status_str;
    @BindView(R.id.ll_timer_count)
    LinearLayout ll_timer_count;


    /**
     * Last loaded order status, which drives the buttons, the timeline checks and the click
     * handlers. It stays 10 until the first getData response, and no button case reacts to 10.
     */
    private int type = 10;
    /**
     * Customer coordinates copied from the loaded order; -1 marks "not loaded yet", and navTo
     * refuses to start while either is at or below it.
     */
    private double customLat = -1, customLon = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    @Override
    protected void initView() {
        // Registers for TimerCountEvent delivery to eventStopCount; onDestroy unregisters, so the
        // two calls must stay paired.
        registerEventBus(this);
        // Starts with an empty list; initDetailsData later replaces it with the order's service
        // items.
        adapterOrderDetails = new AdapterOrderDetails(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterOrderDetails);
    }

    @Override
    protected void initIntent() {
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void initListener() {
        // The countdown bar opens the timer screen. The bar is only visible after a type-0 timer
        // event reaches initType.
        ll_timer_count.setOnClickListener(view -> {
            startActivity(new Intent(ActivityOrderDetails.this, ActivityTimerCount.class));
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Fetches the order and redraws the whole screen. It runs once at start and again after each
     * successful status change in order(), so all views always come from the latest server copy.
     */
    private void getData() {
        Map map = new HashMap<>();
        map.put("order_id", orderId + "");
        OKhttpUtils.getInstance().doNewPost(this, "Order/getOrder", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    // Stored in the field because the button handlers and dialogs read the phone,
                    // hotline and status from it after this callback returns.
                    orderDetailsModel = JsonUtil.getInstance().getDataObject(response, OrderDetailsModel.class).getData();
                    initDetailsData(orderDetailsModel);
                } else {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
            }
        });
    }

    /**
     * Sets type and the coordinates first, because the timeline, initBottomButton and navTo read
     * those fields.
     */
    private void initDetailsData(OrderDetailsModel orderDetailsModel) {
        type = orderDetailsModel.getOrder_status();
        customLat = orderDetailsModel.getAddress().getLat();
        customLon = orderDetailsModel.getAddress().getLng();
        adapterOrderDetails.setNewInstance(orderDetailsModel.getService_list());
        // Feeds the raw status code to the custom status view, which decides its own drawing.
        order_status_view.setStatus(type);
        // The server's status text is used unless the order has a nonzero status and a refund flag
        // of 1, in which case a fixed refund-in-progress label replaces it.
        if (orderDetailsModel.getOrder_status() == 0 || orderDetailsModel.getHas_refund() != 1) {
            status_str.setText(orderDetailsModel.getOrder_status_format());
        } else {
            status_str.setText("退款中");
        }
        // Times arrive in seconds and are multiplied by 1000 for Date. The start uses the full sdf
        // pattern and the end uses only hours and minutes, so a range shows the date once, e.g.
        // start and end 5400 seconds apart give "<start>-<start+90min>". The long multiplier keeps
        // large second counts from overflowing int.
        final String range = DateUtils.sdf.format(new Date(orderDetailsModel.getStart_time() * 1000L)) + "-" + DateUtils.HHMM.format(new Date(orderDetailsModel.getEnd_time() * 1000L));
        // Writes the same booking-time label into each service item so the adapter can show it per
        // row.
        for (ServiceList serviceList : orderDetailsModel.getService_list()) {
            serviceList.setServer_range("预约时间：" + range);
        }
        // Refreshes the list again now that each item carries its label.
        adapterOrderDetails.setNewInstance(orderDetailsModel.getService_list());

        order_user.setText(orderDetailsModel.getAddress().getName());
        // A missing privacy-number object shows an empty phone field instead of failing.
        phone.setText(orderDetailsModel.getPrivacy_mobile() != null ? orderDetailsModel.getPrivacy_mobile().getUser_mobile() : "");
        address.setText(orderDetailsModel.getAddress().getAddress() + orderDetailsModel.getAddress().getAddress_info());
        order_time.setText(orderDetailsModel.getAdd_time_format());
        server_time.setText(range);
        server_range.setText(orderDetailsModel.getTime_long() + "分钟");
        taxi_km.setText("出租车 全程" + orderDetailsModel.getDistance() + "km");
        taxi_price.setText("出租车 ¥" + orderDetailsModel.getCar_price_format());
        project_price.setText("¥" + orderDetailsModel.getService_price_format());
        pay_price.setText("¥" + orderDetailsModel.getPay_price_format());
        order_sn.setText("订单编号：" + orderDetailsModel.getOrder_sn());

        // Each timeline step is ticked once the status reaches its threshold. For status 40, item1
        // (≥30) and item2 (≥40) are ticked and items 3 to 5 are not.
        item1.setCheck(type >= 30).setData(orderDetailsModel.getReceiving_time_format());
        item2.setCheck(type >= 40).setData(orderDetailsModel.getSerout_time_format());
        item3.setCheck(type >= 50).setData(orderDetailsModel.getArrive_time_format(), orderDetailsModel.getArrive_address(), orderDetailsModel.getArrive_img_foramt());
        item4.setCheck(type >= 60).setData(orderDetailsModel.getStart_service_time_format());
        item5.setCheck(type >= 70).setData(orderDetailsModel.getEnd_service_time_format(), orderDetailsModel.getEnd_service_address(), orderDetailsModel.getEnd_service_img_foramt());
        initBottomButton(type);
        // Buttons appear only for statuses 20 through 69 and when no refund is pending; 70
        // (service ended) or a refunding order hides them.
        boolean showBottom = type >= 20 && type < 70 && orderDetailsModel.getHas_refund() != 1;
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when it
        // hides.
        ll_btn.setVisibility(showBottom ? View.VISIBLE : View.INVISIBLE);
    }

    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    @BindView(R.id.tv_btn1)
    TextView btn1;
    @BindView(R.id.tv_btn2)
    TextView btn2;

    /**
     * Sets visibility and labels for the two bottom buttons from the status; it reads
     * orderDetailsModel, so it is called only after a load.
     */
    private void initBottomButton(int type) {
        // Left button shows for 20 through 50. At 60 it is hidden, which is why case 60 sets only
        // the right label.
        btn1.setVisibility(type <= 50 && type >= 20 ? View.VISIBLE : View.GONE);
        // Right button shows for any status of 20 or more; for 70 and above the whole bar is
        // already hidden by initDetailsData.
        btn2.setVisibility(type < 20 ? View.GONE : View.VISIBLE);
        switch (type) {
            case 20:
                btn1.setText("拒绝接单");
                btn2.setText("确认接单");
                break;
            case 30:
                // With no usable customer number the left button is labelled for customer service;
                // bottomLeftClick then dials the hotline instead. Cases 40 and 50 repeat this
                // choice.
                if (orderDetailsModel.getPrivacy_mobile() == null || NullUtil.isStringEmpty(orderDetailsModel.getPrivacy_mobile().getUser_mobile())) {
                    btn1.setText("联系客服");
                } else {
                    btn1.setText("联系客户");
                }
                btn2.setText("我已出发");
                break;
            case 40:
                if (orderDetailsModel.getPrivacy_mobile() == null || NullUtil.isStringEmpty(orderDetailsModel.getPrivacy_mobile().getUser_mobile())) {
                    btn1.setText("联系客服");
                } else {
                    btn1.setText("联系客户");
                }
                btn2.setText("我已到达");
                break;
            case 50:
                if (orderDetailsModel.getPrivacy_mobile() == null || NullUtil.isStringEmpty(orderDetailsModel.getPrivacy_mobile().getUser_mobile())) {
                    btn1.setText("联系客服");
                } else {
                    btn1.setText("联系客户");
                }
                btn2.setText("    开始服务    ");
                break;
            case 60:
                btn2.setText("拍照完成服务");
                break;
        }
    }

    /**
     * One ButterKnife handler for the four clickable views. The bottom buttons pass the current
     * type, so the action always matches the labels set by initBottomButton.
     */
    @OnClick({R.id.ll_sos, R.id.nav, R.id.tv_btn1, R.id.tv_btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sos:
                sosClick();
                break;
            case R.id.nav:
                navTo();
                break;
            case R.id.tv_btn1:
                bottomLeftClick(type);
                break;
            case R.id.tv_btn2:
                bottomRightClick(type);
                break;
        }
    }

    /**
     * Lets the technician pick an installed map app and start navigation to the customer's
     * coordinates.
     */
    private void navTo() {
        // Blocks navigation until initDetailsData has replaced the -1 defaults.
        if (customLon <= -1 || customLat <= -1) {
            return;
        }
        // List of titles of installed map apps; an empty list stops here with a toast.
        List<String> hasList = MapUtil.hasMap(ActivityOrderDetails.this);
        if (hasList.size() <= 0) {
            ToastUtils.showToastBottom(ActivityOrderDetails.this, "您没有安装任何导航软件,请安装后重试!");
            return;
        }
        new XPopup.Builder(ActivityOrderDetails.this)
                .dismissOnBackPressed(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(true)
                .autoDismiss(true)
                .asBottomList(null, hasList.toArray(new String[0]), null, -1,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen title is mapped back to a MapEnum key; a title with
                                // no key does nothing.
                                if (MapEnum.getKeyFromTitle(text) == null) {
                                    return;
                                }
                                // The map helper receives the coordinates as strings, latitude
                                // first.
                                MapUtil.navigation(ActivityOrderDetails.this, MapEnum.getKeyFromTitle(text), new HisLocationBean(customLat + "", customLon + ""));
                            }
                        }, R.layout.popup_list_map, R.layout.popup_list_map_item)
                .show();
    }

    /**
     * Sends the technician's current position to Technician/callTechnician and shows the server's
     * message.
     */
    private void sosClick() {
        // The listener is set before startLocation, so the first fix is delivered to it.
        LocationUtils.getInstance().setLocation(ActivityOrderDetails.this, new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                Map map = new HashMap<>();
                map.put("longitude", aMapLocation.getLongitude() + "");
                map.put("latitude", aMapLocation.getLatitude() + "");
                OKhttpUtils.getInstance().doNewPost(ActivityOrderDetails.this, "Technician/callTechnician", map, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        if (JsonUtil.getInstance().isSuccess(response)) {
                            ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "成功"));
                        } else {
                            ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
                    }
                });

            }

            @Override
            public void onFail(int errorCode, String errorMSg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "定位失败");
            }
        });
        // Starts one location request; the result arrives in the listener above.
        LocationUtils.getInstance().startLocation();
    }

    /**
     * Asks the server whether rejecting needs a warning, then rejects by sending status -1 through
     * processOrder.
     */
    private void showRejectOrderDialog(int orderId) {
        Map map = new HashMap<>();
        map.put("order_id", orderId + "");
        OKhttpUtils.getInstance().doNewPost(ActivityOrderDetails.this, "Order/refusePrompt", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    RefusePromptBean bean = JsonUtil.getInstance().getDataObject(response, RefusePromptBean.class).getData();
                    // A positive refusal count means the server sent a prompt to confirm first;
                    // with zero the order is rejected without a dialog.
                    if (bean.getRefuse_num() > 0) {
                        CustomXpopupHelper.getDefaultDialog(ActivityOrderDetails.this, new ConfirmDialogBean(bean.getRefuse_prompt()), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // processOrder with -1 skips the location branch and posts the
                                // status straight to Order/processOrder.
                                processOrder(-1);
                            }
                        }).show();
                    } else {
                        processOrder(-1);
                    }
                } else {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });

    }

    /**
     * Left bottom button. Status 20 starts the reject flow, statuses 30 to 50 offer a call, and
     * any other status does nothing.
     */
    private void bottomLeftClick(int type) {
        switch (type) {
            case 20:
                showRejectOrderDialog(orderId);
                break;
            case 30:
            case 40:
            case 50:
                // The same confirm dialog serves both the customer number and the hotline
                // fallback.
                CustomXpopupHelper.getDefaultDialog(this, new ConfirmDialogBean("拨打客户电话？"), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The customer's privacy number is dialled first; the service hotline is
                        // used only when that number is missing or empty.
                        if (orderDetailsModel.getPrivacy_mobile() != null && !NullUtil.isStringEmpty(orderDetailsModel.getPrivacy_mobile().getUser_mobile())) {
                            Uri uri = Uri.parse("tel:" + orderDetailsModel.getPrivacy_mobile().getUser_mobile());
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        } else {
                            // With neither number available, confirming does nothing.
                            if (!NullUtil.isStringEmpty(orderDetailsModel.getService_hotline())) {
                                Uri uri = Uri.parse("tel:" + orderDetailsModel.getService_hotline());
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Right bottom button. It maps the current status to the next one, e.g. 40 → 50 with the
     * arrival prompt, and asks for confirmation before sending it.
     */
    private void bottomRightClick(int type) {
        // Stays 0 with the generic prompt for any status outside 20 to 60.
        int processType = 0;
        String tips = "确定操作？";
        switch (type) {
            case 20:
                processType = 30;
                tips = "确定要接单？";
                break;
            case 30:
                processType = 40;
                tips = "确定要出发？";
                break;
            case 40:
                processType = 50;
                tips = "确定已到达？";
                break;
            case 50:
                processType = 60;
                tips = "确定要开始服务吗？开始服务后将会开启服务倒计时。";
                break;
            case 60:
                processType = 70;
                tips = "确定结束服务？";
                break;
        }
        // Accepting (20 → 30) uses the dialog with the terms checkbox instead of the plain
        // confirm.
        if (processType == 30) {
            showJIeDanDialog(processType, orderId);
        } else {
            // Copied to an effectively final local so the anonymous listener can capture it.
            int finalProcessType = processType;
            CustomXpopupHelper.getDefaultDialog(this, new ConfirmDialogBean(tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    processOrder(finalProcessType);
                }
            }).show();
        }
    }

    /**
     * Filled by getData; null until the first successful response.
     */
    private OrderDetailsModel orderDetailsModel;
    /**
     * Accept dialog shown by showJIeDanDialog. Its listeners read this field, which is assigned
     * before the dialog is shown and so is set by the time a button is pressed.
     */
    BasePopupView popupView;

    /**
     * Builds the accept dialog. autoDismiss is off, so it stays open until the checkbox is ticked
     * and confirm is pressed, or until cancel is pressed. With isDestroyOnDismiss each call builds
     * a fresh popup.
     */
    private void showJIeDanDialog(int type, int order_id) {
        popupView = new XPopup.Builder(ActivityOrderDetails.this)
                .hasNavigationBar(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .asConfirm("温馨提示", "    为了提升信誉度和等级升级，您确认接单后，如无特殊情况不可取消（除客户要求退单即可）。", "取消", "确认接单",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The order is accepted only when the terms checkbox is ticked;
                                // otherwise a toast asks for it and the dialog stays open.
                                if (jiedanOk) {
                                    Map map = new HashMap<>();
                                    map.put("status", type + "");
                                    map.put("order_id", order_id + "");
                                    // Accepting calls order() directly, so it needs no location,
                                    // distance check or photo.
                                    order(map);
                                    popupView.dismiss();
                                } else {
                                    ToastUtils.showToastBottom(ActivityOrderDetails.this, "请阅读并勾选接单须知");
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                popupView.dismiss();
                                // Cancelling clears the tick. Confirming does not, so a later
                                // opening of the dialog starts ticked.
                                jiedanOk = false;
                            }
                        }, false, R.layout.dialog_que_ren_jiedan);
        // The checkbox and terms link live in the custom layout, so they are looked up from the
        // popup's implementation view after the builder returns.
        ImageView iv = popupView.getPopupImplView().findViewById(R.id.iv);
        // The icon reflects jiedanOk at the time the dialog opens.
        iv.setImageResource(jiedanOk ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
        TextView tv_jiedan_xuzhi = popupView.getPopupImplView().findViewById(R.id.tv_jiedan_xuzhi);
        iv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jiedanOk = !jiedanOk;
                iv.setImageResource(jiedanOk ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
            }
        });
        tv_jiedan_xuzhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(ActivityOrderDetails.this, ActivityWebView.class);
                // The terms link opens a fixed rules page in the in-app web view.
                intent.putExtra("url", "https://rules.example/h5/rule/detail.html?id=5");
                startActivity(intent);
            }
        });
        popupView.show();
    }

    /**
     * Tick state of the accept terms checkbox; it is shared between the dialog's listeners and
     * kept across openings.
     */
    private boolean jiedanOk = false;

    /**
     * Posts a status change, first gathering the location, distance check and photo that some
     * statuses need. For 50: location → distance check → photo → post. For 60: location → distance
     * check → post. For 70: location → photo → post. Any other value, including -1 for reject,
     * posts at once.
     */
    private void processOrder(int type) {
        Map map = new HashMap<>();
        map.put("status", type + "");
        map.put("order_id", orderId + "");

        // The loading dialog shown here is hidden by whichever step ends the chain, whether it
        // succeeds or fails.
        if (type == 50 || type == 60 || type == 70) {
            showOrHideLoadDialog(true, false, false);
            LocationUtils.getInstance().setLocation(ActivityOrderDetails.this, new LocationUtils.OnLocationChangedListener() {
                @Override
                public void onSuccess(AMapLocation aMapLocation) {
                    // The same map object carries on through every later step, so the coordinates
                    // and address reach the final request.
                    map.put("lng", aMapLocation.getLongitude() + "");
                    map.put("lat", aMapLocation.getLatitude() + "");
                    map.put("address", aMapLocation.getAddress());
                    // Status is compared as a string because the map holds the value as text.
                    if ("70".equals(map.get("status"))) {
                        showOrHideLoadDialog(false, false, false);
                        selectPhoto(map);
                    } else {
                        // Only 50 and 60 reach the distance check.
                        getOrderDistances(map);
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMSg) {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, "定位失败");
                    showOrHideLoadDialog(false, false, false);
                }
            });
            // One location request; the chain continues only in the listener.
            LocationUtils.getInstance().startLocation();
        } else {
            order(map);
        }
    }

    /**
     * Server-side distance check for 50 and 60. On success, 60 posts the change and 50 goes on to
     * take a photo; on failure the chain stops and the loading dialog is hidden.
     */
    private void getOrderDistances(Map<String, String> map) {
        OKhttpUtils.getInstance().doNewPost(ActivityOrderDetails.this, "Order/getOrderDistances", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    if ("60".equals(map.get("status"))) {
                        order(map);
                    } else {
                        selectPhoto(map);
                    }
                } else {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });
    }


    /**
     * Takes and uploads a photo, then posts the change with the returned attachment id. Used for
     * 50 (arrived) and 70 (service ended).
     */
    private void selectPhoto(Map<String, String> map) {
        TakePhotoOrder.newInstance().takePhoteUpload(ActivityOrderDetails.this)
                .setDataCallBack(new TakePhotoOrder.OnDataCallBack() {
                    @Override
                    public void ShowCallBack(boolean isShow) {
                        // Shows the loading dialog during the upload whatever isShow holds.
                        showOrHideLoadDialog(true, false, false);
                    }

                    @Override
                    public void dataCallBack(String attach_id) {
                        // An empty id means the upload failed; the status is then not sent and the
                        // loading dialog is hidden.
                        if (!NullUtil.isStringEmpty(attach_id)) {
                            map.put("attach_id", attach_id);
                            order(map);
                        } else {
                            ToastUtils.showToastBottom(ActivityOrderDetails.this, "上传失败");
                            showOrHideLoadDialog(false, false, false);
                        }
                    }
                });
    }

    /**
     * Final step of every status change. On success it tells other screens to refresh their order
     * lists, reloads this order, and handles the countdown for 60 and 70.
     */
    private void order(Map<String, String> map) {
        OKhttpUtils.getInstance().doNewPost(ActivityOrderDetails.this, "Order/processOrder", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "成功"));
                    // A broadcast with -1 and "all" for any subscriber that keeps an order list.
                    EventBus.getDefault().post(new EventBusBeanOrder(-1, "all"));
                    // Reloads so the buttons, the timeline and type follow the new status.
                    getData();
                    // Every caller puts "status" into the map, so equals does not see null.
                    String status = map.get("status");
                    if (status.equals("60")) {
                        // Starting service saves this order's id under "record" and posts
                        // EventBusRecord(1) before the countdown is fetched.
                        PreferencesService.getInstance().putString("record", map.get("order_id"));
                        EventBus.getDefault().post(new EventBusRecord(1));
                        getLastOrderCountdown();
                    } else if (status.equals("70")) {
                        getLastOrderCountdown();
                    }
                } else {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });
    }

    /**
     * Fetches the latest order countdown and broadcasts it as a TimerCountEvent: type 3 with the
     * remaining milliseconds and audio settings, or type 4 when there is none or it has run out.
     */
    private void getLastOrderCountdown() {
        // The request has no parameters; the server works out the latest order itself.
        OKhttpUtils.getInstance().doNewPost(ActivityOrderDetails.this, "Order/lastOrderCountdown", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                showOrHideLoadDialog(false, false, false);
                if (JsonUtil.getInstance().isSuccess(response)) {
                    LastOrderCountdownBean lastOrderCountdownBean = JsonUtil.getInstance().getDataObject(response, LastOrderCountdownBean.class).getData();
                    // No data in a successful response is treated like an expired countdown (type
                    // 4).
                    if(lastOrderCountdownBean == null){
                        EventBus.getDefault().post(new TimerCountEvent(4, 0L));
                        return;
                    }
                    // Countdown arrives in seconds; e.g. 90 becomes 90000 ms. The long multiplier
                    // avoids int overflow.
                    long time = lastOrderCountdownBean.getCountdown() * 1000L;
                    if (time > 0) {
                        // With no config, the audio event gets 0 seconds and an empty URL.
                        long playSecond = lastOrderCountdownBean.getConfig() != null ? lastOrderCountdownBean.getConfig().getMusic_play_second() : 0L;
                        String audioUrl = lastOrderCountdownBean.getConfig() == null ? "" : lastOrderCountdownBean.getConfig().getMusic_format();
                        EventBus.getDefault().post(new TimerCountEvent(3, time, new PlayAudioEvent(playSecond, audioUrl)));
                    } else {
                        EventBus.getDefault().post(new TimerCountEvent(4, 0L));
                    }
                } else {
                    ToastUtils.showToastBottom(ActivityOrderDetails.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToastBottom(ActivityOrderDetails.this, "网络错误");
                showOrHideLoadDialog(false, false, false);
            }
        });
    }

    /**
     * Countdown text and play-state icon inside the timer bar, updated by eventStopCount.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_play)
    ImageView iv_play;


    /**
     * Runs on the main thread so it can touch views. Only types 0 and 1 are handled; the types 3
     * and 4 that this class posts also reach it and are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopCount(TimerCountEvent event) {
        // Type 0 is a tick: it shows the formatted time and sets the icon from the audio event's
        // state.
        if (event.getType() == 0) {
            tv_time.setText(event.getTime());
            initType(type, event.getPlayAudioEvent().getType());
        } else if (event.getType() == 1) {
            initType(-1, 0);
        }
    }

    /**
     * Shows or hides the timer bar. -1 hides it; any other status shows it, and play state 0, 1 or
     * 2 picks the icon, while other play states keep the current icon.
     */
    private void initType(int orderStatus, int playStatus) {
        if (orderStatus == -1) {
            ll_timer_count.setVisibility(View.GONE);
        } else {
            ll_timer_count.setVisibility(View.VISIBLE);
            if (playStatus == 0) {
                iv_play.setImageResource(R.drawable.icon_order_stop);
            } else if (playStatus == 1) {
                iv_play.setImageResource(R.drawable.icon_order_ready);
            } else if (playStatus == 2) {
                iv_play.setImageResource(R.drawable.icon_order_play);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus does not keep delivering events to a
        // destroyed activity.
        unregisterEventBus(this);
    }
}
