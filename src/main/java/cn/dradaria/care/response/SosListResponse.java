/*
 * Holds the list of SosNumber entries from a response in sos. The list is null when absent and is
 * returned by reference.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

import com.google.gson.annotations.Expose;

public class SosListResponse extends BaseResponse {

    @Expose private List<SosNumber> sos;

    public List<SosNumber> getSos() {
        return sos;
    }

    public void setSos(List<SosNumber> sos) {
        this.sos = sos;
    }
}
