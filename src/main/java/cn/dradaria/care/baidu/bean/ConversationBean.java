package cn.dradaria.care.baidu.bean;

/**
 * A conversation of the chat screen; its id goes with a report as the reason.
 */
public class ConversationBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
