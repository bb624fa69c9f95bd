package unnamed;

import cn.dradaria.care.request.ContactInfoRequest;
import cn.dradaria.care.request.ContactRequest;
import cn.dradaria.care.request.GetFirmwareResponse;
import cn.dradaria.care.request.GetFirmwareRquest;
import cn.dradaria.care.request.GetSmsRequest;
import cn.dradaria.care.response.ContactResponse;
import cn.dradaria.care.response.GetSmsResponse;
import cn.dradaria.care.response.ScheduleResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's API under the names the device screens call; each reaches the endpoint of the
 * ApiService method named beside it.
 */
public interface NubiaCareApi extends ApiService {

    /** removeRelatedDevice */
    @DELETE("getway/accounts/{openid}/related-device")
    Observable<BaseResponse> deleteDevice(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    /** getJuHuoDeviceInfo */
    @GET("{vendor}/devices/{imei}")
    Observable<JuHuoDeviceInfo> fetchDeviceInfo(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /** setDeviceVolume */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setCallVolume(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opSettingVolume") int opSettingVolume);

    /** setDevicePowerOff: the watch is switched off and leaves the account. */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> unbindDevice(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opPowerOff") int opPowerOff);

    /** queryContact */
    @POST("api/device/query/contact")
    Observable<ContactResponse> getContacts(@Body ContactRequest body);

    /** saveOrUpdateContact */
    @POST("api/device/saveOrUpdate/contact")
    Observable<BaseResponse> editContact(@Body ContactInfoRequest body);

    /** updateContactState */
    @POST("api/device/updateState/contact")
    Observable<BaseResponse> updateContactStatus(@Body ContactInfoRequest body);

    /** queryFirmwareUpgrade */
    @POST("api/device/upgrade")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetFirmwareResponse> getFirmwareUpgrade(@Body GetFirmwareRquest body);

    /** getDeviceSchedule */
    @GET("20000/devices/{imei}/schedule")
    Observable<ScheduleResponse> getSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /** setDeviceSchedule */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/schedule")
    Observable<BaseResponse> setSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("timetable") String timeTable
            , @Field("schedule") String schedule);

    /** querySms */
    @POST("api/message/sms/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetSmsResponse> getSmsList(@Body GetSmsRequest body);

    /** applyBindDevice */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/apply_bind")
    Observable<BaseResponse> submitBindApplication(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("admin_openid") String adminOpenid
            , @Field("my_phone") String myPhone
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /** The watch agreed to the bind request: binds the account to it. */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/confirm_bind")
    Observable<BaseResponse> confirmBind(@Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei);
}
