/*
 * Carries two strings from a response, a base URL and an invite token. This class only stores them
 * and never joins them into one value.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class InvitedCodeResponse extends BaseResponse {
    @Expose
    private String baseURL;
    @Expose
    private String inviteToken;

    public String getBaseURL() {
        return baseURL;
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

}
