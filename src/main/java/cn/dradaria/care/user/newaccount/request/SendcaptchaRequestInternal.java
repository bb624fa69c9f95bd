package cn.dradaria.care.user.newaccount.request;

import unnamed.SerializedField;

/**
 * Smaller variant of the send-code request: a phone and a code type, and the account's token when
 * a signed-in user asks for the code; all nullable Strings.
 */
public class SendcaptchaRequestInternal {
    @SerializedField
    private String phone;
    @SerializedField
    private String verificationCodeType;
    @SerializedField
    private String token;

    public String getPhone() {
        return phone;
    }

    public String getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCodeType(String verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
