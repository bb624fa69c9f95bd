/*
 * Login request body serialized by Gson. It carries the login name and password plus the other
 * fields the login call takes, all plain Strings that start as null and are set one by one through
 * setters.
 */
package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

public class LoginRequest {
    @Expose
    private String dypwdFlag;
    @Expose
    private String jigsawCode;
    @Expose
    private String kid;
    @Expose
    private String loginName;
    @Expose
    private String mobileType;
    @Expose
    private String password;

    public String getDypwdFlag() {
        return dypwdFlag;
    }

    public String getJigsawCode() {
        return jigsawCode;
    }

    public String getKid() {
        return kid;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getPassword() {
        return password;
    }

    public void setDypwdFlag(String dypwdFlag) {
        this.dypwdFlag = dypwdFlag;
    }

    public void setJigsawCode(String jigsawCode) {
        this.jigsawCode = jigsawCode;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
