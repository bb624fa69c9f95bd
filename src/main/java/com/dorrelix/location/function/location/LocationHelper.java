/*
 * Wraps the Baidu location and POI search APIs for picking a place, and also runs the same
 * common-location query as CommonLocationPresenter. startLocation asks for a single high-accuracy
 * GCJ-02 fix with address and reports it to the callback. The two search methods turn POI results
 * into LocationBean lists and deliver them through listeners that hold the callback weakly. All
 * results go to a LocationView set with setCallback. release drops the callback, destroys the
 * PoiSearch and stops the client. The time of the last fix is stored through DownloadPathStore for
 * isLocationExpired.
 */
package com.dorrelix.location.function.location;

import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorrelix.location.retrofit.request.QueryCommonLocationRequest;
import com.dorrelix.location.retrofit.response.CommonLocationResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.LocationBean;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.functions.Function;
import unnamed.DownloadPathStore;
import unnamed.LocationApi;
import unnamed.LocationView;
import unnamed.ResponseSubscriber2;
import unnamed.RxSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import unnamed.UserManager;

public class LocationHelper {
    LocationApi repository;
    private final UserManager session;
    private LocationView callback;
    private LocationClient locationClient;
    private final PoiSearch poiSearch;

    /**
     * Privacy consent is set before the client is made. If either step throws, locationClient
     * stays null and startLocation does nothing.
     */
    public LocationHelper(LocationApi repository, UserManager session) {
        this.repository = repository;
        this.session = session;
        poiSearch = PoiSearch.newInstance();
        HashMap<String,String> parm=new HashMap<String,String>();
        try {
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(MyApplication.getAppContext());
        } catch (Exception e) {
            Log.d("ssssssss", e.toString());
        }
    }

    /**
     * 24*60*60*1000 = 86,400,000 ms, one day, which fits in int. Example: a time saved at T gives
     * true when checked at T+86,400,001.
     */
    public boolean isLocationExpired(){
        long time = DownloadPathStore.getInstance(MyApplication.getAppContext()).getLocationTime();
        return System.currentTimeMillis()-time > 24*60*60*1000;
    }

    public void startLocation(){
        if (locationClient != null) {
            final LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType(CoordType.GCJ02.name());
            option.setIsNeedLocationDescribe(true);
            // A scan span of 0 asks for one fix rather than periodic updates.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            // The listener reads callback when the fix arrives, so nothing is delivered after
            // release or when no callback is set.
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    Logs.debugWithTag("ssssssssss", "onReceiveLocation:" + new com.google.gson.Gson().toJson(bdLocation));
                    if (bdLocation != null && callback != null) {
                        // Delivers the address string, city and GCJ-02 latitude and longitude, in
                        // that order.
                        callback.onLocationUpdate(bdLocation.getAddrStr(), bdLocation.getCity(), bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                }

            });
            locationClient.start();
        }
    }

    public void searchPoiInCity(String keyWord,String city){
        Log.d("ssssss", "queryKeyWord:" + keyWord + "  " + city);
        // The listener captures the callback as it is now. Setting a new callback later does not
        // redirect a search already running; results go to showLocationList.
        poiSearch.setOnGetPoiSearchResultListener(new KeywordPoiListener(callback));
        // Asks for up to 30 POIs in the named city.
        poiSearch.searchInCity(new PoiCitySearchOption().pageCapacity(30).city(city).keyword(keyWord));
    }

    public void searchNearbyPoi(String keyWord,double latitude,double longitude) {
        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(new NearbyPoiListener(callback));
            LatLng latLng = new LatLng(latitude, longitude);
            // Searches a 5000 m radius around the point, first page (0). radiusLimit(false) does
            // not strictly limit results to that radius, and scope 1 asks for basic info. Results
            // go to showLocations.
            PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                    .keyword(keyWord)
                    .location(latLng)
                    .pageNum(0)
                    .radius(5000)
                    .radiusLimit(false)
                    .scope(1);
            poiSearch.searchNearby(poiNearbySearchOption);
        }
    }

    /**
     * Same init-then-query chain, retries and timeout as CommonLocationPresenter, but results go
     * to the callback and no progress is shown. Both socket timeouts and the TimeoutException from
     * the timeout operator lead to hideLoading instead of onError.
     */
    public void queryCommonLocation(){
        if (session.getUserInfo() == null) return;
        QueryCommonLocationRequest request = new QueryCommonLocationRequest();
        request.setImei(session.getCurrentDevice().getImei());
        request.setToken(session.getUserInfo().getAccesstoken());
        repository.initCommonLocation(request).flatMap(new Function<CommonLocationResponse, ObservableSource<CommonLocationResponse>>() {
            @Override
            public ObservableSource<CommonLocationResponse> apply(CommonLocationResponse commonLocationResponse) throws Throwable {
                return repository.queryCommonLocation(request);
            }
        })
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        //失败重试次数
        .retry(2L)
        //超时时间
        .timeout(10L, TimeUnit.SECONDS)
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ResponseSubscriber2<CommonLocationResponse>() {

            @Override
            public void onFailure(CommonLocationResponse commonLocationResponse) {
                Logs.infoWithTag("Location","queryCommonLocation onFailure:"+new com.google.gson.Gson().toJson(commonLocationResponse));
                super.onFailure(commonLocationResponse);
                if (callback != null)callback.onResponse(commonLocationResponse);
            }

            @Override
            public void onSuccess(CommonLocationResponse response) {
                Log.d("Location","queryCommonLocation onSuccess:"+new com.google.gson.Gson().toJson(response));
                if (callback != null)callback.showCommonLocations(response.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("Location","queryCommonLocation onError:"+throwable.toString());
                super.onError(throwable);
                if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException){
                    if (callback != null)callback.hideLoading();
                }else {
                    if (callback != null)callback.onError();
                }
            }
        });
    }

    public void release(){
        callback = null;
        // The callback is cleared first so any late location or query result is dropped; searches
        // should not run after poiSearch is destroyed.
        if (poiSearch != null)poiSearch.destroy();
        if (locationClient != null)locationClient.stop();
    }

    /**
     * Stores the fix time that isLocationExpired later compares against the current clock.
     */
    public void saveLocationTime(long time){
        DownloadPathStore.getInstance(MyApplication.getAppContext()).setLocationTime(time);
    }

    public void setCallback(LocationView callback) {
        this.callback = callback;
    }

    public static class NearbyPoiListener implements OnGetPoiSearchResultListener {

        /**
         * A weak reference so that a pending search does not keep the view alive.
         */
        private final WeakReference<LocationView> viewRef;

        public NearbyPoiListener(LocationView view){
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            Log.d("sssss", "onGetPoiResult:" + poiResult.error);
            LocationView view = viewRef.get();
            // Only NO_ERROR results are delivered; any error, including no result found, leaves
            // the view untouched.
            if (view != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR && poiResult.error!=SearchResult.ERRORNO.RESULT_NOT_FOUND){
                List<LocationBean> results = new ArrayList<>();
                List<PoiInfo> infoList = poiResult.getAllPoi();
                // A null POI list still delivers an empty list to the view.
                if (infoList != null) {
                    for (PoiInfo info : infoList) {
                        LocationBean bean = new LocationBean();
                        bean.setLat(info.location.latitude);
                        // Longitude goes into setLot.
                        bean.setLot(info.location.longitude);
                        bean.setName(info.getName());
                        bean.setAddress(info.getAddress());
                        results.add(bean);
                    }
                }
                view.showLocations(results);
            }
        }

        /**
         * Detail and indoor results are not requested by this class and are ignored.
         */
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    /**
     * Same conversion as NearbyPoiListener, but delivers to showLocationList.
     */
    public static class KeywordPoiListener implements OnGetPoiSearchResultListener {
        private final WeakReference<LocationView> viewRef;

        public KeywordPoiListener(LocationView view){
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            Log.d("sssss", "MySearchGeoCoderResultListener onGetPoiResult:" + poiResult.error);
            LocationView view = viewRef.get();
            // As with nearby search, only NO_ERROR reaches the view.
            if (view != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR && poiResult.error!=SearchResult.ERRORNO.RESULT_NOT_FOUND){
                List<LocationBean> results = new ArrayList<>();
                List<PoiInfo> infoList = poiResult.getAllPoi();
                if (infoList != null) {
                    for (PoiInfo info : infoList) {
                        LocationBean bean = new LocationBean();
                        bean.setLat(info.location.latitude);
                        bean.setLot(info.location.longitude);
                        bean.setName(info.getName());
                        bean.setAddress(info.getAddress());
                        results.add(bean);
                    }
                }
                view.showLocationList(results);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }
}
