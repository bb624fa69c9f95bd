/*
 * Describes one bound device as Gson reads it: identity and contact fields, counts of accounts and
 * chat groups, the admin's openid, phone and relationship, a mode and device type, a binding
 * status, a picture string and a list of chat group ids. Each field has a plain getter and setter.
 * Some accessors use camelCase names such as getWatchPicture and getAdminRelationshipIndex while
 * the fields keep snake_case; Gson works on the field names, not these method names.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class DeviceResponse  extends BaseResponse{
    @Expose
    private String imei;
    /**
     * An int here but a String in AllChatInfoResponse.GroupChatDevice, so the two classes cannot
     * share one vendor type as they stand.
     */
    @Expose
    private int vendor;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private int accountNum;
    @Expose
    private int chatGroupNum;
    @Expose
    private String groupid;
    @Expose
    private String admin_openid;
    @Expose
    private String admin_phone;
    @Expose
    private int admin_relationship_index;
    @Expose
    private String admin_relationship_name;
    @Expose

    private String  modeType ;
    @Expose

    private int deviceType ;

    @Expose
    private String binded_status ;

    /**
     * Each entry wraps one chat group id; chatGroupNum is a separate field and is not derived from
     * this list's size.
     */
    @Expose
    private List<GroupId> chatGroupList;



    /**
     * Non-static inner class holding one id string, so creating one outside Gson needs an
     * enclosing instance, as in device.new GroupId().
     */
    public class GroupId{

        @Expose
        private String id;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Reads watch_picture, declared just below; the camelCase accessor name does not change the
     * field Gson maps.
     */
    public String getWatchPicture() {
        return watch_picture;
    }

    public void setWatchPicture(String watch_picture) {
        this.watch_picture = watch_picture;
    }

    @Expose
    private String watch_picture ;

    public int getAccountNum() {
        return accountNum;
    }

    /**
     * Exposes admin_relationship_index under a camelCase name; the matching setter writes the same
     * field.
     */
    public int getAdminRelationshipIndex() {
        return admin_relationship_index;
    }

    public String getAdminRelationshipName() {
        return admin_relationship_name;
    }

    public String getAdmin_openid() {
        return admin_openid;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getAvator() {
        return avator;
    }

    public String getBinded_status() {
        return binded_status;
    }

    public List<GroupId> getChatGroupList() {
        return chatGroupList;
    }

    public int getChatGroupNum() {
        return chatGroupNum;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getImei() {
        return imei;
    }

    public String getModeType() {
        return modeType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getVendor() {
        return vendor;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setAdminRelationshipIndex(int admin_relationship_index) {
        this.admin_relationship_index = admin_relationship_index;
    }

    public void setAdminRelationshipName(String admin_relationship_name) {
        this.admin_relationship_name = admin_relationship_name;
    }

    public void setAdmin_openid(String admin_openid) {
        this.admin_openid = admin_openid;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setBinded_status(String binded_status) {
        this.binded_status = binded_status;
    }

    public void setChatGroupList(List<GroupId> chatGroupList) {
        this.chatGroupList = chatGroupList;
    }

    public void setChatGroupNum(int chatGroupNum) {
        this.chatGroupNum = chatGroupNum;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    /**
     * Prints imei through chatGroupList only; the admin fields, modeType, deviceType,
     * binded_status and watch_picture are left out, so a log line from this does not show them.
     * GroupId defines no toString, so each list entry prints as Object's default class name and
     * hash.
     */
    @Override
    public String toString() {
        return "DeviceResponse{" +
                "imei='" + imei + '\'' +
                ", vendor=" + vendor +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", accountNum=" + accountNum +
                ", chatGroupNum=" + chatGroupNum +
                ", groupid='" + groupid + '\'' +
                ", chatGroupList=" + chatGroupList +
                '}';
    }
}
