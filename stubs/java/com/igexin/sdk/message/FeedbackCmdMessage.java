// Stand-in for the Getui push SDK (com.igexin, not served by any registry): a message that it hands
// the app (see com.igexin.sdk.PushManager, the stand-in that delivers them); only the members the
// app calls.
package com.igexin.sdk.message;

/** Result of a feedback report. */
public class FeedbackCmdMessage extends GTCmdMessage {
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public FeedbackCmdMessage() {
        super(10006);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
