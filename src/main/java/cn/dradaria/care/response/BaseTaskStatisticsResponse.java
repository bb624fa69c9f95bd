/*
 * Empty shared parent for the two task statistics responses. @Keep asks code shrinking to leave
 * the class in place.
 */
package cn.dradaria.care.response;

import androidx.annotation.Keep;

import com.lk.baselibrary.base.BaseResponse;

@Keep
public class BaseTaskStatisticsResponse extends BaseResponse {

}
