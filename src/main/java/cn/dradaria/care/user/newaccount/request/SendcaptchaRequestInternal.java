package cn.dradaria.care.user.newaccount.request;

import unnamed.SerializedField;

/**
 * Smaller variant of the send-code request that carries only a phone and a code type, both
 * nullable Strings.
 */
public class SendcaptchaRequestInternal {
    @SerializedField
    private String phone;
    @SerializedField
    private String verificationCodeType;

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
}
