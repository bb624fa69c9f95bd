/*
 * Declares the server calls for guard rules (electronic fences), common addresses, history
 * trajectories, guard images and the watch Wi-Fi list. Retrofit turns each method into a POST
 * against the path relative to its base URL and serializes the argument as the request body. Each
 * method returns an RxJava Observable that sends the request only once it is subscribed. Response
 * types are specific to each endpoint, while the save, update, add and status-change calls return
 * the plain BaseResponse.
 */
package unnamed;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.request.GetWatchWiFiListRequest;
import com.dorrelix.location.retrofit.request.QueryCommonLocationRequest;
import com.dorrelix.location.retrofit.request.QueryGuardRuleByIdRuquest;
import com.dorrelix.location.retrofit.request.QueryGuardRuleRuquest;
import com.dorrelix.location.retrofit.request.QueryHistoryTrajectoryRequest;
import com.dorrelix.location.retrofit.request.SaveCommonLocationRequest;
import com.dorrelix.location.retrofit.request.SetGuardRuleStatusRuquest;
import com.dorrelix.location.retrofit.response.CommonLocationResponse;
import com.dorrelix.location.retrofit.response.GetWatchWiFiListResponse;
import com.dorrelix.location.retrofit.response.GuardRuleDetilResponse;
import com.dorrelix.location.retrofit.response.HistoryTrajectoryResponse;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleInfoResponse;
import com.dorrelix.location.retrofit.response.UploadGuardImageResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoints. Every JSON call sends the "need-sign" header and JSON Content-Type/Accept
 * headers.
 */
public interface LocationApi {
    /**
     * Creates a guard rule from the full rule detail; updateGuardRule takes the same type.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/save")
    Observable<BaseResponse> saveGuardRule(@Body SecurityGuardRuleDetailInfo info);

    /**
     * Looks up the address data of one guard rule, selected by the id-bearing request.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/queryAddr")
    Observable<GuardRuleDetilResponse> queryGuardRuleAddress(@Body QueryGuardRuleByIdRuquest info);

    /**
     * Queries guard rules and returns their detail records.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/query")
    Observable<SecurityGuardRuleDetilResponse> queryGuardRule(@Body QueryGuardRuleRuquest info);

    /**
     * 锁定电子栅栏初始化推荐常用地址
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/init")
    Observable<SecurityGuardRuleInfoResponse> initGuardRule(@Body  QueryGuardRuleRuquest info);

    /**
     * 获取常用地址推荐
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/init")
    Observable<CommonLocationResponse> initCommonLocation(@Body QueryCommonLocationRequest info);
    /**
     * 保存常用地址列表
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/add")
    Observable<BaseResponse> addCommonLocation(@Body SaveCommonLocationRequest info);

    /**
     * 常用地址列表
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/query")
    Observable<CommonLocationResponse> queryCommonLocation(@Body QueryCommonLocationRequest info);
    /**
     * 常用地址更新
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/update")
    Observable<BaseResponse> updateCommonLocation(@Body SaveCommonLocationRequest info);

    /**
     * Multipart upload: the guard id travels as a text part named securityGuardId and the image as
     * a separate part. No need-sign header and no JSON Content-Type are set, because Retrofit
     * supplies the multipart boundary type itself.
     */
    @Multipart
    @Headers("Accept:application/json")
    @POST("api/file/guard/upload")
    Observable<UploadGuardImageResponse> uploadGuardImage(@Part("securityGuardId") RequestBody guardId, @Part MultipartBody.Part part);

    /**
     * 历史轨迹
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/device/historylocationanalysis")
    Observable<HistoryTrajectoryResponse> queryHistoryTrajectory(@Body QueryHistoryTrajectoryRequest info);

    /**
     * Same body as saveGuardRule but posted to the update path.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/update")
    Observable<BaseResponse> updateGuardRule(@Body SecurityGuardRuleDetailInfo info);


    /**
     * Switches a guard rule's status without sending the whole rule.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/changeStatus")
    Observable<BaseResponse> changeGuardRuleStatus(@Body SetGuardRuleStatusRuquest info);


    /**
     * Fetches the Wi-Fi list reported for a watch device.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/device/wifilist")
    Observable<GetWatchWiFiListResponse> queryWatchWifiList(@Body GetWatchWiFiListRequest info);

}
