// Stand-in for the Baidu search SDK (no registry serves it): place search. There is no place
// data to search, so every search answers RESULT_NOT_FOUND on the main loop.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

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
        return answerNotFound();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answerNotFound();
    }

    private boolean answerNotFound() {
        if (destroyed) return false;
        final OnGetPoiSearchResultListener l = listener;
        handler.post(() -> {
            if (!destroyed && l != null) l.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
