/*
 * Request body for checking a verification code. It has five String fields, each marked for Gson,
 * that the caller fills through setters before the object is serialized. No field is checked or
 * defaulted here, so any field left unset stays null.
 */
package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

public class CheckVrCodeRequest {
    @Expose
    private String businessKey;
    @Expose
    private String code;
    @Expose
    private String destination;
    @Expose
    private String destinationType;
    @Expose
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
