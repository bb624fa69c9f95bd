package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Asks for an SMS code; verificationCodeType is login, forgetpwd or unbind.
 */
public class SendcaptchaRequestInternal {
    @SerializedField
    private String phone;
    @SerializedField
    private String verificationCodeType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setVerificationCodeType(String verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }
}
