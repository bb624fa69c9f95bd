package cn.dradaria.care.user.newaccount.request;

import unnamed.SerializedField;

/**
 * Request body for checking a verification code. Every field is a nullable String with no defaults
 * or checks here, so whatever the caller sets, including null, goes out as is.
 */
public class CheckVrCodeRequest {
    @SerializedField
    private String businessKey;
    @SerializedField
    private String code;
    @SerializedField
    private String destination;
    @SerializedField
    private String destinationType;
    @SerializedField
    private String verificationCodeType;

    public String getBusinessKey() {
        return businessKey;
    }

    public String getCode() {
        return code;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setVerificationCodeType(String verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }
}
