/*
 * Request body for account removal, sent as JSON through Gson. It holds a code, destination type,
 * login name, password, step and token, all set through setters with no checks here.
 */
package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

public class DestoryAccountRequest {
    @Expose
    private String code;
    @Expose
    private String destinationType;
    @Expose
    private String loginName;
    @Expose
    private String password;
    /**
     * Boxed Integer rather than int, so an unset step stays null. With default Gson settings it is
     * then left out of the JSON instead of being sent as 0.
     */
    @Expose
    private Integer step;
    @Expose
    private String token;

    public String getCode() {
        return code;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public Integer getStep() {
        return step;
    }

    public String getToken() {
        return token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
