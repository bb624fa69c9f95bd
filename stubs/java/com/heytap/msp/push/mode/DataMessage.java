// Stand-in for the OPPO / HeyTap push SDK (not served by any registry); HeytapPushManager does the
// HeyTap service's part. Only the members the app calls.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
