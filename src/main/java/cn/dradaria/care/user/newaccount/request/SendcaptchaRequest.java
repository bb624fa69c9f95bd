package cn.dradaria.care.user.newaccount.request;

import unnamed.SerializedField;

/**
 * Request body for sending a verification code. It carries the destination, its type and the code
 * type along with the jigsawCode and kid fields. Every value is a nullable String that is sent as
 * set.
 */
public class SendcaptchaRequest {
    @SerializedField
    private String destination;
    @SerializedField
    private String destinationType;
    @SerializedField
    private String jigsawCode;
    @SerializedField
    private String kid;
    @SerializedField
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
