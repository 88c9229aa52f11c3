/*
 * Shows a paged list of finance records from the server's Settlement/financeList endpoint, with
 * pull-to-refresh and adapter-driven load-more. initView builds the adapter and list. initListener
 * wires the refresh and load-more triggers, and both end in initData, which posts a request for
 * the page held in mPage. The response handler either replaces or appends rows and advances mPage,
 * or shows an empty or network-error view when page 1 has nothing. mPage is the only paging state,
 * and refresh sets it to 1 before fetching.
 */
package com.dordeno.huizedaojia.ui.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterLiuShui;
import com.dordeno.huizedaojia.adapter.BaseMyQuickAdapter;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.model.FinanceListBean;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityLiuShui extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AdapterLiuShui adapterLiuShui;
    /**
     * Next page to request, starting at 1. It advances only after a page comes back non-empty, so
     * a failed or empty load asks for the same page again.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        super.initView();
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is driven by the adapter's load-more module, not the refresh layout, so the
        // layout handles only pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        adapterLiuShui = new AdapterLiuShui(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterLiuShui);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("page", mPage + "");
        map.put("limit", 10 + "");
        // Sends whatever mPage currently holds, with ten rows per page; the trigger that called
        // this has already decided that value.
        OKhttpUtils.getInstance().doNewPost(this, "Settlement/financeList", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                // The refresh indicator is stopped on every outcome, including load-more responses
                // where it was never started.
                smartRefreshLayout.finishRefresh();
                if (JsonUtil.getInstance().isSuccess(jsonObject)) {
                    List<FinanceListBean> list = JsonUtil.getInstance().getDataArray(jsonObject, FinanceListBean.class).getData();
                    if (!NullUtil.isListEmpty(list)) {
                        adapterLiuShui.getLoadMoreModule().loadMoreComplete();
                        // Page 1 replaces the list so a refresh drops old rows, and later pages
                        // append. Example: page 1 returns 10 rows and mPage becomes 2; the next
                        // load-more requests page 2, appends it and sets mPage to 3.
                        if (mPage == 1) {
                            adapterLiuShui.setNewInstance(list);
                        } else {
                            adapterLiuShui.addData(list);
                        }
                        mPage++;
                    } else {
                        // An empty page 1 clears the rows and shows the empty view. An empty later
                        // page keeps the rows already shown and only marks the end of data.
                        if (mPage == 1) {
                            adapterLiuShui.getData().clear();
                            adapterLiuShui.setCustomEmptyView(R.drawable.img_no_mingxi, "暂无流水", false, "");
                            adapterLiuShui.notifyDataSetChanged();
                        }
                        adapterLiuShui.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    adapterLiuShui.getLoadMoreModule().loadMoreFail();
                    ToastUtils.showToastBottom(ActivityLiuShui.this, JsonUtil.getInstance().getMsgFromResponse(jsonObject, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                smartRefreshLayout.finishRefresh();
                adapterLiuShui.getLoadMoreModule().loadMoreFail();
                // Only a failed first page swaps in the retry view. Its click calls autoRefresh,
                // which runs the refresh listener below, resetting mPage to 1 and fetching again.
                if (mPage == 1) {
                    adapterLiuShui.getData().clear();
                    adapterLiuShui.setCustomEmptyView(R.drawable.img_no_network, "网络错误", true, "重新加载");
                    adapterLiuShui.notifyDataSetChanged();
                    adapterLiuShui.setOnClickEmptyListener(new BaseMyQuickAdapter.OnClickEmptyListener() {
                        @Override
                        public void onClickEmpty() {
                            smartRefreshLayout.autoRefresh();
                        }
                    });
                }
                ToastUtils.showToastBottom(ActivityLiuShui.this, "网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapterLiuShui.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });

        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so the response replaces the list instead of appending to
                // it.
                mPage = 1;
                initData();
            }
        });
    }


    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_liushui;
    }
}
