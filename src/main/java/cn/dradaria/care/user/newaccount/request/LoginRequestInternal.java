package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

/**
 * Login body as the presenters send it: loginType "2" with userName and password, or "1" with
 * phone and code. The fields of LoginRequest travel too, left null.
 */
public class LoginRequestInternal extends LoginRequest {
    @Expose
    private String loginType;
    @Expose
    private String userName;
    @Expose
    private String phone;
    @Expose
    private String code;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
