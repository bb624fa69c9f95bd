/*
 * Holds the fields of one event message as plain getters and setters. Every field is marked
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation maps all of them. Several
 * fields also carry an @Alias annotation from the unnamed package.
 */
package com.lk.baselibrary.mqtt.event;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class FamilyEvent {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Alias("phone")
    @Expose
    private String phone;
    @Expose
    private String type;
    /**
     * topic, scene and supportViewDetail are ints that stay 0 when their key is absent. They
     * repeat fields that WatchEvent declares, because this class does not extend it.
     */
    @Expose
    private int topic;
    @Expose
    private int scene;
    @Expose
    private int supportViewDetail;
    @Alias("messageId")
    @Expose
    private String msgId;
    @Alias("attention_id")
    @Expose
    private String attentionId;
    @Alias("relationship_image_id")
    @Expose
    private String relationIndex;
    @Alias("relationship")
    @Expose
    private String relationship;
    @Alias("apply_openid")
    @Expose
    private String applyOpenid;

    public String getApplyOpenid() {
        return applyOpenid;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public String getImei() {
        return imei;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationIndex() {
        return relationIndex;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getScene() {
        return scene;
    }

    public int getSupportViewDetail() {
        return supportViewDetail;
    }

    public int getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setApplyOpenid(String applyOpenid) {
        this.applyOpenid = applyOpenid;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationIndex(String relationIndex) {
        this.relationIndex = relationIndex;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSupportViewDetail(int supportViewDetail) {
        this.supportViewDetail = supportViewDetail;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
