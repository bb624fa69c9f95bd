/*
 * Maps a reminder tag from JSON: its id, tag type and shown name, all as strings.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * A reminder tag.
 */
public class ReminderTipInfo {
    @Expose
    private String id;
    /**
     * Holds the kind of tag as text; no values are checked.
     */
    @Expose
    private String tagType;
    @Expose
    private String tagName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
