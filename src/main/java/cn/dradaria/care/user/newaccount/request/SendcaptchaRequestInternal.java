package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

/**
 * Smaller variant of the send-code request: a phone and a code type, and the account's token when
 * a signed-in user asks for the code; all nullable Strings.
 */
public class SendcaptchaRequestInternal {
    @Expose
    private String phone;
    @Expose
    private String verificationCodeType;
    @Expose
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
