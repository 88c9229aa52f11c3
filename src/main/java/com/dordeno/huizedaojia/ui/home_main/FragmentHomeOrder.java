/*
 * Shows four order-list pages in a ViewPager2 linked to a TabLayout, along with a work-status
 * toggle, an SOS button and a timer bar. initData builds parallel lists of tab titles and
 * FragmentHomeOrderList pages with types 1 to 4, then initFragment attaches the adapter and the
 * tab mediator. The shared string is_work decides the status icon. The toggle sends the flipped
 * value to the server, keeps the value the server returns, and then redraws and broadcasts it. The
 * fragment registers with EventBus in onCreateView and unregisters in onDestroy, and
 * TimerCountEvent messages in between show, hide and update the timer bar.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterTabFragmentPage;
import com.dordeno.huizedaojia.base.BaseFragment;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.EventBusBeanWorkType;
import com.dordeno.huizedaojia.model.TimerCountEvent;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.order.ActivityTimerCount;
import com.dordeno.huizedaojia.ui.order.FragmentHomeOrderList;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FragmentHomeOrder extends BaseFragment {
    private View view_top_bar;
    private TabLayout tab_layout;
    private ViewPager2 viewPager2;
    private TabLayoutMediator mediator;
    /**
     * titles and fragments are parallel lists, so index i of fragments is the page whose tab shows
     * titles.get(i); onTabSelected and refreshHomeOrder look up pages by this position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private AdapterTabFragmentPage adapterTabFragmentPage;

    private LinearLayout ll_sos;
    /**
     * Filled by FragmentHomeOrder_ViewBinding, so it cannot be private; setStatus dereferences it.
     */
    @BindView(R.id.iv_status)
    ImageView iv_status;
    /**
     * "0" shows the resting icon and any other value shows the serving icon; it stays "0" until a
     * toggle reply or setIsWork changes it.
     */
    private String is_work = "0";

    public static FragmentHomeOrder newInstance() {
        Bundle bundle = new Bundle();
        FragmentHomeOrder fragment = new FragmentHomeOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    protected int getLayoutResource() {
        return R.layout.fragment_home_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration comes before the view is built, so TimerCountEvent posts can reach
        // eventStopCount; onDestroy undoes it.
        registerEventBus(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private LinearLayout ll_timer_count;
    private ImageView iv_play;
    private TextView tv_time;
    @Override
    protected void initView() {

        // Lookups go through getView(), which is null until onCreateView has returned the layout,
        // so this must run after that.
        tab_layout = getView().findViewById(R.id.tab_layout);
        viewPager2 = getView().findViewById(R.id.viewpage2);
        view_top_bar = getView().findViewById(R.id.view_top_bar);
        ll_sos = getView().findViewById(R.id.ll_sos);
        tv_time = getView().findViewById(R.id.tv_time);
        iv_play = getView().findViewById(R.id.iv_play);
        ll_timer_count = getView().findViewById(R.id.ll_timer_count);
        ll_timer_count.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), ActivityTimerCount.class));
        });
        // The top bar gets full width and a height equal to the status bar height, which keeps the
        // content below the status bar.
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ToolUtil.getStatusBarHeight(getContext()));
        view_top_bar.setLayoutParams(topBarParams);
    }

    @Override
    protected void initData() {
        // Paints the status icon from the current is_work before the pages are built.
        setStatus();
        // Both lists are cleared first so that a repeated initData rebuilds the four pages rather
        // than appending duplicates.
        fragments.clear();
        titles.clear();
        List<String> title = new ArrayList<>();
        title.add("待接单");
        title.add("待服务");
        title.add("服务中");
        title.add("已完成");
        // Each title maps to a list type by its order: the first title gets type 1 and the fourth
        // gets type 4. The title is added in the same pass, which keeps the two lists aligned.
        for (int i = 0; i < title.size(); i++) {
            if (title.get(i).equals("待接单")) {
                fragments.add(FragmentHomeOrderList.newInstance(1));
            } else if (title.get(i).equals("待服务")) {
                fragments.add(FragmentHomeOrderList.newInstance(2));
            } else if (title.get(i).equals("服务中")) {
                fragments.add(FragmentHomeOrderList.newInstance(3));
            } else if (title.get(i).equals("已完成")) {
                fragments.add(FragmentHomeOrderList.newInstance(4));
            }
            titles.add(title.get(i));
        }
        initFragment();
    }

    @Override
    protected void initListener() {
        ll_sos.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toSos();
            }
        });
        iv_status.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Requests the opposite of the current flag: "0" sends "1" and any other value
                // sends "0". For example, while serving with "1", the request asks for "0".
                map.put("is_work",is_work.equals("0")?"1":"0");
                OKhttpUtils.getInstance().doNewPost(getContext(),
                        "Technician/isWork",
                        map,
                        new JsonResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, JSONObject response) {
                                // Local state changes only on a success reply that contains
                                // "data". It takes the server's is_work rather than the requested
                                // value, and a reply without "data" changes nothing and shows
                                // nothing.
                                if (JsonUtil.getInstance().isSuccess(response)) {
                                    if (response.has("data")) {
                                        JSONObject object = response.optJSONObject("data");
                                        String is_work = object.optString("is_work");
                                       FragmentHomeOrder.this.is_work = is_work;
                                       setStatus();
                                       // Other subscribers learn the new value through
                                       // EventBusBeanWorkType; this class does not itself
                                       // subscribe to that type.
                                       EventBus.getDefault().post(new EventBusBeanWorkType(0, is_work));
                                    }
                                } else {
                                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String errorResponse) {
                                ToastUtils.showToastBottom(getContext(), "网络错误");
                            }
                        });
            }
        });
    }
    //一键求救：定位后上报当前位置
    public void toSos() {
        // The listener is set before startLocation below, so the first fix or failure is delivered
        // to it. Coordinates are sent as decimal strings built by concatenation; for example, 30.5
        // becomes "30.5".
        LocationUtils.getInstance().setLocation(getActivity(), new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                Map<String, String> map = new HashMap<>();
                map.put("longitude",aMapLocation.getLongitude()+"");
                map.put("latitude",aMapLocation.getLatitude()+"");
                OKhttpUtils.getInstance().doNewPost(getContext(),
                        "Technician/callTechnician",
                        map,
                        new JsonResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, JSONObject response) {
                                if (JsonUtil.getInstance().isSuccess(response)) {
                                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "成功"));
                                } else {
                                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String errorResponse) {
                                ToastUtils.showToastBottom(getContext(), "网络错误");
                            }
                        });

            }

            @Override
            public void onFail(int errCode, String errInfo) {
                ToastUtils.showToastBottom(getContext(), "定位失败");
            }
        });
        LocationUtils.getInstance().startLocation();
    }

    private void setStatus() {
        if (is_work.equals("0")) {
            iv_status.setImageResource(R.drawable.ic_resting);
        } else {
            iv_status.setImageResource(R.drawable.ic_serving);
        }
    }


    /**
     * Needs the custom view from tablayout_item that onConfigureTab sets. A selected tab gets
     * color34BE6F and fake bold, and an unselected one gets color333 without bold.
     */
    private void setTabSelect(TabLayout.Tab tab, boolean isSelect) {
        TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
        tv_tab_title.setTextColor(getResources().getColor(isSelect ? R.color.color34BE6F : R.color.color333, null));
        tv_tab_title.getPaint().setFakeBoldText(isSelect);
    }

    private void initFragment() {
        // With no pages, the adapter and mediator are never set up, so later tab calls would find
        // no tabs.
        if (NullUtil.isListEmpty(fragments)) return;
        adapterTabFragmentPage = new AdapterTabFragmentPage(
                getChildFragmentManager(), getLifecycle(),
                fragments);
        // The limit equals the page count, four, so every page stays created and keeps its state
        // while the user switches tabs.
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setAdapter(adapterTabFragmentPage);
        //功能 Tab，使用TabLayout，关联ViewPager2
        mediator = new TabLayoutMediator(
                tab_layout,
                viewPager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Every tab gets the tablayout_item view and its title from titles by
                        // position. Only position 0 is styled as selected here, because the
                        // selection listener below is added after attach and never sees that
                        // initial selection.
                        tab.setCustomView(R.layout.tablayout_item);
                        TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                        tv_tab_title.setText(titles.get(position));
                        if (position == 0) {
                            setTabSelect(tab, true);
                        }
                    }
                }
        );
        mediator.attach();
        // Selecting a tab restyles it and calls refreshDataSingel on the page at the same
        // position, unselecting only restyles, and reselecting does nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect(tab, true);
                FragmentHomeOrderList fragmentHomeOrderList = (FragmentHomeOrderList) fragments.get(tab.getPosition());
                fragmentHomeOrderList.refreshDataSingel();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * position must be a valid tab index from 0 to 3. A count of "0" hides the badge with
     * INVISIBLE, which keeps its layout space, and any other string shows it.
     */
    public void setTabNum(int position, String num) {
        TabLayout.Tab tab = tab_layout.getTabAt(position);
        TextView tv_tab_title_num = tab.getCustomView().findViewById(R.id.tv_tab_title_num);
        tv_tab_title_num.setText(num+"");
        if (num.equals("0")) {
            tv_tab_title_num.setVisibility(View.INVISIBLE);
        } else {
            tv_tab_title_num.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets outside code set the work flag without a request; it only stores the value and redraws
     * the icon.
     */
    public void setIsWork(String is_work) {
        this.is_work = is_work;
        setStatus();
    }

    /**
     * The tab argument is not read. The method refreshes all four pages through refreshData, so it
     * requires initData to have filled fragments first.
     */
    public void refreshHomeOrder(String tab) {
        FragmentHomeOrderList orderListDaijiedan = (FragmentHomeOrderList) fragments.get(0);
        orderListDaijiedan.refreshData();
        FragmentHomeOrderList orderListDaifuwu = (FragmentHomeOrderList) fragments.get(1);
        orderListDaifuwu.refreshData();
        FragmentHomeOrderList orderListFuwuzhong = (FragmentHomeOrderList) fragments.get(2);
        orderListFuwuzhong.refreshData();
        FragmentHomeOrderList orderListYiwancheng = (FragmentHomeOrderList) fragments.get(3);
        orderListYiwancheng.refreshData();
    }

    /**
     * type -1 hides the timer bar. Any other type shows it and picks the play icon from playType
     * 0, 1 or 2, and any other playType leaves the previous icon in place.
     */
    private void initType(int type,int playType) {
        if (type == -1) {
            ll_timer_count.setVisibility(View.GONE);
        } else {
            ll_timer_count.setVisibility(View.VISIBLE);
            if (playType == 0) {
                iv_play.setImageResource(R.drawable.icon_order_stop);
            } else if (playType == 1){
                iv_play.setImageResource(R.drawable.icon_order_ready);
            } else if (playType == 2) {
                iv_play.setImageResource(R.drawable.icon_order_play);
            }
        }
    }

    /**
     * Runs on the main thread so it can touch views. Type 0 updates the time text and the icon
     * from the event's audio play type, type 1 hides the bar through initType(-1, 0), and other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopCount(TimerCountEvent event) {
        if (event.getType() == 0) {
            tv_time.setText(event.getTime());
            initType(event.getType(),event.getPlayAudioEvent().getType());
        } else if (event.getType() == 1){
            initType(-1, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
