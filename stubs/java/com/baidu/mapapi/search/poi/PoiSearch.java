// Stand-in for the Baidu search SDK (no registry serves it): place search. There is no place
// data to search, so it answers only what its input gives, on the main loop: a search near a point
// finds that point, described by its coordinates as the geocoder stand-in does; a search in a city
// answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(null);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) return answer(null);
        PoiInfo here = new PoiInfo();
        here.location = option.location;
        here.name = String.format(Locale.US, "%.6f, %.6f", option.location.latitude, option.location.longitude);
        here.address = here.name;
        return answer(Collections.singletonList(here));
    }

    private boolean answer(List<PoiInfo> found) {
        if (destroyed) return false;
        final OnGetPoiSearchResultListener l = listener;
        final PoiResult result = found == null ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR, found);
        handler.post(() -> {
            if (!destroyed && l != null) l.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
