package unnamed;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's API as the student-data and welcome screens use it.
 */
public interface CareApi extends NubiaCareApi {

    /** setStudentInfo */
    @FormUrlEncoded
    @POST("20000/devices/{imei}/studentInfo")
    Observable<BaseResponse> saveStudentInfo(@Path("imei") String imei
            , @Query("openid") String openid
            , @Field("accesstoken") String accesstoken
            , @Field("schoolName") String schoolName
            , @Field("className") String className
            , @Field("sno") String sno
            , @Field("contactPhone") String contactPhone);
}
