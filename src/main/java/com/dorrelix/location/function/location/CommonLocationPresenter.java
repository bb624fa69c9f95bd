/*
 * Loads the current device's common locations for a LocationListView. It builds one request from
 * the signed-in user's access token and the current device's IMEI, calls the init endpoint, then
 * the query endpoint with that same request, and sends the result to the view on the main thread.
 * The view is attached through setView and may be null; every callback checks it when it fires.
 * Progress is shown on subscribe and hidden when a failure, success or error arrives.
 */
package com.dorrelix.location.function.location;

import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.retrofit.request.QueryCommonLocationRequest;
import com.dorrelix.location.retrofit.response.CommonLocationResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Function;
import unnamed.LocationApi;
import unnamed.LocationListView;
import unnamed.ResponseSubscriber2;
import unnamed.RxSchedulers;
import unnamed.UserManager;

public class CommonLocationPresenter {
    LocationApi repository;
    UserManager session;
    LocationListView view;

    public CommonLocationPresenter(LocationApi repository, UserManager session) {
        this.repository = repository;
        this.session = session;
    }

    public void queryCommonLocation() {
        // Does nothing when no user is signed in; no progress is shown and the view is not called.
        if (session.getUserInfo() == null) return;
        QueryCommonLocationRequest request = new QueryCommonLocationRequest();
        request.setImei(session.getCurrentDevice().getImei());
        request.setToken(session.getUserInfo().getAccesstoken());

        // The init response is discarded and only makes the query wait for init to finish; an init
        // error skips the query. retry(2) resubscribes the whole init-plus-query chain, so there
        // are up to three attempts. timeout sits after retry, so its 10 seconds apply to the first
        // item arriving from the whole retried chain.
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
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Shown before the request goes out, because onSubscribe runs when the chain is
                // subscribed.
                if (view != null) view.showProgress();
            }

            @Override
            public void onFailure(CommonLocationResponse commonLocationResponse) {
                super.onFailure(commonLocationResponse);
                Logs.infoWithTag("Location","queryCommonLocation onFailure:"+new com.google.gson.Gson().toJson(commonLocationResponse));
                if (view != null){
                    view.hideProgress();
                    // A failed response still reaches the view whole, so the view can show the
                    // server's own result.
                    view.onResponse(commonLocationResponse);
                }
            }

            @Override
            public void onSuccess(CommonLocationResponse response) {
                Log.d("Location","queryCommonLocation onSuccess:"+new com.google.gson.Gson().toJson(response));
                if (view != null){
                    view.hideProgress();
                    view.showLocations(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("Location","queryCommonLocation onError:"+throwable.toString());
                super.onError(throwable);
                if (view != null){
                    view.hideProgress();
                    // Socket timeouts lead to showLoading; any other error leads to the view's
                    // generic onError.
                    if (throwable instanceof SocketTimeoutException){
                        view.showLoading();
                    }else {
                        view.onError();
                    }
                }
            }
        });
    }

    /**
     * Can be called before or after queryCommonLocation; callbacks read the field when they fire.
     */
    public void setView(LocationListView view) {
        this.view = view;
    }
}
