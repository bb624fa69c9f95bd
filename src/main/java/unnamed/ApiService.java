package unnamed;

import cn.dradaria.care.bean.AddDevicesResponse;
import cn.dradaria.care.bean.CountryBean;
import cn.dradaria.care.bean.DevicesValue;
import cn.dradaria.care.bean.MicPacerResponse;
import cn.dradaria.care.bean.MobBordResponse;
import cn.dradaria.care.bean.StudentInfoResponse;
import cn.dradaria.care.bean.TimeShutResponse;
import cn.dradaria.care.bean.TrafficResponse;
import cn.dradaria.care.bean.UpdateBean;
import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.bean.WiFiResponse;
import cn.dradaria.care.body.SendTextBody;
import cn.dradaria.care.request.AccountInfoRequest;
import cn.dradaria.care.request.ContactInfoRequest;
import cn.dradaria.care.request.ContactRequest;
import cn.dradaria.care.request.DeleteSmsRequest;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.GetFirmwareResponse;
import cn.dradaria.care.request.GetFirmwareRquest;
import cn.dradaria.care.request.GetMessageRequest;
import cn.dradaria.care.request.GetMessageSettingsRequest;
import cn.dradaria.care.request.GetMessageSettingsResponse;
import cn.dradaria.care.request.GetSmsRequest;
import cn.dradaria.care.request.GetUnreadMessageRequest;
import cn.dradaria.care.request.GetUnreadMessageResponse;
import cn.dradaria.care.request.MemberInfoRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.request.ModifySleepOnOffRequest;
import cn.dradaria.care.request.PushSwitchRequest;
import cn.dradaria.care.request.QuerySetSportStepRequest;
import cn.dradaria.care.request.ReviewMessageRequest;
import cn.dradaria.care.request.SendcaptchaRequestInternal;
import cn.dradaria.care.request.SosMessageRequest;
import cn.dradaria.care.request.UpdateSettingRequest;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.response.AlterContactResponse;
import cn.dradaria.care.response.AppListResponse;
import cn.dradaria.care.response.AvatorResponse;
import cn.dradaria.care.response.ContactResponse;
import cn.dradaria.care.response.DeviceResponse;
import cn.dradaria.care.response.GetChatResponse;
import cn.dradaria.care.response.GetConfigResponse;
import cn.dradaria.care.response.GetMessageResponse;
import cn.dradaria.care.response.GetSmsResponse;
import cn.dradaria.care.response.GroupIdResponse;
import cn.dradaria.care.response.HealthCodeResponse;
import cn.dradaria.care.response.HoTQuestionResponse;
import cn.dradaria.care.response.InvitedCodeResponse;
import cn.dradaria.care.response.MemberInfoResponse;
import cn.dradaria.care.response.MissCallResponse;
import cn.dradaria.care.response.MonitorRespones;
import cn.dradaria.care.response.PhotoResponse;
import cn.dradaria.care.response.PushSwitchResponse;
import cn.dradaria.care.response.QueryDayilyStepResponse;
import cn.dradaria.care.response.QuerySetStepResponse;
import cn.dradaria.care.response.QueryWeekStepResponse;
import cn.dradaria.care.response.RealNameAuthResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.care.response.ScheduleResponse;
import cn.dradaria.care.response.SendMessageResponse;
import cn.dradaria.care.response.SosMessageResponse;
import cn.dradaria.care.tinychat.request.ClearMessageRequest;
import cn.dradaria.care.tinychat.request.GetMembersRequest;
import cn.dradaria.care.tinychat.request.MessageListRequest;
import cn.dradaria.care.tinychat.request.SendTextMessageRequest;
import cn.dradaria.care.tinychat.request.SessionListRequest;
import cn.dradaria.care.tinychat.response.GetMembersResponse;
import cn.dradaria.care.tinychat.response.MessageListResponse;
import cn.dradaria.care.tinychat.response.SendTinyChatMessageResponse;
import cn.dradaria.care.tinychat.response.SessionListResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("getway/chatGroups/message")
    p80<AllChatInfoResponse> getAllChatGroupInfo(@Query("openid") String openid
            , @Query("accesstoken") String accessToken);

    /**
     * sort, page and num are ints and are always sent, 0 included. A null query is dropped. The
     * group variant below differs only in the groupid path segment.
     */
    @GET("getway/single/{imei}/message")
    p80<GetChatResponse> getSingleChatMessages(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("sort") int sort
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);

    @GET("getway/chatGroups/{groupid}/message")
    p80<GetChatResponse> getGroupChatMessages(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("sort") int sort
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);

    @POST("getway/single/{imei}/message")
    p80<SendMessageResponse> sendSingleTextMessage(@Path("imei") String imei, @Body SendTextBody body);

    @POST("getway/chatGroups/{groupid}/message")
    p80<SendMessageResponse> sendGroupTextMessage(@Path("groupid") String groupid, @Body SendTextBody body);

    @Multipart
    @POST("getway/single/{imei}/message")
    p80<SendMessageResponse> sendSingleMediaMessage(@Path("imei") String imei
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accessToken
            , @Part("type") RequestBody type
            , @Part("duration") RequestBody duration
            , @Part MultipartBody.Part file);

    @Multipart
    @POST("getway/chatGroups/{groupid}/message")
    p80<SendMessageResponse> sendGroupMediaMessage(@Path("groupid") String groupid
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accessToken
            , @Part("type") RequestBody type
            , @Part("duration") RequestBody duration
            , @Part MultipartBody.Part file);

    /**
     * A DELETE with no body: all values go in the query. msgType is an int and is always sent.
     */
    @DELETE("getway/single/{imei}/message")
    p80<BaseResponse> deleteSingleMessage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("type") int msgType
            , @Query("id") String id);

    @DELETE("getway/chatGroups/{groupid}/message")
    p80<BaseResponse> deleteGroupMessage(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("type") int msgType
            , @Query("id") String id);

    @GET("getway/accounts/country")
    p80<CountryBean> getCountryList();

    /**
     * Sends no openid or token. country_code is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/newResetPassword")
    p80<BaseResponse> resetPassword(@Field("country_code") int country_code
            , @Field("password") String password
            , @Field("phone") String phone);

    /**
     * openid is sent both in the path and as a form field. These are separate arguments, and the
     * caller must supply both. The form field "password" carries the old password and newPassword
     * the new one.
     */
    @FormUrlEncoded
    @PUT("getway/accounts/{openid}")
    p80<BaseResponse> changePassword(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("password") String oldPassword
            , @Field("newPassword") String newPassword);

    /**
     * Same path and verb as changePassword, but multipart. A null name or phone part is skipped,
     * so the request can carry just one of them.
     */
    @Multipart
    @PUT("getway/accounts/{openid}")
    p80<AlterContactResponse> updateAccountProfile(@Path("openid") String openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}>/report")
    p80<BaseResponse> reportAccount(@Path("openid") String openid
            , @Field("content") String content
            , @Field("reportID") String reportedOpenid);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}>/report2")
    p80<BaseResponse> reportAccountWithToken(@Path("openid") String openid
            , @Field("content") String content
            , @Field("reportID") String reportedOpenid
            , @Field("accesstoken") String accessToken);

    @GET("getway/devices/{imei}/wifi")
    p80<WiFiResponse> getDeviceWifi(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid);

    /**
     * The SSID is sent under the form field "name".
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/wifi")
    p80<BaseResponse> setDeviceWifi(@Path("imei") String imei
            , @Field("accesstoken") String accesstoken
            , @Field("openid") String openid
            , @Field("name") String ssid
            , @Field("password") String password);

    /**
     * The contacts go as one string under the field "contact_arry". deleteManagedContacts removes
     * them from the same path with DELETE and ContactIds.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/mancontact_class")
    p80<BaseResponse> setManagedContacts(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("contact_arry") String contactArray);

    /**
     * Sends no openid or token. getDeviceBasicInfo and getDeviceMessageInfo hit the same path with
     * more query parameters and different response types.
     */
    @GET("getway/devices/{imei}")
    p80<DeviceResponse> getDeviceInfo(@Path("imei") String imei);

    @GET("getway/devices/{imei}")
    p80<DeviceResponse> getDeviceBasicInfo(@Path("imei") String imei
            , @Query("openid") String openid);

    /**
     * Null parts are skipped, so only the contact fields that are passed in are sent.
     */
    @Multipart
    @PUT("getway/devices/{imei}/contact")
    p80<AlterContactResponse> updateDeviceContactFields(@Path("imei") String imei
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("id") RequestBody id
            , @Part("phone") RequestBody phone
            , @Part("name") RequestBody name
            , @Part("type") RequestBody type
            , @Part("relationship_image_id") RequestBody relationshipImageId);

    @FormUrlEncoded
    @POST("getway/devices/{imei}/contact")
    p80<BaseResponse> addDeviceContact(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("name") String name
            , @Field("phone") String phone
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the host root and
     * drops any path segments of the base URL, while the "getway/..." paths are appended to the
     * base URL. Adding or removing the slash changes which URL is hit.
     */
    @FormUrlEncoded
    @PUT("/API/devices/family")
    p80<BaseResponse> updateFamilyMember(@Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("number") String number
            , @Field("name") String name
            , @Field("type") String type
            , @Field("id") String id
            , @Field("phone") String phone);

    @Multipart
    @PUT("getway/devices/{imei}")
    p80<DeviceResponse> updateDeviceNameAndPhone(@Path("imei") String imei
            , @Part("openid") String openid
            , @Part("accesstoken") String accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone);

    /**
     * Same absolute path as updateFamilyMember, but a POST with no id field. The leading slash
     * again discards the base URL's own path.
     */
    @FormUrlEncoded
    @POST("/API/devices/family")
    p80<BaseResponse> addFamilyMember(@Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("number") String number
            , @Field("name") String name
            , @Field("type") String type
            , @Field("phone") String phone);

    @Multipart
    @PUT("getway/devices/{imei}")
    p80<DeviceResponse> updateDeviceWithProfile(@Path("imei") String imei
            , @Part("openid") String openid
            , @Part("accesstoken") String accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone
            , @Part MultipartBody.Part avatar);

    /**
     * openids is a single query string. setVideoUserList posts to the same path to set the list.
     */
    @DELETE("getway/devices/{imei}/video_user_list")
    p80<BaseResponse> deleteVideoUserList(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("openids") String openids);

    @FormUrlEncoded
    @POST("getway/devices/{imei}/video_user_list")
    p80<BaseResponse> setVideoUserList(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("openids") String openids);

    @FormUrlEncoded
    @POST("getway/devices/{imei}/location/last")
    j11<BaseResponse> requestLastLocation(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken);

    @GET("getway/accounts/{openid}/related-device")
    p80<RelatedDeviceResponse> getRelatedDevices(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * addRelatedDevice, uploadRelatedDevice and bindRelatedDevice all POST to this path and differ
     * only in the fields they send. relationshipImageId is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    p80<AddDevicesResponse> addRelatedDevice(@Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * Same path as addRelatedDevice, but multipart. Map keys become part names, and a null map
     * value throws.
     */
    @Multipart
    @POST("getway/accounts/{openid}/related-device")
    p80<AddDevicesResponse> uploadRelatedDevice(@Path("openid") String openid, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * The vendor goes as a form field here, not as a path segment as in the {vendor}/...
     * endpoints. The order of the parameters has no effect on the request.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    p80<DeviceResponse> bindRelatedDevice(@Field("vendor") int vendor
            , @Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("authcode") String authcode
            , @Field("imei") String imei
            , @Field("name") String name
            , @Field("phone") String phone);

    /**
     * openid appears twice, in the path and as a query parameter. removeRelatedDevice sends the
     * same DELETE without the query openid.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    p80<BaseResponse> deleteRelatedDevice(@Path("openid") String openid
            , @Query("openid") String userOpenid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    @DELETE("getway/accounts/{openid}/related-device")
    p80<BaseResponse> removeRelatedDevice(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    @GET("getway/categorys_and_titles")
    p80<HoTQuestionResponse> getHotQuestionCategories(@Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @GET("getway/titles/{categoryid}")
    p80<HoTQuestionResponse> getHotQuestionTitles(@Path("categoryid") String categoryid
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * openid is sent in both the path and the form, as two separate arguments. relationshipImageId
     * is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/apply_bind")
    p80<BaseResponse> applyBindDevice(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("admin_openid") String adminOpenid
            , @Field("my_phone") String myPhone
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * respondAttentionWithPermissions posts to the same path with extra fields. agree is an int,
     * so it is always sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    p80<BaseResponse> respondAttentionRequest(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("id") String id
            , @Field("agree") int agree);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    p80<BaseResponse> respondAttentionWithPermissions(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("id") String id
            , @Field("agree") int agree
            , @Field("permissions") String permissions
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    @GET("getway/accounts/{openid}/missedCall")
    p80<MissCallResponse> getMissedCalls(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @DELETE("getway/accounts/{imei}/video")
    p80<BaseResponse> deleteVideoCall(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("video_id") String videoId);

    /**
     * callType is a boxed Integer, so null leaves the query parameter out. The int parameters in
     * other methods are always sent.
     */
    @GET("getway/accounts/{imei}/video")
    p80<VideoCallResponse> getVideoCallInfo(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid
            , @Query("uuid") String uuid
            , @Query("callType") Integer callType);

    /**
     * Sends no access token, only the video id.
     */
    @GET("getway/accounts/{openid}/isHangUp")
    p80<BaseResponse> checkVideoHangUp(@Path("openid") String openid
            , @Query("videoid") String videoId);

    /**
     * Sends no access token.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/after")
    p80<DeviceResponse> queryAfterSaleDevice(@Path("openid") String openid
            , @Field("imei") String imei);

    @GET("getway/chatGroups/{groupid}/inviteToken")
    p80<InvitedCodeResponse> getGroupInviteToken(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("package") String packageName
            , @Query("packageVersion") String packageVersion
            , @Query("channel") String channel);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-chat-group")
    p80<GroupIdResponse> bindChatGroup(@Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("groupid") String groupid
            , @Field("inviteToken") String inviteToken);

    /**
     * Carries no user credentials, only package and version.
     */
    @GET("getway/update/android")
    p80<UpdateBean> checkAndroidUpdate(@Query("package") String packageName
            , @Query("packageVersion") String packageVersion);

    //////////////////////////////////Device Control APIs///////////////////////////////////////////
    @FormUrlEncoded
    @POST("getway/timing_switch/{imei}")
    p80<BaseResponse> setTimingSwitch(@Path("imei") String imei, @Field("accesstoken") String accesstoken
            , @Field("openid") String openid
            , @Field("startTime") String startTime
            , @Field("endTime") String endTime
            , @Field("switch") int switchValue);

    /**
     * No vendor segment, unlike most other device settings.
     */
    @GET("getway/timing_switch/{imei}")
    p80<TimeShutResponse> getTimingSwitch(@Path("imei") String imei, @Query("accesstoken") String accesstoken, @Query("openid") String openid);

    /**
     * All the {vendor}/devices/{imei}/operation setters post to one endpoint and differ only in
     * which op field the form carries, so each call sends exactly one setting. The op values are
     * primitive ints and are always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> setDeviceMonitor(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opMonitor") int opmonitor
            , @Field("opMonitorPhone") String phone);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> setDevicePowerOff(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opPowerOff") int opPowerOff);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> resetDevice(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opReset") int opReset);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> setDeviceVolume(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opSettingVolume") int opSettingVolume);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> setDevicePhotoOption(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opPhoto") int opPhoto);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    p80<BaseResponse> setRejectStrangeCall(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opRejectStrangeCall") int opRejectStrangeCall);

    /**
     * The vendor segment is fixed to 20000 here, while the setters above take it as a parameter.
     * This reads that path whatever vendor the setters were called with.
     */
    @GET("20000/devices/{imei}/operation")
    p80<MonitorRespones> getDeviceOperationStatus(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * imei is declared last, but it fills the path. Parameter order does not affect the URL.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    p80<BaseResponse> requestAuthCode(@Path("vendor") int vendor
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Path("imei") String imei);

    /**
     * No body and no credentials. For a POST with no body parameter, Retrofit sends an empty body.
     */
    @POST("{vendor}/devices/{imei}/authcode")
    p80<BaseResponse> getAuthCode(@Path("vendor") int vendor, @Path("imei") String imei);


    /**
     * Same DELETE as deleteRelatedDevice, plus a code query parameter. A null code drops it and
     * gives the plain deleteRelatedDevice request.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    p80<BaseResponse> unbindRelatedDeviceByCode(@Path("openid") String openid
            , @Query("openid") String userOpenid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei
            , @Query("code") String code);

    @FormUrlEncoded
    @POST("getway/heart_temperature/{imei}")
    p80<TempOrHeartResponse> requestHeartTemperature(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("cmd") String cmd
            , @Field("frequency") String frequency);

    /**
     * GET on the same path the two POST methods write to, with date in place of frequency.
     */
    @GET("getway/heart_temperature/{imei}")
    p80<TempOrHeartResponse> getHeartTemperatureRecords(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("cmd") String cmd
            , @Query("date") String date);

    /**
     * switch_ is a boxed Integer, so null leaves the switch field out. The Java name differs from
     * the field only because switch is a keyword. This uses the same POST path as
     * requestHeartTemperature.
     */
    @FormUrlEncoded
    @POST("getway/heart_temperature/{imei}")
    p80<BaseResponse> setHeartTemperatureSwitch(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("cmd") String cmd
            , @Field("switch") Integer switch_
            , @Field("frequency") String frequency);

    /**
     * The three step queries take the same QuerySetSportStepRequest type. Only the path decides
     * whether the target, daily or weekly data is returned.
     */
    @POST("api/sport/aim")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询计步目标(获取计步目标)
    j11<QuerySetStepResponse> querySetSportStep(@Body QuerySetSportStepRequest request);

    @POST("api/sport/query/daily")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    //查询一天的步数信息
    j11<QueryDayilyStepResponse> queryDailySteps(@Body QuerySetSportStepRequest request);

    @POST("api/sport/query/week")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    //查询一周的步数信息
    j11<QueryWeekStepResponse> queryWeeklySteps(@Body QuerySetSportStepRequest request);

    @Deprecated
    @GET("{vendor}/devices/{imei}/step/daily")
    p80<MicPacerResponse> getDailyStepRecord(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("date") String date
            , @Query("startDate") String startDate);

    /**
     * The three ranking methods share one path and differ only in which of day, week or month they
     * send. day is a String and is dropped when null; week and month are ints and are always sent.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    p80<MobBordResponse> getDailyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("day") String day);

    @GET("{vendor}/devices/{imei}/step/ranking")
    p80<MobBordResponse> getWeeklyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("week") int week);

    @GET("{vendor}/devices/{imei}/step/ranking")
    p80<MobBordResponse> getMonthlyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("month") int month);

    /**
     * The vendor segment is fixed to 20000. target is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/step/daily")
    p80<BaseResponse> setDailyStepTarget(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("target") int target);

    @GET("{vendor}/devices/{imei}/photograph")
    p80<PhotoResponse> getPhotoList(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);


    @GET("20000/devices/{imei}/schedule")
    p80<ScheduleResponse> getDeviceSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * openid goes in the URL query while the other values go in the form body.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/schedule")
    p80<BaseResponse> setDeviceSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("timetable") String timeTable
            , @Field("schedule") String schedule);


    /**
     * Posts to the same operation endpoint as the setters above, with the vendor segment fixed to
     * 20000 instead of passed in.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/operation")
    p80<BaseResponse> setFlowerOption(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opFlower") int opFlower);

    @GET("20000/devices/{imei}/studentInfo")
    p80<StudentInfoResponse> getStudentInfo(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid);

    /**
     * As with setDeviceSchedule, openid goes in the query and the rest in the form body.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/studentInfo")
    p80<BaseResponse> setStudentInfo(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("schoolName") String schoolName
            , @Field("className") String className
            , @Field("sno") String sno
            , @Field("contactPhone") String contactPhone);

    /**
     * Same query as getDeviceMessageInfo, on the fixed 20000 prefix instead of getway.
     */
    @GET("20000/devices/{imei}")
    p80<DeviceMsgResponse> getDeviceMsgDetail(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * Same path as getDeviceInfo, but parsed as DeviceMsgResponse.
     */
    @GET("getway/devices/{imei}")
    p80<DeviceMsgResponse> getDeviceMessageInfo(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);


    @GET("getway/devices/healthCode/{imei}")
    p80<HealthCodeResponse> getHealthCode(@Path("imei") String imei, @Query("accesstoken") String accesstoken);

    /**
     * The leading slash resolves this against the host root, while getHealthCode uses a relative
     * path for the same resource. The two reach the same URL only when the base URL has no path of
     * its own.
     */
    @Multipart
    @POST("/getway/devices/healthCode/{imei}")
    p80<HealthCodeResponse> uploadHealthCode(@Path("imei") String imei
            , @Part("accesstoken") RequestBody accesstoken
            , @Part MultipartBody.Part images);


    /**
     * All photo ids travel in one ids query string.
     */
    @DELETE("{vendor}/devices/{imei}/photograph")
    p80<BaseResponse> deletePhotos(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("ids") String ids);

    /**
     * Sends no openid. The Java name packageName maps to the form field "package".
     */
    @FormUrlEncoded
    @POST("getway/app_manager/{imei}")
    p80<BaseResponse> setAppManagerStatus(@Path("imei") String imei
            , @Field("status") String status
            , @Field("accesstoken") String accesstoken
            , @Field("useTime") String useTime
            , @Field("package") String packageName
            , @Field("id") String id);

    @GET("getway/app_manager/{imei}")
    p80<AppListResponse> getAppList(@Path("imei") String imei, @Query("accesstoken") String accesstoken);

    @DELETE("getway/devices/{imei}/mancontact_class")
    p80<BaseResponse> deleteManagedContacts(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("ContactIds") String contactIds);


    @Multipart
    @PUT("getway/devices/{imei}")
    p80<DeviceResponse> updateDevice(@Path("imei") String imei,
                                     @Part("openid") String openid,
                                     @Part("accesstoken") String accesstoken,
                                     @Part MultipartBody.Part avatar);

    /**
     * Map keys become part names, and the image goes as a separate part that must carry its own
     * form-data name.
     */
    @Multipart
    @POST("api/device/update")
    p80<AvatorResponse> updateDeviceAvatar(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part img);

    /**
     * Same endpoint as updateDeviceContactFields, but the part names come from the map keys. A
     * null map or a null value in it makes Retrofit throw instead of skipping that part.
     */
    @Multipart
    @PUT("getway/devices/{imei}/contact")
    p80<DevicesValue> updateDeviceContactForm(@Path("imei") String imei, @PartMap Map<String, RequestBody> map);

    @Multipart
    @PUT("getway/devices/{imei}")
    p80<DevicesValue> updateDeviceWithFile(@Path("imei") String imei, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    @POST("api/device/query/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询系统设置
    p80<GetConfigResponse> getSystemConfig(@Body GetConfigRequest body);

    @POST("api/device/save/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 保存系统设置
    p80<BaseResponse> setSystemConfig(@Body ModifyConfigRequest body);

    @GET("{vendor}/devices/{imei}")
    p80<JuHuoDeviceInfo> getJuHuoDeviceInfo(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @POST("api/systemsetting/pushswitch/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询推送开关
    j11<PushSwitchResponse> queryPushSwitch(@Body PushSwitchRequest body);

    @POST("api/systemsetting/pushswitch/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 更新推送开关
    j11<BaseResponse> updatePushSwitch(@Body PushSwitchRequest body);

    @POST("api/account/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> updateAccountInfo(@Body AccountInfoRequest body);

    @POST("api/device/upgrade")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    j11<GetFirmwareResponse> queryFirmwareUpgrade(@Body GetFirmwareRquest body);

    @GET("getway/certification/{openid}")
    p80<RealNameAuthResponse> getRealNameAuth(@Path("openid") String openid, @Query("accesstoken") String accesstoken);

    @Multipart
    @POST("getway/certification/{openid}")
    p80<BaseResponse> submitRealNameAuth(@Path("openid") String openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("realName") RequestBody realName
            , @Part("IDCard") RequestBody IDCard
            , @Part MultipartBody.Part idCardFront
            , @Part MultipartBody.Part idCardBack);

    /**
     * Unlike the other api/... endpoints, this one has no need-sign or JSON headers. The body goes
     * out with the converter's own media type.
     */
    @POST("api/device/query/contact")
    p80<ContactResponse> queryContact(@Body ContactRequest body);

    /**
     * This is the only method that sets need-token:false. Every other method with need-sign leaves
     * need-token unset.
     */
    @POST("api/account/sendcaptcha")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    // 获取验证码
    j11<BaseResponse> sendCaptcha(@Body SendcaptchaRequestInternal body);

    /**
     * Posts to the same path that queryTrafficUsage reads. type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("getway/inquire/{imei}")
    p80<BaseResponse> requestInquiry(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("type") int type);

    @DELETE("getway/inquire/{imei}")
    p80<TrafficResponse> getTrafficUsage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @GET("getway/inquire/{imei}")
    p80<TrafficResponse> queryTrafficUsage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);


    @POST("api/message/list")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<GetMessageResponse> getMessageList(@Body GetMessageRequest body);

    @POST("api/message/changestatus")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> updateMessageStatus(@Body ReviewMessageRequest body);


    @POST("api/message/sms/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<GetSmsResponse> querySms(@Body GetSmsRequest body);

    @POST("api/message/sms/delete")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> deleteSms(@Body DeleteSmsRequest body);

    @POST("api/message/devicelist")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<GetUnreadMessageResponse> getUnreadMessages(@Body GetUnreadMessageRequest body);

    /**
     * No need-sign or Accept headers here, unlike the other api/message endpoints.
     */
    @POST("api/message/getMessageById")
    p80<SosMessageResponse> getSosMessageById(@Body SosMessageRequest body);

    @POST("api/chat/sendmsg")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<SendTinyChatMessageResponse> sendTinyChatText(@Body SendTextMessageRequest body);

    @POST("api/chat/acceptmsg")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<MessageListResponse> getAcceptedMessages(@Body MessageListRequest body);

    /**
     * No Content-Type is listed here. A fixed Content-Type header would override the multipart
     * body's type and lose its boundary.
     */
    @Multipart
    @POST("api/chat/sendfilemsg")
    @Headers({"need-sign:true", "Accept:application/json"})
    p80<SendTinyChatMessageResponse> sendTinyChatFileMessage(@PartMap Map<String, RequestBody> map,
                                                             @Part MultipartBody.Part body); // 发送文件消息

    @POST("api/chat/list")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<SessionListResponse> getChatSessionList(@Body SessionListRequest body);

    @POST("api/chat/members")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<GetMembersResponse> getChatMembers(@Body GetMembersRequest body);

    @POST("api/chat/message/clear")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> clearChatMessages(@Body ClearMessageRequest body);


    @POST("api/setting/init")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<GetMessageSettingsResponse> initMessageSettings(@Body GetMessageSettingsRequest body);

    @POST("api/setting/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> updateSettings(@Body UpdateSettingRequest body);

    /**
     * Same path as setSystemConfig, but the body is a ModifySleepOnOffRequest. The server receives
     * whatever fields that type serializes.
     */
    @POST("api/device/save/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    p80<BaseResponse> setSleepOnOff(@Body ModifySleepOnOffRequest body);

    /**
     * No need-sign or JSON headers, like queryContact.
     */
    @POST("api/device/query/group")
    p80<MemberInfoResponse> queryGroupMembers(@Body MemberInfoRequest body);

    @POST("api/device/updateState/contact")
    // 更新联系人状态
    p80<BaseResponse> updateContactState(@Body ContactInfoRequest body);

    /**
     * Same body type as updateContactState, and also without need-sign headers. Only the path
     * differs.
     */
    @POST("api/device/saveOrUpdate/contact")
    // 新增编辑联系人
    p80<BaseResponse> saveOrUpdateContact(@Body ContactInfoRequest body);
}
