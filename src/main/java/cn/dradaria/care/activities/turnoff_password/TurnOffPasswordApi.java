/*
 * Retrofit calls for the device's shutdown password: a GET that reads the setting and a
 * form-encoded POST that writes the status and the password. Both put the IMEI in the path and
 * send openid and access token.
 */
package cn.dradaria.care.activities.turnoff_password;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The watch's shutdown password: read it, or set whether it is needed (status 1 on, 2 off) and
 * its 4 digits.
 */
public interface TurnOffPasswordApi {
    @GET("getway/devices/{imei}/shutdown_password")
    Observable<ShutdownPasswordResponse> getShutdownPassword(@Path("imei") String imei,
            @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    /**
     * Each value goes as a form field under the name shown, exactly as the presenter passes it.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/shutdown_password")
    Observable<BaseResponse> setShutdownPassword(@Path("imei") String imei,
            @Field("openid") String openid, @Field("accesstoken") String accesstoken,
            @Field("status") int status, @Field("shutdownPwd") String shutdownPwd);
}
