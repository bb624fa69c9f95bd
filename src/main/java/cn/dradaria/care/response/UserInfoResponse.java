/*
 * Holds the user's profile values from a response: phone, name, image, email, two keys, several
 * status values, ids, and a wx_name with its wx_status. Field names, Alias names and accessor
 * names do not always match, so a rename must keep all three in step.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class UserInfoResponse extends BaseResponse {

    @Expose private String phone;
    @Expose private String name;
    /**
     * avator carries the alias image, so the field name and its alias differ, while getAvator and
     * setAvator follow the field name.
     */
    @Expose @Alias("image") private String avator;
    @Expose private String email;
    /**
     * juphoonKey and status carry Alias values equal to their own field names.
     */
    @Expose @Alias("juphoonKey") private String juphoonKey;
    @Expose @Alias("status") private int status;
    /**
     * brVideoKey is paired with the alias BRVideoKey and accountStatus with account_status, while
     * their accessors use camelCase.
     */
    @Expose @Alias("BRVideoKey") private String brVideoKey;
    @Expose @Alias("account_status") private int accountStatus;
    /**
     * bairui_id, id, wx_name and wx_status have no Alias and keep their underscore names in both
     * fields and accessors. The int fields status, accountStatus, bairui_id and wx_status read as
     * 0 when absent.
     */
    @Expose private int bairui_id;
    @Expose private String id;
    @Expose private String wx_name;
    @Expose private int wx_status;

    public void setBrVideoKey(String brVideoKey) {
        this.brVideoKey = brVideoKey;
    }

    public String getBrVideoKey() {
        return brVideoKey;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getBairui_id() {
        return bairui_id;
    }

    public void setBairui_id(int bairui_id) {
        this.bairui_id = bairui_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public int getWx_status() {
        return wx_status;
    }

    public void setWx_status(int wx_status) {
        this.wx_status = wx_status;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAvator() {
        return avator;
    }

    public String getEmail() {
        return email;
    }

    public String getJuphoonKey() {
        return juphoonKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJuphoonKey(String juphoonKey) {
        this.juphoonKey = juphoonKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Prints only phone, name, avator and juphoonKey. email, the ids, the statuses, brVideoKey and
     * the wx fields are left out of this text.
     */
    @Override public String toString() {
        return "UserInfoResponse{" +
            "phone='" + phone + '\'' +
            ", name='" + name + '\'' +
            ", avator='" + avator + '\'' +
            ", juphoonKey='" + juphoonKey + '\'' +
            '}';
    }
}
