/*
 * Carries one device's profile and feature switches as a plain bean, filled from Gson data through
 * its @Expose fields and passed between Android components as a Parcelable. Most members are
 * getters and setters that copy a field without checks. The parcel path covers only a subset:
 * writeToParcel and the protected Parcel constructor move twenty-four values in one fixed order.
 * Every field outside that subset, such as schoolData, the support flags, the video values and
 * countTimeEndMillions, comes back from CREATOR at 0 or null. Gson and parcel coverage differ, so
 * a field can survive one path and not the other.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.bean.LocationBean;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

//设备信息
public class DeviceInfo implements Parcelable {

    //部分字段重命名,和服务端属性对应

    @Expose
    private String imei;
    /**
     * openid is copied as is and parcelled second, right after imei.
     */
    @Expose
    private String openid;

    /**
     * vendor is stored as an int and parcelled third, between the openid and name strings.
     */
    @Expose
    private int vendor;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    /**
     * groupid is the seventh parcel value; singleGroupId further down is a separate field, so the
     * two can hold different ids.
     */
    @Expose
    private String groupid;

    @Expose
    private String sex;
    @Expose
    private String identity;
    @Expose
    private String model;
    private int accountNum;
    private int chatGroupNum;
    //生日
    @Alias(value = "birthday")
    @Expose
    private String birthday;
    //身高
    @Alias(value = "height")
    @Expose
    private String height;
    //体重
    @Alias(value = "weight")
    @Expose
    private String weight;
    //真实姓名
    @Alias(value = "real_name")
    @Expose
    private String realName;

    //学校位置
    @Alias(value = "schoolDic")
    @Expose
    private LocationBean schoolData;
    private String schoolInfo;
    //权限
    @Alias(value = "permissions")
    @Expose
    private String permissions;
    //总步数
    @Alias(value = "step_num")
    @Expose
    private int stepNum;
    //群组总人数
    @Alias(value = "members_num")
    @Expose
    private int membersNum;
    /**
     * 绑定码
     */
    @Alias(value = "bindNo")
    @Expose
    private String bindNo;
    /**
     * 扫码的网址
     */
    @Alias(value = "bindUrl")
    @Expose
    private String bindUrl;
    /**
     * 单聊群组id
     */
    @Alias(value = "single_groupid")
    @Expose
    private String singleGroupId;

    /**
     * 充值功能
     */
    @Alias(value = "support_voucherCenter")
    @Expose
    private int supportRecharge;
    /**
     * 视频通信功能
     */
    @Alias(value = "support_video")
    @Expose
    private int supportVideoCall;
    /**
     * 计步功能
     */
    @Alias(value = "support_step")
    @Expose
    private int supportStep;
    /**
     * 拍照功能
     */
    @Alias(value = "support_photo")
    @Expose
    private int supportPhoto;
    /**
     * 远程寻找设备
     */
    @Alias(value = "support_find")
    @Expose
    private int supportFindDevice;
    /**
     * 流量功能
     */
    @Alias(value = "support_costFlow")
    @Expose
    private int supportFlow;
    /**
     * 奖励花功能
     */
    @Alias(value = "support_flower")
    @Expose
    private int supportReward;
    /**
     * SOS功能
     */
    @Alias(value = "support_sos")
    @Expose
    private int supportSOS;
    /**
     * 安全区域功能
     */
    @Alias(value = "support_safeArea")
    @Expose
    private int supportSafeArea;
    /**
     * 测温功能
     */
    @Alias(value = "support_temperature")
    @Expose
    private int supportTemperature;
    /**
     * 检测心率功能
     */
    @Alias(value = "support_heartRate")
    @Expose
    private int supportHeartRate;
    /**
     * 蓝牙防丢功能
     */
    @Alias(value = "support_BT_Avoid_Losing")
    @Expose
    private int supportBTAvoidLosing;
    /**
     * wifi通信功能
     */
    @Alias(value = "support_wifi")
    @Expose
    private int supportWiFi;



    /*
     *定时开机关机功能
     */
    @Alias(value = "support_timingSwitch")
    @Expose
    private int supportTiming;
    //视频通信时长
    @Expose
    private int videoTime;
    //视频等待时长
    @Expose
    private int waitDuration;
    //视频id
    @Expose
    private String videoId;

    //设备限时截至时间
    @Expose
    private long countTimeEndMillions;

    @Expose
    private int opDialSwitch;

    /*免打扰功能
     */
    @Alias(value = "support_disturb")
    @Expose
    private int supportDisturb;
    /*白名单功能
     */
    @Alias(value = "support_whiteList")
    @Expose
    private int supportWhiteList;
    /*
     *设备类型
     */
    @Expose
    private int deviceType;
    /*
     *家庭成员功能
     */
    @Alias(value = "support_family")
    @Expose
    private int supportFamily;
    @Alias(value = "support_healthCode")
    @Expose
    private int supportHealthCode;
    /*
     *拨打电话功能
     */
    @Alias(value = "support_callPhone")
    @Expose
    private int supportCallPhone;
    /*
     *呼叫监听功能
     */
    @Alias(value = "support_monitor")
    @Expose
    private int supportMonitor;
    /*
     *闹钟功能
     */
    @Alias(value = "support_alarm")
    @Expose
    private int supportAlarm;
    /*
     *用于控制聊天页面的显示
     */
    @Alias(value = "support_chat")
    @Expose
    private int supportChat;


    /**
     * Returns the int as last set by setChatGroupNum or read from a parcel; it is 0 before either.
     */
    public int getChatGroupNum() {
        return chatGroupNum;
    }
    public int getAccountNum() {
        return accountNum;
    }
    /**
     * Returns the stored long unchanged; the class never compares it with the current time, so any
     * expiry check happens in the caller.
     */
    public long getCountTimeEndMillions() {
        return countTimeEndMillions;
    }

    public String getPermissions() {
        return permissions;
    }
    public int getStepNum() {
        return stepNum;
    }
    //群组总人数
    public int getMembersNum() {
        return membersNum;
    }
    /**
     * 绑定码
     */
    public String getBindNo() {
        return bindNo;
    }
    /**
     * 扫码的网址
     */
    public String getBindUrl() {
        return bindUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getSupportHealthCode() {
        return supportHealthCode;
    }

    public void setSupportHealthCode(int supportHealthCode) {
        this.supportHealthCode = supportHealthCode;
    }


    /**
     * The support getters return the raw int from the data; the class does not map it to a
     * boolean, so the caller decides which values mean the feature is on.
     */
    public int getSupportRecharge() {
        return supportRecharge;
    }

    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public int getSupportFlow() {
        return supportFlow;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public int getSupportSOS() {
        return supportSOS;
    }

    public int getSupportSafeArea() {
        return supportSafeArea;
    }

    public int getSupportTemperature() {
        return supportTemperature;
    }

    public int getSupportHeartRate() {
        return supportHeartRate;
    }

    public int getSupportBTAvoidLosing() {
        return supportBTAvoidLosing;
    }

    public int getSupportWiFi() {
        return supportWiFi;
    }

    public int getSupportTiming() {
        return supportTiming;
    }

    /**
     * videoTime and waitDuration are plain ints with no unit or range check here; a value such as
     * -1 is stored and returned unchanged.
     */
    public int getVideoTime() {
        return videoTime;
    }
    public int getWaitDuration() {
        return waitDuration;
    }

    /**
     * Returns null on an object built by the Parcel constructor, since schoolData is not read
     * there.
     */
    public LocationBean getSchoolData() {
        return schoolData;
    }

    public String getSchoolInfo() {
        return schoolInfo;
    }

    public int getOpDialSwitch() {
        return opDialSwitch;
    }

    public int getSupportDisturb() {
        return supportDisturb;
    }

    public int getSupportWhiteList() {
        return supportWhiteList;
    }

    /**
     * singleGroupId is parcelled as the eighteenth value, between schoolInfo and realName.
     */
    public String getSingleGroupId() {
        return singleGroupId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getSupportFamily() {
        return supportFamily;
    }

    public int getSupportCallPhone() {
        return supportCallPhone;
    }

    public int getSupportMonitor() {
        return supportMonitor;
    }

    public int getSupportAlarm() {
        return supportAlarm;
    }

    public int getSupportChat() {
        return supportChat;
    }

    public void setSupportTiming(int supportTiming) {
        this.supportTiming = supportTiming;
    }

    public void setSupportWiFi(int supportWiFi) {
        this.supportWiFi = supportWiFi;
    }

    public void setSupportTemperature(int supportTemperature) {
        this.supportTemperature = supportTemperature;
    }

    public void setSupportHeartRate(int supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public void setSupportBTAvoidLosing(int supportBTAvoidLosing) {
        this.supportBTAvoidLosing = supportBTAvoidLosing;
    }

    /**
     * Stores the given LocationBean reference itself, so later changes to that object show through
     * getSchoolData.
     */
    public void setSchoolData(LocationBean schoolLocation) {
        this.schoolData = schoolLocation;
    }

    public void setSchoolInfo(String schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    public void setOpDialSwitch(int opDialSwitch) {
        this.opDialSwitch = opDialSwitch;
    }

    public void setSupportWhiteList(int supportWhiteList) {
        this.supportWhiteList = supportWhiteList;
    }

    public void setSupportDisturb(int supportDisturb) {
        this.supportDisturb = supportDisturb;
    }

    public void setSingleGroupId(String singleGroupId) {
        this.singleGroupId = singleGroupId;
    }

    public void setSupportRecharge(int supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    public void setSupportReward(int supportReward) {
        this.supportReward = supportReward;
    }

    public void setSupportSOS(int supportSOS) {
        this.supportSOS = supportSOS;
    }

    public void setSupportSafeArea(int supportSafeArea) {
        this.supportSafeArea = supportSafeArea;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setMembersNum(int membersNum) {
        this.membersNum = membersNum;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setSupportChat(int supportChat) {
        this.supportChat = supportChat;
    }

    public void setSupportAlarm(int supportAlarm) {
        this.supportAlarm = supportAlarm;
    }

    public void setSupportMonitor(int supportMonitor) {
        this.supportMonitor = supportMonitor;
    }

    public void setSupportCallPhone(int supportCallPhone) {
        this.supportCallPhone = supportCallPhone;
    }

    public void setSupportFamily(int supportFamily) {
        this.supportFamily = supportFamily;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Accepts any long, including 0 or negative; like the other video and timing values it is not
     * parcelled.
     */
    public void setCountTimeEndMillions(long countTimeEndMillions) {
        this.countTimeEndMillions = countTimeEndMillions;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setChatGroupNum(int chatGroupNum) {
        this.chatGroupNum = chatGroupNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getImei() {
        return imei;
    }

    public String getOpenid() {
        return openid;
    }

    public int getVendor() {
        return vendor;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentity() {
        return identity;
    }

    public String getModel() {
        return model;
    }

    /**
     * Leaves every field at its default of 0 or null until the setters run.
     */
    public DeviceInfo() {
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Lists most fields in one line; schoolData, permissions, stepNum, membersNum, bindNo,
     * bindUrl, singleGroupId, supportFamily, supportHealthCode and supportBTAvoidLosing are left
     * out, and null strings print as the text null.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "imei='" + imei + '\'' +
                ", openid='" + openid + '\'' +
                ", vendor=" + vendor +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", groupid='" + groupid + '\'' +
                ", sex='" + sex + '\'' +
                ", identity='" + identity + '\'' +
                ", model='" + model + '\'' +
                ", accountNum=" + accountNum +
                ", chatGroupNum=" + chatGroupNum +
                ", birthday=" + birthday +
                ", height=" + height +
                ", weight=" + weight +
                ", realName=" + realName +
                ", schoolInfo=" + schoolInfo +
                ", supportVideoCall=" + supportVideoCall +
                ", supportStep=" + supportStep +
                ", supportPhoto=" + supportPhoto +
                ", supportFindDevice=" + supportFindDevice +
                ", supportFlow=" + supportFlow +
                ", supportReward=" + supportReward +
                ", supportRecharge=" + supportRecharge +
                ", supportTemperature=" + supportTemperature +
                ", supportHeartRate=" + supportHeartRate +
                ", supportWiFi=" + supportWiFi +
                ", supportTiming=" + supportTiming +
                ", videoTime=" + videoTime +
                ", waitDuration=" + waitDuration +
                ", videoId='" + videoId + '\'' +
                ", countTimeEndMillions=" + countTimeEndMillions +
                ", opDialSwitch=" + opDialSwitch +
                ", supportWhiteList=" + supportWhiteList +
                ", deviceType=" + deviceType +
                ", supportCallPhone=" + supportCallPhone +
                ", supportMonitor=" + supportMonitor +
                ", supportAlarm=" + supportAlarm +
                ", supportDisturb=" + supportDisturb +
                ", supportSOS=" + supportSOS +
                ", supportSafeArea=" + supportSafeArea +
                ", supportChat=" + supportChat +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-four values in this order, with the flags argument unused; the Parcel
     * constructor reads them back in the same order, so a field added in one place must be added
     * at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // First block of nine values: imei and openid, the vendor int, four strings, then
        // accountNum and chatGroupNum as ints.
        parcel.writeString(imei);
        parcel.writeString(this.openid);
        parcel.writeInt(vendor);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(avator);
        parcel.writeString(groupid);
        parcel.writeInt(accountNum);
        parcel.writeInt(chatGroupNum);

        // Second block of seven: three strings, the deviceType int, then birthday, height and
        // weight as strings.
        parcel.writeString(sex);
        parcel.writeString(identity);
        parcel.writeString(model);
        parcel.writeInt(deviceType);
        parcel.writeString(birthday);
        parcel.writeString(height);
        parcel.writeString(weight);

        // Three strings in a row: schoolInfo, singleGroupId and realName.
        parcel.writeString(schoolInfo);
        parcel.writeString(singleGroupId);
        parcel.writeString(realName);

        // permissions then two ints; swapping stepNum and membersNum here without the same swap in
        // the Parcel constructor would raise no error, since both are int, but each would get the
        // other's value.
        parcel.writeString(permissions);
        parcel.writeInt(stepNum);
        parcel.writeInt(membersNum);

        //绑定码以及绑定地址
        parcel.writeString(bindNo);
        parcel.writeString(bindUrl);
    }

    /**
     * Mirrors writeToParcel; fields not read here keep 0 or null, so for example
     * getSupportVideoCall on a rebuilt object returns 0 whatever the sender held.
     */
    protected DeviceInfo(Parcel in) {
        imei = in.readString();
        openid = in.readString();
        vendor = in.readInt();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        groupid = in.readString();
        accountNum = in.readInt();
        chatGroupNum = in.readInt();

        sex = in.readString();
        identity = in.readString();
        model = in.readString();
        // deviceType is the one int in its block of seven, read fourth just as it was written.
        deviceType = in.readInt();
        birthday = in.readString();
        height = in.readString();
        weight = in.readString();

        schoolInfo = in.readString();
        singleGroupId = in.readString();
        realName = in.readString();

        permissions = in.readString();
        stepNum = in.readInt();
        membersNum = in.readInt();
        //绑定码以及绑定地址
        bindNo = in.readString();
        bindUrl = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild DeviceInfo objects;
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
