/*
 * Request body with one exposed string of SMS ids, which the Alias annotation tags with the name
 * smsMessageId.
 */
package cn.dradaria.care.request;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class DeleteSmsRequest {
    @Expose
    @Alias("smsMessageId")
    private String smsIds;

    public String getSmsIds() {
        return smsIds;
    }

    public void setSmsIds(String smsIds) {
        this.smsIds = smsIds;
    }
}
