package com.dordeno.huizedaojia.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;

import java.util.List;

/**
 * Map POI results, with a check mark on the chosen one.
 */
public class AdapterMapPoi extends BaseMyQuickAdapter<PoiItemV2, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starts empty so that no row matches until setCheck is called.
     */
    private String currentPoi = "";

    public AdapterMapPoi(Context context, List<PoiItemV2> data) {
        super(context, R.layout.item_map_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItemV2 item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getSnippet());
        // Compares item ids against the stored id. Passing null to setCheck leaves every row
        // unchecked.
        helper.setVisible(R.id.check, item.getPoiId().equals(currentPoi));
    }

    /**
     * Only stores the id. Rows change once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setCheck(String id) {
        this.currentPoi = id;
    }
}
