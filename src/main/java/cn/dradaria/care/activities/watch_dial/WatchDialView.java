/*
 * Every callback is a default no-op, so each screen overrides only the callbacks it needs. The
 * presenter may call any of them on whichever view is set.
 */
package cn.dradaria.care.activities.watch_dial;

import java.util.List;

import cn.dradaria.care.bean.WatchDialInfo;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What WatchDialPresenter reports to the watch-face list and to the crop screen; each screen
 * takes the answers it shows.
 */
public interface WatchDialView {
    /**
     * The presenter calls this before a sync or an upload, but hides it again only after an
     * upload.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onError() {
    }

    /**
     * The presenter passes the server's list as-is, which may be null.
     */
    default void onWatchDialsLoaded(List watchDials) {
    }

    default void onMoreWatchDials(List watchDials) {
    }

    default void onEmpty() {
    }

    default void onCreateResponse(BaseResponse data) {
    }

    default void onDeleteResponse(BaseResponse data) {
    }

    default void onSyncResponse(BaseResponse data) {
    }

    /**
     * Receives only the first face of a deletion.
     */
    default void onWatchDialDeleted(WatchDialInfo data) {
    }

    default void onRetry() {
    }

    default void onRefreshNeeded() {
    }

    default void onSaveSuccess(WatchDialInfo watchDialInfo) {
    }

    default void onWatchDialResponse(BaseResponse baseResponse) {
    }

    default void onDataLoaded() {
    }
}
