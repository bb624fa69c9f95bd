package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

/**
 * Holder for one id; it stays null until set.
 */
public class UploadGuardImageRequest {
    @Expose
    private String securityGuardId;

    public String getSecurityGuardId() {
        return this.securityGuardId;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }
}
