package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Holds a base URL and an invite token as separate strings; both stay null until set.
 */
public class InvitedCodeResponse extends BaseResponse {
    @SerializedField
    private String baseURL;
    @SerializedField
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
