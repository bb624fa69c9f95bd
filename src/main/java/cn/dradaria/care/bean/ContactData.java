package cn.dradaria.care.bean;

import java.util.List;

import unnamed.SerializedField;

/**
 * A watch's contacts by kind.
 */
public class ContactData {
    @SerializedField
    private List<ContactInfo> groupContact;
    @SerializedField
    private List<ContactInfo> normalContact;
    @SerializedField
    private List<ContactInfo> ppContact;

    public List<ContactInfo> getGroupContact() {
        return groupContact;
    }

    public void setGroupContact(List<ContactInfo> groupContact) {
        this.groupContact = groupContact;
    }

    public List<ContactInfo> getNormalContact() {
        return normalContact;
    }

    public void setNormalContact(List<ContactInfo> normalContact) {
        this.normalContact = normalContact;
    }

    public List<ContactInfo> getPpContact() {
        return ppContact;
    }

    public void setPpContact(List<ContactInfo> ppContact) {
        this.ppContact = ppContact;
    }
}
