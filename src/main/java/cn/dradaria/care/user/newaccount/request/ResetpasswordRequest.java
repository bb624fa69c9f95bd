/*
 * Password reset request body for Gson. It holds the code, a destination, the new password and two
 * more String fields, all null until set.
 */
package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

public class ResetpasswordRequest {
    @Expose
    private String code;
    @Expose
    private String destination;
    @Expose
    private String jigsawCode;
    @Expose
    private String kid;
    /**
     * Holds the new password as plain text until serialization; nothing here checks its format.
     */
    @Expose
    private String newPassword;

    public String getCode() {
        return code;
    }

    public String getDestination() {
        return destination;
    }

    public String getJigsawCode() {
        return jigsawCode;
    }

    public String getKid() {
        return kid;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setJigsawCode(String jigsawCode) {
        this.jigsawCode = jigsawCode;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
