/*
 * Holds a watch's contacts in three separate ContactInfo lists: group, normal and pp. Any list is
 * null when the JSON lacks it.
 */
package cn.dradaria.care.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * A watch's contacts by kind.
 */
public class ContactData {
    @Expose
    private List<ContactInfo> groupContact;
    @Expose
    private List<ContactInfo> normalContact;
    @Expose
    private List<ContactInfo> ppContact;

    /**
     * Each getter returns the stored list itself, so a caller's changes to it show here.
     */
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
