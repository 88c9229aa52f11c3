// Stand-in for AMap search SDK (com.amap.api.services): searches the places of StubPoiData by keyword and distance, page by page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Searches only the fixed places of StubPoiData, not AMap's online service. A place matches when
 * its title or address contains the trimmed keyword, and a bound keeps only places within its
 * radius, sorted nearest first. Unlike the SDK, the query's type and city filter nothing here;
 * they are used only in equals and hashCode. The filtering runs on the calling thread, and only
 * the result is posted to the main thread.
 */
public class PoiSearchV2 {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Filters and pages now, and reports the page on the main thread. Without a network, AMap
     * reports its connection failure code and no result.
     */
    public void searchPOIAsyn() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        final PoiResultV2 result = online ? new PoiResultV2(query, search()) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, online ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
                }
            }
        });
    }

    private ArrayList<PoiItemV2> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        List<PoiItemV2> hits = new ArrayList<>();
        for (PoiItemV2 poi : StubPoiData.all()) {
            boolean matches = keyword.isEmpty() || poi.getTitle().contains(keyword) || poi.getSnippet().contains(keyword);
            if (matches && (bound == null || distance(bound.center, poi.getLatLonPoint()) <= bound.radius)) {
                hits.add(poi);
            }
        }
        if (bound != null) {
            Collections.sort(hits, new Comparator<PoiItemV2>() {
                @Override
                public int compare(PoiItemV2 a, PoiItemV2 b) {
                    return Double.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        // Pages count from 1; 0 or less is taken as the first page.
        int size = Math.max(query.pageSize, 1);
        int from = (Math.max(query.pageNum, 1) - 1) * size;
        ArrayList<PoiItemV2> page = new ArrayList<>();
        for (int i = from; i < hits.size() && i < from + size; i++) {
            page.add(hits.get(i));
        }
        return page;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** Equal when they ask for the same page of the same search. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return Objects.equals(keyword, q.keyword) && Objects.equals(type, q.type) && Objects.equals(city, q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyword, type, city, pageSize, pageNum);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }
}
