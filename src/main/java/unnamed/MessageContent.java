/*
 * Holds one push message as public mutable fields, which callers fill either directly or through
 * setters that store values without checks. Besides the message fields, it declares further fields
 * of a published message, and toString prints only the first group.
 */
package unnamed;

public class MessageContent {

    public PacketHeader flag;
    public long messageId;
    public String packageName;
    public int type;
    public String title;
    public String description;
    public String content;
    public int notifyId;
    public int notifyType;
    public int trigger;

    /**
     * All three start false. silent, like flag and trigger, has no setter and is changed only by
     * assigning the field.
     */
    public boolean ongoing = false;
    public boolean clearable = false;
    public boolean silent = false;

    public String extra;
    public String apiKey;


    public void setApiKey(String apiKey){

    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClearable(boolean isClearble) {
        this.clearable = isClearble;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * These times are plain longs; only expireTime has a setter, and none of them appear in
     * toString.
     */
    // Fields of a published message that only the publish frame carries.
    public String macAddr;
    public int reserved;
    public String subTitle;
    public byte appIcon;
    public byte activate;
    public byte alertDisplay;
    public long createTime;
    public String key;
    public long sendTime;
    public long expireTime;
    public long receiveTime;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null prints as null, while flag uses
        // PacketHeader's own toString. ongoing, clearable, silent and every field from macAddr on
        // are left out.
        return "MessageContent{" +
                "flag=" + flag +
                ", messageId=" + messageId +
                ", packageName='" + packageName + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", notifyId=" + notifyId +
                ", notifyType=" + notifyType +
                ", trigger=" + trigger +
                ", extra='" + extra + '\'' +
                ", apiKey='" + apiKey + '\'' +
                '}';
    }
}
