/*
 * Request body that asks for a verification code. It holds the destination, its type, the code
 * type and two further String fields, filled by setters and turned into JSON by Gson.
 */
package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

public class SendcaptchaRequest {
    @Expose
    private String destination;
    @Expose
    private String destinationType;
    @Expose
    private String jigsawCode;
    @Expose
    private String kid;
    @Expose
    private String verificationCodeType;

    public String getDestination() {
        return destination;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getJigsawCode() {
        return jigsawCode;
    }

    public String getKid() {
        return kid;
    }

    public String getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setJigsawCode(String jigsawCode) {
        this.jigsawCode = jigsawCode;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setVerificationCodeType(String verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }
}
