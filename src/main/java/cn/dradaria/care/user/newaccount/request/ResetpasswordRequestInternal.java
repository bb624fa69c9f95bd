package cn.dradaria.care.user.newaccount.request;

import com.google.gson.annotations.Expose;

/**
 * Reset body as the presenters send it: the phone, its SMS code and the encrypted new password.
 */
public class ResetpasswordRequestInternal extends ResetpasswordRequest {
    @Expose
    private String phone;
    @Expose
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
