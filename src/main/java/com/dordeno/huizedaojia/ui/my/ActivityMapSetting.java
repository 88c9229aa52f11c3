/*
 * Lets the user pick a location on an AMap 2D map and save it to the server. A location fix fills
 * lat, lon, address and cityCode, moves the single reused marker there and searches for nearby
 * POIs; typing a keyword searches by that keyword across the city instead. Results page into a
 * list, and tapping an item makes it the chosen point. The confirm button posts that point to
 * Technician/editlocation. lat, lon and address are written by the location callback and by item
 * taps, and savePoint reads them, so the last writer wins. The activity forwards its lifecycle
 * calls to the map view.
 */
package com.dordeno.huizedaojia.ui.my;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterMapPoi;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.dordeno.huizedaojia.view.DividerItemDecoration;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityMapSetting extends BaseActivity implements PoiSearchV2.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AMap aMap;
    private Marker marker;
    private AdapterMapPoi adapter;
    private String cityCode;
    private int mPage = 1;
    private PoiSearchV2.Query query;
    private PoiSearchV2 poiSearch;
    private String keyWord = "";
    /**
     * -1 means no position yet; savePoint refuses to send while either value is still -1.
     */
    private double lat = -1, lon = -1;
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The map view must get onCreate with the saved state. The onResume, onPause,
        // onSaveInstanceState and onDestroy overrides below keep it in step with the activity.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The null check makes map setup, zoom and marker creation happen only once, even if
        // initView runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            initMarker();
        }
        adapter = new AdapterMapPoi(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, ToolUtil.dp2px(this, 1)));
        recyclerView.setAdapter(adapter);
        // Coordinates and a city code for the first search exist only after a location arrives, so
        // the list stays empty until then. On failure lat and lon stay -1.
        LocationUtils.getInstance().setLocation(this, new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                cityCode = aMapLocation.getCityCode();
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
                setMarker();
                // A new location restarts paging so that the nearby results replace the list.
                mPage = 1;
                getData();
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                ToastUtils.showToastBottom(ActivityMapSetting.this, "定位失败");

            }
        });
        LocationUtils.getInstance().startLocation();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                AdapterMapPoi mapPoi = (AdapterMapPoi) baseQuickAdapter;
                // Marks the tapped item by its POI id and redraws the whole list so the previous
                // mark clears.
                mapPoi.setCheck(mapPoi.getData().get(position).getPoiId());
                mapPoi.notifyDataSetChanged();
                LatLonPoint latLonPoint = mapPoi.getData().get(position).getLatLonPoint();
                lat = latLonPoint.getLatitude();
                lon = latLonPoint.getLongitude();
                // The item's snippet becomes the address that savePoint sends. No new search is
                // run.
                address = mapPoi.getData().get(position).getSnippet();
                setMarker();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each keystroke starts a new page-1 search, and the
                // stale-result check in onPoiSearched keeps only the newest. Example: typing "a"
                // then "ab" sends two queries; if the "a" result arrives after the "ab" query is
                // stored, it is dropped.
                mPage = 1;
                keyWord = s.toString();
                getData();
            }
        });
        // Load-more reuses the stored keyWord and cityCode with the already advanced mPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
    }

    private void initMarker() {
        MarkerOptions markerOption = new MarkerOptions();
        // The marker is created with no position; setMarker places it.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_map_location)));
        marker = aMap.addMarker(markerOption);
    }

    private void setMarker() {
        aMap.getMapScreenMarkers();
        LatLng latLng = new LatLng(lat, lon);
        marker.setPosition(latLng);
        // Centers on the point at zoom 15 with no tilt or bearing, the same zoom set at startup.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
        aMap.animateCamera(mCameraUpdate);
    }

    private void getData() {
        // The new query is kept in the field so onPoiSearched can tell its result from earlier
        // ones. Each page holds ten results, and the page number comes from mPage.
        query = new PoiSearchV2.Query(keyWord, "", cityCode);
        query.setPageSize(10);
        query.setPageNum(mPage);
        try {
            poiSearch = new PoiSearchV2(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // With no keyword, the search is limited to a 2000 m radius around the current point.
            // With a keyword, it covers the whole city given by cityCode.
            if (NullUtil.isStringEmpty(keyWord)) {
                PoiSearchV2.SearchBound bound = new PoiSearchV2.SearchBound(new LatLonPoint(lat, lon), 2000);
                poiSearch.setBound(bound);
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResultV2, int rCode) {
        // Uses the same paging rules as the list screens. A non-empty page 1 replaces the list,
        // later pages are appended, and an empty first page shows the "no data" view.
        // 检索失败（网络或 key 有误）时结果为 null
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResultV2 == null) {
            ToastUtils.showToastBottom(this, "搜索失败");
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // 只用最新一次检索的结果，先前发出、后到的结果丢掉
        if (!poiResultV2.getQuery().equals(query)) {
            return;
        }
        ArrayList<PoiItemV2> pois = poiResultV2.getPois();
        // Example: a search with no keyword returns 10 POIs on page 1. They replace the list and
        // mPage becomes 2, so load-more asks for page 2 of the same search.
        if (!NullUtil.isListEmpty(pois)) {
            adapter.getLoadMoreModule().loadMoreComplete();
            if (mPage == 1) {
                adapter.setNewInstance(pois);
            } else {
                adapter.addData(pois);
            }
            mPage++;
        } else {
            if (mPage == 1) {
                adapter.getData().clear();
                adapter.setCustomEmptyView(R.drawable.img_no_mingxi, "暂无数据", false, "");
                adapter.notifyDataSetChanged();
            }
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int rCode) {

    }

    @OnClick({R.id.back, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                savePoint();
                break;
        }
    }

    private void savePoint() {
        // Blocks saving until a location fix or a tapped item has supplied both coordinates and a
        // non-empty address.
        if (NullUtil.isStringEmpty(address) || lon == -1 || lat == -1) {
            ToastUtils.showToastBottom(this, "定位中请稍后");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        // Coordinates are sent as Java double text, so 120.15 becomes "120.15".
        map.put("longitude", lon + "");
        map.put("latitude", lat + "");
        map.put("is_edit", "1");
        OKhttpUtils.getInstance().doNewPost(this, "Technician/editlocation", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                if (JsonUtil.getInstance().isSuccess(jsonObject)) {
                    ToastUtils.showToastBottom(ActivityMapSetting.this, JsonUtil.getInstance().getMsgFromResponse(jsonObject, "位置设置成功"));
                    // Only a save the server confirms closes the screen. Failures leave it open so
                    // the user can try again.
                    finish();
                } else {
                    ToastUtils.showToastBottom(ActivityMapSetting.this, JsonUtil.getInstance().getMsgFromResponse(jsonObject, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToastBottom(ActivityMapSetting.this, "网络错误");
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_map_setting;
    }
}
