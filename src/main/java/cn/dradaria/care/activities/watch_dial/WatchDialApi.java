/*
 * Retrofit calls for the device's custom watch faces: POSTs with a request-object body for
 * querying, sending a face to the watch and deleting, and a multipart POST that creates a face.
 */
package cn.dradaria.care.activities.watch_dial;

import cn.dradaria.care.request.DeleteWatchDialRequest;
import cn.dradaria.care.request.SyncWatchDialRequest;
import cn.dradaria.care.request.WatchDialOperateRequest;
import cn.dradaria.care.response.WatchDialCreateResponse;
import cn.dradaria.care.response.WatchDialQueryResponse;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The watch's custom faces: list them, upload a new one, send one to the watch, delete some.
 */
public interface WatchDialApi {
    /**
     * The query is a POST too, with its filter in the request body rather than in the URL.
     */
    @POST("api/watchdial/query")
    Observable<WatchDialQueryResponse> queryWatchDials(@Body WatchDialOperateRequest body);

    /**
     * Each text value is its own named part; the image is the unnamed part, whose name and file
     * name come from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("api/watchdial/create")
    Observable<WatchDialCreateResponse> createWatchDial(@Part("deviceId") RequestBody deviceId,
            @Part("name") RequestBody name, @Part("dateX") RequestBody dateX, @Part("dateY") RequestBody dateY,
            @Part("timeX") RequestBody timeX, @Part("timeY") RequestBody timeY, @Part MultipartBody.Part file);

    @POST("api/watchdial/sync")
    Observable<BaseResponse> syncWatchDial(@Body SyncWatchDialRequest body);

    @POST("api/watchdial/delete")
    Observable<BaseResponse> deleteWatchDials(@Body DeleteWatchDialRequest body);
}
