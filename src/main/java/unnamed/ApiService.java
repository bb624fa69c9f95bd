/*
 * Declares the backend HTTP calls as a Retrofit interface, one abstract method per request, with
 * no logic of its own. Retrofit builds the implementation. The method annotation picks the verb
 * and relative path, and each parameter annotation says where its value goes: URL path, query
 * string, form field, multipart part, or a body produced by the converter. Every method returns an
 * RxJava 3 Observable, so nothing is sent until something subscribes; with the standard RxJava 3
 * call adapter, a network failure or non-2xx status arrives as onError. Several endpoints are
 * reachable through more than one method, which differ only in fields sent, encoding or response
 * type.
 */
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
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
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
import cn.dradaria.care.request.ViewAlbumReq;
import cn.dradaria.care.response.CommonAlbumResponse;
import cn.dradaria.care.response.NewUserInfoResponse;
import cn.dradaria.care.user.newaccount.request.CheckVrCodeRequest;
import cn.dradaria.care.user.newaccount.request.DestoryAccountRequest;
import cn.dradaria.care.user.newaccount.request.LoginRequestInternal;
import cn.dradaria.care.user.newaccount.request.LogoutRequest;
import cn.dradaria.care.user.newaccount.request.QueryAccountRequest;
import cn.dradaria.care.user.newaccount.request.ResetpasswordRequestInternal;
import cn.dradaria.care.user.newaccount.response.LoginResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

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

    /**
     * Lists messages across all chat groups of the account. Both credentials go in the query
     * string, and a null one is dropped from the URL rather than sent empty.
     */
    @GET("getway/chatGroups/message")
    Observable<AllChatInfoResponse> getAllChatGroupInfo(@Query("openid") String openid
            , @Query("accesstoken") String accessToken);

    /**
     * Pages through one-to-one messages with the device whose imei fills the path. Because the
     * imei is percent-encoded, a slash in it cannot split the path. sort, page and num are
     * primitives, so they always appear in the URL, even as 0. query is left out when null.
     */
    @GET("getway/single/{imei}/message")
    Observable<GetChatResponse> getSingleChatMessages(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("sort") int sort
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);

    /**
     * Group counterpart of getSingleChatMessages. It sends the same five query parameters, keyed
     * by groupid in the path instead of an imei.
     */
    @GET("getway/chatGroups/{groupid}/message")
    Observable<GetChatResponse> getGroupChatMessages(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("sort") int sort
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);

    /**
     * The text goes in a body serialized by the Retrofit converter, and nothing but the path is
     * placed on the URL. sendSingleMediaMessage posts to this same URL as multipart, so the two
     * differ only in encoding and fields.
     */
    @POST("getway/single/{imei}/message")
    Observable<SendMessageResponse> sendSingleTextMessage(@Path("imei") String imei, @Body SendTextBody body);

    @POST("getway/chatGroups/{groupid}/message")
    Observable<SendMessageResponse> sendGroupTextMessage(@Path("groupid") String groupid, @Body SendTextBody body);

    /**
     * Multipart form. Each named RequestBody becomes a form-data part with that name. The unnamed
     * file part carries its own name and filename inside MultipartBody.Part, which is why its
     * annotation has no value.
     */
    @Multipart
    @POST("getway/single/{imei}/message")
    Observable<SendMessageResponse> sendSingleMediaMessage(@Path("imei") String imei
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accessToken
            , @Part("type") RequestBody type
            , @Part("duration") RequestBody duration
            , @Part MultipartBody.Part file);

    /**
     * Group version of sendSingleMediaMessage with the same five parts. A null RequestBody is
     * skipped, so passing null for duration sends only four parts.
     */
    @Multipart
    @POST("getway/chatGroups/{groupid}/message")
    Observable<SendMessageResponse> sendGroupMediaMessage(@Path("groupid") String groupid
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accessToken
            , @Part("type") RequestBody type
            , @Part("duration") RequestBody duration
            , @Part MultipartBody.Part file);

    /**
     * Deletes one message by id. msgType is a primitive int, so the type parameter is always sent,
     * even when it is 0.
     */
    @DELETE("getway/single/{imei}/message")
    Observable<BaseResponse> deleteSingleMessage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("type") int msgType
            , @Query("id") String id);

    /**
     * Same query shape as deleteSingleMessage, addressed by groupid.
     */
    @DELETE("getway/chatGroups/{groupid}/message")
    Observable<BaseResponse> deleteGroupMessage(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accessToken
            , @Query("type") int msgType
            , @Query("id") String id);

    /**
     * Takes no arguments and sends no credentials at all.
     */
    @GET("getway/accounts/country")
    Observable<CountryBean> getCountryList();

    /**
     * Form-encoded reset keyed by phone, code and country_code. It overloads the resetPassword
     * near the end, which posts a JSON object to a different endpoint. Java picks between the two
     * by argument types alone: int, String, String, String selects this one.
     */
    @FormUrlEncoded
    @POST("getway/accounts/newResetPassword")
    Observable<BaseResponse> resetPassword(@Field("country_code") int country_code
            , @Field("password") String password
            , @Field("phone") String phone
            , @Field("code") String code);

    /**
     * PUT that carries the openid twice, once filling the path and once as a form field named
     * openid. Retrofit does not link the two values, so a caller can pass different strings.
     * updateAccountProfile uses the same verb and URL but sends multipart instead of a form.
     */
    @FormUrlEncoded
    @PUT("getway/accounts/{openid}")
    Observable<BaseResponse> changePassword(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("password") String oldPassword
            , @Field("newPassword") String newPassword);

    /**
     * Multipart variant of the accounts/{openid} PUT. name and phone are prebuilt RequestBody
     * parts, and a null one is omitted from the form, so this call can change a single field.
     */
    @Multipart
    @PUT("getway/accounts/{openid}")
    Observable<AlterContactResponse> updateAccountProfile(@Path("openid") String openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}>/report")
    Observable<BaseResponse> reportAccount(@Path("openid") String openid
            , @Field("content") String content
            , @Field("reportID") String reportedOpenid);

    /**
     * Same form as reportAccount plus the access token as a fourth field, posted to a path ending
     * in report2.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}>/report2")
    Observable<BaseResponse> reportAccountWithToken(@Path("openid") String openid
            , @Field("content") String content
            , @Field("reportID") String reportedOpenid
            , @Field("accesstoken") String accessToken);

    /**
     * Reads the device Wi-Fi settings. Retrofit appends queries in parameter order, so the URL
     * reads accesstoken then openid; this order only changes how the URL looks.
     */
    @GET("getway/devices/{imei}/wifi")
    Observable<WiFiResponse> getDeviceWifi(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid);

    /**
     * The SSID is sent in a form field called name, not ssid. All four fields are Strings, so a
     * null one is dropped from the body instead of being sent blank.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/wifi")
    Observable<BaseResponse> setDeviceWifi(@Path("imei") String imei
            , @Field("accesstoken") String accesstoken
            , @Field("openid") String openid
            , @Field("name") String ssid
            , @Field("password") String password);

    /**
     * contactArray is posted as one opaque string in the field contact_arry, and its format is
     * left entirely to the caller. deleteManagedContacts removes entries on the same path through
     * a ContactIds query.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/mancontact_class")
    Observable<BaseResponse> setManagedContacts(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("contact_arry") String contactArray);

    /**
     * GET with only the path value, so no openid or token is attached. getDeviceBasicInfo sends
     * the same request with an openid query added. getDeviceMessageInfo adds the token and parses
     * the reply as DeviceMsgResponse instead.
     */
    @GET("getway/devices/{imei}")
    Observable<DeviceResponse> getDeviceInfo(@Path("imei") String imei);

    @GET("getway/devices/{imei}")
    Observable<DeviceResponse> getDeviceBasicInfo(@Path("imei") String imei
            , @Query("openid") String openid);

    /**
     * Multipart PUT with seven named parts. Any null RequestBody is skipped, so passing null for
     * relationshipImageId sends the other six parts unchanged.
     */
    @Multipart
    @PUT("getway/devices/{imei}/contact")
    Observable<AlterContactResponse> updateDeviceContactFields(@Path("imei") String imei
            , @Part("openid") RequestBody openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("id") RequestBody id
            , @Part("phone") RequestBody phone
            , @Part("name") RequestBody name
            , @Part("type") RequestBody type
            , @Part("relationship_image_id") RequestBody relationshipImageId);

    /**
     * Form POST on the contact path. relationship_image_id is a primitive int and is always
     * present, while a null String field is dropped.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contact")
    Observable<BaseResponse> addDeviceContact(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("name") String name
            , @Field("phone") String phone
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of the base
     * URL's path. With a base ending in /app/, the request goes to /API/devices/family, not
     * /app/API/devices/family. Here the imei is a form field, not a path segment.
     */
    @FormUrlEncoded
    @PUT("/API/devices/family")
    Observable<BaseResponse> updateFamilyMember(@Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("number") String number
            , @Field("name") String name
            , @Field("type") String type
            , @Field("id") String id
            , @Field("phone") String phone);

    /**
     * openid and accesstoken are plain Strings, so Retrofit runs them through its converter to
     * build those parts. name and phone arrive as ready RequestBody values. Four methods PUT to
     * getway/devices/{imei}, and they differ in which parts they carry and in response type.
     */
    @Multipart
    @PUT("getway/devices/{imei}")
    Observable<DeviceResponse> updateDeviceNameAndPhone(@Path("imei") String imei
            , @Part("openid") String openid
            , @Part("accesstoken") String accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone);

    /**
     * POST counterpart of updateFamilyMember on the same root-relative path. It sends the same
     * fields except id.
     */
    @FormUrlEncoded
    @POST("/API/devices/family")
    Observable<BaseResponse> addFamilyMember(@Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("number") String number
            , @Field("name") String name
            , @Field("type") String type
            , @Field("phone") String phone);

    /**
     * Same parts as updateDeviceNameAndPhone, plus an avatar file part that carries its own name.
     */
    @Multipart
    @PUT("getway/devices/{imei}")
    Observable<DeviceResponse> updateDeviceWithProfile(@Path("imei") String imei
            , @Part("openid") String openid
            , @Part("accesstoken") String accesstoken
            , @Part("name") RequestBody name
            , @Part("phone") RequestBody phone
            , @Part MultipartBody.Part avatar);

    /**
     * DELETE and POST share this path. This DELETE sends openids in the query string, while
     * setVideoUserList sends it in the form body.
     */
    @DELETE("getway/devices/{imei}/video_user_list")
    Observable<BaseResponse> deleteVideoUserList(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("openids") String openids);

    @FormUrlEncoded
    @POST("getway/devices/{imei}/video_user_list")
    Observable<BaseResponse> setVideoUserList(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("openids") String openids);

    /**
     * Form POST with only the two credentials. getLastLocation near the end builds an identical
     * request under another name.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/location/last")
    Observable<BaseResponse> requestLastLocation(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken);

    /**
     * Lists the devices linked to the account named in the path. The token is the only query
     * parameter.
     */
    @GET("getway/accounts/{openid}/related-device")
    Observable<RelatedDeviceResponse> getRelatedDevices(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * Form POST linking an imei to the account. The same URL also serves uploadRelatedDevice
     * (multipart) and bindRelatedDevice (a form with vendor and authcode), so the three requests
     * differ only in their bodies.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    Observable<AddDevicesResponse> addRelatedDevice(@Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * Each map entry becomes a form-data part named by its key, emitted in the map's iteration
     * order, followed by the file part. A null value in the map makes Retrofit throw when the
     * request is built.
     */
    @Multipart
    @POST("getway/accounts/{openid}/related-device")
    Observable<AddDevicesResponse> uploadRelatedDevice(@Path("openid") String openid, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * vendor is a form field here, not a path segment as in the {vendor} operation URLs. Where a
     * parameter appears in the signature does not change the URL; it only sets the order of fields
     * in the body.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    Observable<DeviceResponse> bindRelatedDevice(@Field("vendor") int vendor
            , @Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("authcode") String authcode
            , @Field("imei") String imei
            , @Field("name") String name
            , @Field("phone") String phone);

    /**
     * Both openid values are sent, one filling the path and one as a query. For example, with
     * openid "a", token "t" and imei "1", this becomes DELETE
     * getway/accounts/a/related-device?openid=a&accesstoken=t&imei=1. removeRelatedDevice sends
     * the same request without the query openid. unbindDevice repeats this exact shape.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Observable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid
            , @Query("openid") String userOpenid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    @DELETE("getway/accounts/{openid}/related-device")
    Observable<BaseResponse> removeRelatedDevice(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    /**
     * Fetches categories together with their titles in one call. getHotQuestionTitles narrows the
     * result to one category id placed in the path.
     */
    @GET("getway/categorys_and_titles")
    Observable<HoTQuestionResponse> getHotQuestionCategories(@Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @GET("getway/titles/{categoryid}")
    Observable<HoTQuestionResponse> getHotQuestionTitles(@Path("categoryid") String categoryid
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * Form POST asking to bind to an imei. It names the admin account and the requester's phone
     * and relationship. relationship_image_id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/apply_bind")
    Observable<BaseResponse> applyBindDevice(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("admin_openid") String adminOpenid
            , @Field("my_phone") String myPhone
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * agree is a primitive int, so it is always sent. respondAttentionWithPermissions posts to the
     * same URL with permissions, relationship and relationship_image_id added.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    Observable<BaseResponse> respondAttentionRequest(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("id") String id
            , @Field("agree") int agree);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    Observable<BaseResponse> respondAttentionWithPermissions(@Path("openid") String openid
            , @Field("openid") String userOpenid
            , @Field("accesstoken") String accesstoken
            , @Field("imei") String imei
            , @Field("id") String id
            , @Field("agree") int agree
            , @Field("permissions") String permissions
            , @Field("relationship") String relationship
            , @Field("relationship_image_id") int relationshipImageId);

    /**
     * Missed calls for the account in the path. The token is the only query.
     */
    @GET("getway/accounts/{openid}/missedCall")
    Observable<MissCallResponse> getMissedCalls(@Path("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * DELETE under accounts/{imei}/video with the id sent as video_id. checkVideoHangUp names its
     * key videoid, and each key goes out exactly as written.
     */
    @DELETE("getway/accounts/{imei}/video")
    Observable<BaseResponse> deleteVideoCall(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("video_id") String videoId);

    /**
     * callType is a boxed Integer, so a null value leaves it out of the URL instead of sending 0.
     * The other query values are Strings and are likewise omitted when null.
     */
    @GET("getway/accounts/{imei}/video")
    Observable<VideoCallResponse> getVideoCallInfo(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid
            , @Query("uuid") String uuid
            , @Query("callType") Integer callType);

    /**
     * Sends no access token, only the path openid and the videoid query.
     */
    @GET("getway/accounts/{openid}/isHangUp")
    Observable<BaseResponse> checkVideoHangUp(@Path("openid") String openid
            , @Query("videoid") String videoId);

    /**
     * Form POST carrying just the imei. No token or query is added.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/after")
    Observable<DeviceResponse> queryAfterSaleDevice(@Path("openid") String openid
            , @Field("imei") String imei);

    /**
     * package, packageVersion and channel are sent as query keys. package is a Java keyword, which
     * is why the parameter is named packageName. getInviteCode declares the identical request.
     */
    @GET("getway/chatGroups/{groupid}/inviteToken")
    Observable<InvitedCodeResponse> getGroupInviteToken(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("package") String packageName
            , @Query("packageVersion") String packageVersion
            , @Query("channel") String channel);

    /**
     * Posts groupid and inviteToken as form fields along with the token. The account is taken from
     * the path.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-chat-group")
    Observable<GroupIdResponse> bindChatGroup(@Path("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("groupid") String groupid
            , @Field("inviteToken") String inviteToken);

    /**
     * Sends only the package name and version as queries, with no credentials.
     */
    @GET("getway/update/android")
    Observable<UpdateBean> checkAndroidUpdate(@Query("package") String packageName
            , @Query("packageVersion") String packageVersion);

    //////////////////////////////////Device Control APIs///////////////////////////////////////////
    @FormUrlEncoded
    @POST("getway/timing_switch/{imei}")
    Observable<BaseResponse> setTimingSwitch(@Path("imei") String imei, @Field("accesstoken") String accesstoken
            , @Field("openid") String openid
            , @Field("startTime") String startTime
            , @Field("endTime") String endTime
            , @Field("switch") int switchValue);

    /**
     * GET on the URL that setTimingSwitch posts to. Here both credentials travel as queries
     * instead of form fields.
     */
    @GET("getway/timing_switch/{imei}")
    Observable<TimeShutResponse> getTimingSwitch(@Path("imei") String imei, @Query("accesstoken") String accesstoken, @Query("openid") String openid);

    /**
     * Six methods post to this operation URL: this one and the five below. Each sends openid,
     * accesstoken and its own op fields, and this one adds opMonitorPhone beside opMonitor. The
     * int vendor is written into the first path segment. For example, setDeviceVolume(7, "123", o,
     * t, 3) sends POST 7/devices/123/operation with the form
     * openid=o&accesstoken=t&opSettingVolume=3.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setDeviceMonitor(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opMonitor") int opmonitor
            , @Field("opMonitorPhone") String phone);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setDevicePowerOff(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opPowerOff") int opPowerOff);

    /**
     * opReset is a primitive int, so the field is always sent; the value is whatever the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> resetDevice(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opReset") int opReset);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setDeviceVolume(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opSettingVolume") int opSettingVolume);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setDevicePhotoOption(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opPhoto") int opPhoto);

    /**
     * Same operation URL, carrying the single field opRejectStrangeCall.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Observable<BaseResponse> setRejectStrangeCall(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opRejectStrangeCall") int opRejectStrangeCall);

    /**
     * The first path segment is fixed at 20000 instead of being passed in. This read therefore
     * matches the {vendor} operation URL only when vendor is that value.
     */
    @GET("20000/devices/{imei}/operation")
    Observable<MonitorRespones> getDeviceOperationStatus(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * imei is declared last but still fills the path. Retrofit places path values by their
     * annotation name, not by parameter position.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    Observable<BaseResponse> requestAuthCode(@Path("vendor") int vendor
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Path("imei") String imei);

    /**
     * POST with only path values. Retrofit sends an empty request body, and no credentials are
     * attached.
     */
    @POST("{vendor}/devices/{imei}/authcode")
    Observable<BaseResponse> getAuthCode(@Path("vendor") int vendor, @Path("imei") String imei);


    /**
     * Same DELETE as deleteRelatedDevice plus a code query. When code is null it is dropped, and
     * the request becomes identical to deleteRelatedDevice.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Observable<BaseResponse> unbindRelatedDeviceByCode(@Path("openid") String openid
            , @Query("openid") String userOpenid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei
            , @Query("code") String code);

    /**
     * Form POST with cmd and frequency. setHeartTemperatureSwitch posts to the same URL; when its
     * switch is null, it sends exactly these fields.
     */
    @FormUrlEncoded
    @POST("getway/heart_temperature/{imei}")
    Observable<TempOrHeartResponse> requestHeartTemperature(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("cmd") String cmd
            , @Field("frequency") String frequency);

    /**
     * GET on the same path that selects records using cmd and date as queries.
     */
    @GET("getway/heart_temperature/{imei}")
    Observable<TempOrHeartResponse> getHeartTemperatureRecords(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("cmd") String cmd
            , @Query("date") String date);

    /**
     * switch_ is a boxed Integer, so a null value omits the switch field. switch cannot be a Java
     * identifier, hence the trailing underscore.
     */
    @FormUrlEncoded
    @POST("getway/heart_temperature/{imei}")
    Observable<BaseResponse> setHeartTemperatureSwitch(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("cmd") String cmd
            , @Field("switch") Integer switch_
            , @Field("frequency") String frequency);

    /**
     * JSON endpoint. The converter serializes the request object as the body. need-sign is added
     * as a literal header, which Retrofit itself gives no meaning.
     */
    @POST("api/sport/aim")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询计步目标(获取计步目标)
    Observable<QuerySetStepResponse> querySetSportStep(@Body QuerySetSportStepRequest request);

    /**
     * Reuses QuerySetSportStepRequest from querySetSportStep; only the path and response type
     * change.
     */
    @POST("api/sport/query/daily")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    //查询一天的步数信息
    Observable<QueryDayilyStepResponse> queryDailySteps(@Body QuerySetSportStepRequest request);

    /**
     * Same request class as the two calls above, posted to the week path.
     */
    @POST("api/sport/query/week")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    //查询一周的步数信息
    Observable<QueryWeekStepResponse> queryWeeklySteps(@Body QuerySetSportStepRequest request);

    @Deprecated
    @GET("{vendor}/devices/{imei}/step/daily")
    Observable<MicPacerResponse> getDailyStepRecord(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("date") String date
            , @Query("startDate") String startDate);

    /**
     * Three ranking methods share this URL and differ only in which query key they set. Here day
     * is a String, omitted when null. week and month below are ints and are therefore always sent.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Observable<MobBordResponse> getDailyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("day") String day);

    @GET("{vendor}/devices/{imei}/step/ranking")
    Observable<MobBordResponse> getWeeklyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("week") int week);

    @GET("{vendor}/devices/{imei}/step/ranking")
    Observable<MobBordResponse> getMonthlyStepRanking(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("month") int month);

    /**
     * Vendor segment fixed at 20000. target is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/step/daily")
    Observable<BaseResponse> setDailyStepTarget(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("target") int target);

    /**
     * Paged photo list. deletePhotos uses the same path with DELETE and an ids query.
     */
    @GET("{vendor}/devices/{imei}/photograph")
    Observable<PhotoResponse> getPhotoList(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("page") int page
            , @Query("num") int num
            , @Query("query") String query);


    @GET("20000/devices/{imei}/schedule")
    Observable<ScheduleResponse> getDeviceSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @FormUrlEncoded
    @POST("20000/devices/{imei}/schedule")
    Observable<BaseResponse> setDeviceSchedule(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("timetable") String timeTable
            , @Field("schedule") String schedule);


    /**
     * Posts a single opFlower field to the fixed-vendor operation URL that
     * getDeviceOperationStatus reads.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/operation")
    Observable<BaseResponse> setFlowerOption(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("opFlower") int opFlower);

    @GET("20000/devices/{imei}/studentInfo")
    Observable<StudentInfoResponse> getStudentInfo(@Path("imei") String imei
            , @Query("accesstoken") String accesstoken
            , @Query("openid") String openid);

    /**
     * As in setDeviceSchedule, openid goes in the query and the remaining values are form fields,
     * each dropped when null.
     */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/studentInfo")
    Observable<BaseResponse> setStudentInfo(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("schoolName") String schoolName
            , @Field("className") String className
            , @Field("sno") String sno
            , @Field("contactPhone") String contactPhone);

    /**
     * Same response type as getDeviceMessageInfo. The two differ only in the first path segment:
     * 20000 here, getway there.
     */
    @GET("20000/devices/{imei}")
    Observable<DeviceMsgResponse> getDeviceMsgDetail(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @GET("getway/devices/{imei}")
    Observable<DeviceMsgResponse> getDeviceMessageInfo(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);


    /**
     * Relative path, unlike uploadHealthCode, whose leading slash resolves from the host root.
     * When the base URL has a path, the two calls reach different locations.
     */
    @GET("getway/devices/healthCode/{imei}")
    Observable<HealthCodeResponse> getHealthCode(@Path("imei") String imei, @Query("accesstoken") String accesstoken);

    /**
     * The leading slash resolves this against the host root, so any path in the base URL is
     * dropped.
     */
    @Multipart
    @POST("/getway/devices/healthCode/{imei}")
    Observable<HealthCodeResponse> uploadHealthCode(@Path("imei") String imei
            , @Part("accesstoken") RequestBody accesstoken
            , @Part MultipartBody.Part images);


    /**
     * ids is sent as one string. Retrofit percent-encodes it, so the caller passes it unencoded.
     */
    @DELETE("{vendor}/devices/{imei}/photograph")
    Observable<BaseResponse> deletePhotos(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("ids") String ids);

    /**
     * package is a Java keyword, hence packageName. Every field is a String, and a null one is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("getway/app_manager/{imei}")
    Observable<BaseResponse> setAppManagerStatus(@Path("imei") String imei
            , @Field("status") String status
            , @Field("accesstoken") String accesstoken
            , @Field("useTime") String useTime
            , @Field("package") String packageName
            , @Field("id") String id);

    /**
     * Only the token is sent, with no openid.
     */
    @GET("getway/app_manager/{imei}")
    Observable<AppListResponse> getAppList(@Path("imei") String imei, @Query("accesstoken") String accesstoken);

    /**
     * The query key is ContactIds with a capital C, written exactly as the server receives it.
     */
    @DELETE("getway/devices/{imei}/mancontact_class")
    Observable<BaseResponse> deleteManagedContacts(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("ContactIds") String contactIds);


    /**
     * Avatar-only PUT. As in updateDeviceNameAndPhone, openid and accesstoken are Strings that
     * pass through the converter.
     */
    @Multipart
    @PUT("getway/devices/{imei}")
    Observable<DeviceResponse> updateDevice(@Path("imei") String imei,
                                     @Part("openid") String openid,
                                     @Part("accesstoken") String accesstoken,
                                     @Part MultipartBody.Part avatar);

    /**
     * Multipart POST with a part map and an image part, and no need-sign header. editChildInfo
     * declares the identical request.
     */
    @Multipart
    @POST("api/device/update")
    Observable<AvatorResponse> updateDeviceAvatar(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part img);

    /**
     * The map keys become the part names, so the map alone decides which contact fields are sent.
     * updateContact declares the identical request.
     */
    @Multipart
    @PUT("getway/devices/{imei}/contact")
    Observable<DevicesValue> updateDeviceContactForm(@Path("imei") String imei, @PartMap Map<String, RequestBody> map);

    /**
     * Part map plus one file on the device PUT. It returns DevicesValue, unlike the other three
     * PUTs on this path.
     */
    @Multipart
    @PUT("getway/devices/{imei}")
    Observable<DevicesValue> updateDeviceWithFile(@Path("imei") String imei, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    /**
     * getConfig near the end builds the identical request.
     */
    @POST("api/device/query/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询系统设置
    Observable<GetConfigResponse> getSystemConfig(@Body GetConfigRequest body);

    /**
     * setSleepOnOff and modifyConfig also post to this URL, setSleepOnOff with a different body
     * class.
     */
    @POST("api/device/save/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 保存系统设置
    Observable<BaseResponse> setSystemConfig(@Body ModifyConfigRequest body);

    /**
     * The int vendor fills the first path segment, and the reply is parsed into JuHuoDeviceInfo.
     */
    @GET("{vendor}/devices/{imei}")
    Observable<JuHuoDeviceInfo> getJuHuoDeviceInfo(@Path("vendor") int vendor
            , @Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    /**
     * Query and update share PushSwitchRequest; only the path and response type differ.
     */
    @POST("api/systemsetting/pushswitch/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 查询推送开关
    Observable<PushSwitchResponse> queryPushSwitch(@Body PushSwitchRequest body);

    @POST("api/systemsetting/pushswitch/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    // 更新推送开关
    Observable<BaseResponse> updatePushSwitch(@Body PushSwitchRequest body);

    @POST("api/account/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> updateAccountInfo(@Body AccountInfoRequest body);

    @POST("api/device/upgrade")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetFirmwareResponse> queryFirmwareUpgrade(@Body GetFirmwareRquest body);

    @GET("getway/certification/{openid}")
    Observable<RealNameAuthResponse> getRealNameAuth(@Path("openid") String openid, @Query("accesstoken") String accesstoken);

    /**
     * Two file parts, front and back, each carrying its own part name. realName and IDCard are
     * prebuilt RequestBody text parts.
     */
    @Multipart
    @POST("getway/certification/{openid}")
    Observable<BaseResponse> submitRealNameAuth(@Path("openid") String openid
            , @Part("accesstoken") RequestBody accesstoken
            , @Part("realName") RequestBody realName
            , @Part("IDCard") RequestBody IDCard
            , @Part MultipartBody.Part idCardFront
            , @Part MultipartBody.Part idCardBack);

    @POST("api/device/query/contact")
    Observable<ContactResponse> queryContact(@Body ContactRequest body);

    /**
     * Carries need-token:false in addition to need-sign. sendVerificationCode builds the identical
     * request.
     */
    @POST("api/account/sendcaptcha")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    // 获取验证码
    Observable<BaseResponse> sendCaptcha(@Body SendcaptchaRequestInternal body);

    /**
     * POST, DELETE and GET all target inquire/{imei}. The verb and this int type field, which is
     * always sent, are what tell them apart.
     */
    @FormUrlEncoded
    @POST("getway/inquire/{imei}")
    Observable<BaseResponse> requestInquiry(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("type") int type);

    /**
     * DELETE that returns TrafficResponse. queryTrafficUsage sends the same queries with GET.
     */
    @DELETE("getway/inquire/{imei}")
    Observable<TrafficResponse> getTrafficUsage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);

    @GET("getway/inquire/{imei}")
    Observable<TrafficResponse> queryTrafficUsage(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken);


    @POST("api/message/list")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetMessageResponse> getMessageList(@Body GetMessageRequest body);

    /**
     * Posts a ReviewMessageRequest to change message status; the reply is read only as a
     * BaseResponse.
     */
    @POST("api/message/changestatus")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> updateMessageStatus(@Body ReviewMessageRequest body);


    @POST("api/message/sms/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetSmsResponse> querySms(@Body GetSmsRequest body);

    @POST("api/message/sms/delete")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> deleteSms(@Body DeleteSmsRequest body);

    @POST("api/message/devicelist")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetUnreadMessageResponse> getUnreadMessages(@Body GetUnreadMessageRequest body);

    @POST("api/message/getMessageById")
    Observable<SosMessageResponse> getSosMessageById(@Body SosMessageRequest body);

    /**
     * Sends chat text as JSON. sendTinyChatFileMessage shares the response type but sends
     * multipart.
     */
    @POST("api/chat/sendmsg")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<SendTinyChatMessageResponse> sendTinyChatText(@Body SendTextMessageRequest body);

    @POST("api/chat/acceptmsg")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<MessageListResponse> getAcceptedMessages(@Body MessageListRequest body);

    @Multipart
    @POST("api/chat/sendfilemsg")
    @Headers({"need-sign:true", "Accept:application/json"})
    Observable<SendTinyChatMessageResponse> sendTinyChatFileMessage(@PartMap Map<String, RequestBody> map,
                                                             @Part MultipartBody.Part body); // 发送文件消息

    @POST("api/chat/list")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<SessionListResponse> getChatSessionList(@Body SessionListRequest body);

    @POST("api/chat/members")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetMembersResponse> getChatMembers(@Body GetMembersRequest body);

    @POST("api/chat/message/clear")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> clearChatMessages(@Body ClearMessageRequest body);


    /**
     * Settings init and update take different request classes and expect different replies.
     */
    @POST("api/setting/init")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetMessageSettingsResponse> initMessageSettings(@Body GetMessageSettingsRequest body);

    @POST("api/setting/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> updateSettings(@Body UpdateSettingRequest body);

    /**
     * Same URL as setSystemConfig, with ModifySleepOnOffRequest as the body, so only the fields of
     * that class are serialized.
     */
    @POST("api/device/save/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> setSleepOnOff(@Body ModifySleepOnOffRequest body);

    /**
     * Declares no need-sign header, and neither do the two contact posts below.
     */
    @POST("api/device/query/group")
    Observable<MemberInfoResponse> queryGroupMembers(@Body MemberInfoRequest body);

    @POST("api/device/updateState/contact")
    // 更新联系人状态
    Observable<BaseResponse> updateContactState(@Body ContactInfoRequest body);

    @POST("api/device/saveOrUpdate/contact")
    // 新增编辑联系人
    Observable<BaseResponse> saveOrUpdateContact(@Body ContactInfoRequest body);

    // The names below are called by screens under other names than the declarations above; they
    // reach the same endpoints.

    @POST("api/device/query/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<GetConfigResponse> getConfig(@Body GetConfigRequest body);

    /**
     * Builds the same request as setSystemConfig.
     */
    @POST("api/device/save/systemconfig")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> modifyConfig(@Body ModifyConfigRequest body);

    /**
     * Identical to requestLastLocation.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/location/last")
    Observable<BaseResponse> getLastLocation(@Path("imei") String imei
            , @Field("openid") String openid
            , @Field("accesstoken") String accesstoken);

    /**
     * Identical to updateDeviceContactForm.
     */
    @Multipart
    @PUT("getway/devices/{imei}/contact")
    Observable<DevicesValue> updateContact(@Path("imei") String imei, @PartMap Map<String, RequestBody> map);

    /**
     * Identical to updateDeviceAvatar.
     */
    @Multipart
    @POST("api/device/update")
    Observable<AvatorResponse> editChildInfo(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part img);

    /**
     * Identical to getGroupInviteToken.
     */
    @GET("getway/chatGroups/{groupid}/inviteToken")
    Observable<InvitedCodeResponse> getInviteCode(@Path("groupid") String groupid
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("package") String packageName
            , @Query("packageVersion") String packageVersion
            , @Query("channel") String channel);

    /**
     * Identical to deleteRelatedDevice.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Observable<BaseResponse> unbindDevice(@Path("openid") String openid
            , @Query("openid") String userOpenid
            , @Query("accesstoken") String accesstoken
            , @Query("imei") String imei);

    /**
     * Identical to sendCaptcha.
     */
    @POST("api/account/sendcaptcha")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> sendVerificationCode(@Body SendcaptchaRequestInternal body);

    /**
     * Password (loginType "2", AES-GCM password) or SMS-code (loginType "1") login.
     */
    @POST("api/account/login")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    Observable<LoginResponse> login(@Body LoginRequestInternal body);

    @POST("api/account/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<NewUserInfoResponse> queryAccount(@Body QueryAccountRequest body);

    @POST("api/account/logout")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> logout(@Body LogoutRequest body);

    /**
     * checkVrCode below builds the identical request.
     */
    @POST("api/account/checkcaptcha")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> checkVerificationCode(@Body CheckVrCodeRequest body);

    @POST("api/account/checkcaptcha")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> checkVrCode(@Body CheckVrCodeRequest body);

    /**
     * Overload of the form-based resetPassword above. Java picks this one when passed a
     * ResetpasswordRequestInternal, and it posts JSON to a different path.
     */
    @POST("api/account/resetpassword")
    @Headers({"need-sign:true", "need-token:false", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> resetPassword(@Body ResetpasswordRequestInternal body);

    /**
     * Registers a push alias and cid for the account named in the path. No token is sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/push")
    Observable<BaseResponse> registerPushParam(@Path("openid") String openid
            , @Field("alias") String alias
            , @Field("cid") String cid);

    /**
     * Posts to push-token with alias and brand, where registerPushParam sends cid instead of
     * brand.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/push-token")
    Observable<BaseResponse> registerToken(@Path("openid") String openid
            , @Field("alias") String alias
            , @Field("brand") String brand);

    /**
     * Five album methods share ViewAlbumReq and CommonAlbumResponse and differ only in path. The
     * request object therefore has to carry whatever each step reads.
     */
    @POST("api/album/access")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<CommonAlbumResponse> applyAlbumAccess(@Body ViewAlbumReq body);

    @POST("api/album/apply")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<CommonAlbumResponse> applyCloudAlbum(@Body ViewAlbumReq body);

    @POST("api/album/authorize")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<CommonAlbumResponse> authorizeAlbum(@Body ViewAlbumReq body);

    @POST("api/album/page")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<CommonAlbumResponse> getAlbumPage(@Body ViewAlbumReq body);

    @POST("api/album/view")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<CommonAlbumResponse> viewAlbum(@Body ViewAlbumReq body);

    /**
     * ids is a JSON array of contact ids, e.g. ["12"].
     */
    @DELETE("getway/devices/{imei}/contact")
    Observable<BaseResponse> deleteContacts(@Path("imei") String imei
            , @Query("openid") String openid
            , @Query("accesstoken") String accesstoken
            , @Query("ids") String ids);

    /**
     * Account removal in steps: step 1 checks the password (AES-GCM) of loginName.
     */
    @POST("api/account/destroy")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> destroyAccount(@Body DestoryAccountRequest body);
}
