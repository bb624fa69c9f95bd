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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit endpoints. Every JSON call sends the "need-sign" header and JSON Content-Type/Accept
 * headers. The two guard-rule write calls return ObservableSource rather than RxObservable, so
 * callers must handle both types.
 */
public interface LocationApi {
    /**
     * Creates a guard rule. This and updateGuardRule post the same SecurityGuardRuleDetailInfo
     * body and differ only by path.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/save")
    ObservableSource<BaseResponse> saveGuardRule(@Body SecurityGuardRuleDetailInfo info);

    /**
     * Looks up the address of one guard rule, keyed by the id-based request.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/queryAddr")
    RxObservable<GuardRuleDetilResponse> queryGuardRuleAddress(@Body QueryGuardRuleByIdRuquest info);

    /**
     * Queries guard rules. It takes the same request type as initGuardRule but returns the detail
     * response.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/query")
    RxObservable<SecurityGuardRuleDetilResponse> queryGuardRule(@Body QueryGuardRuleRuquest info);

    /**
     * 锁定电子栅栏初始化推荐常用地址
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/init")
    RxObservable<SecurityGuardRuleInfoResponse> initGuardRule(@Body  QueryGuardRuleRuquest info);

    /**
     * 获取常用地址推荐
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/init")
    RxObservable<CommonLocationResponse> initCommonLocation(@Body QueryCommonLocationRequest info);
    /**
     * 保存常用地址列表
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/add")
    RxObservable<BaseResponse> addCommonLocation(@Body SaveCommonLocationRequest info);

    /**
     * 常用地址列表
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/query")
    RxObservable<CommonLocationResponse> queryCommonLocation(@Body QueryCommonLocationRequest info);
    /**
     * 常用地址更新
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/addr/update")
    RxObservable<BaseResponse> updateCommonLocation(@Body SaveCommonLocationRequest info);

    /**
     * Multipart upload with no need-sign header. Content-Type is left out so the multipart body
     * can supply its own, with the boundary.
     */
    @Multipart
    @Headers("Accept:application/json")
    @POST("api/file/guard/upload")
    RxObservable<UploadGuardImageResponse> uploadGuardImage(@EncodedParam("securityGuardId") RequestBody guardId, @EncodedParam MultipartBody.Part part);

    /**
     * 历史轨迹
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/device/historylocationanalysis")
    RxObservable<HistoryTrajectoryResponse> queryHistoryTrajectory(@Body QueryHistoryTrajectoryRequest info);

    /**
     * Same body as saveGuardRule but posted to the update path. The return type is
     * ObservableSource, like saveGuardRule.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/update")
    ObservableSource<BaseResponse> updateGuardRule(@Body SecurityGuardRuleDetailInfo info);


    /**
     * Switches a guard rule's status. Only a BaseResponse comes back.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/guardrule/changeStatus")
    RxObservable<BaseResponse> changeGuardRuleStatus(@Body SetGuardRuleStatusRuquest info);


    /**
     * Lists the Wi-Fi networks reported for a device.
     */
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    @POST("api/device/wifilist")
    RxObservable<GetWatchWiFiListResponse> queryWatchWifiList(@Body GetWatchWiFiListRequest info);

}
