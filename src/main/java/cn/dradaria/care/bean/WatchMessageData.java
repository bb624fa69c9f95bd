/*
 * Holds one message-centre row as a plain mutable bean whose accessors store and return values
 * without checks. Unlike the sibling beans it has no @Expose annotations, so a Gson set to skip
 * unannotated fields would read none of these fields.
 */
package cn.dradaria.care.bean;

/**
 * One row of the watch message centre. A row without a message is a date header; detail keeps the
 * message's raw content for the click handlers.
 */
public class WatchMessageData {
    /**
     * id, imei and type are plain strings with no defaults; each stays null until its setter runs.
     */
    private String id;
    private String imei;
    private String type;
    private long timestamp;
    private String message;
    private String detail;
    private String location;
    private int scene;
    /**
     * A separate flag, not derived from detail: setting detail leaves it unchanged, so callers
     * must set both to keep them in step.
     */
    private boolean hasDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
