package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Holder for one id; it stays null until set.
 */
public class UploadGuardImageRequest {
    @SerializedField
    private String securityGuardId;

    public String getSecurityGuardId() {
        return this.securityGuardId;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }
}
