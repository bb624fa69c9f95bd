package cn.dradaria.care.activities.turnoff_password;

import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's shutdown password setting as the server returns it.
 */
public class ShutdownPasswordResponse extends BaseResponse {
    private ShutdownVoData data;

    public ShutdownVoData getData() {
        return data;
    }
}
