// Stand-in for the Getui push SDK (com.igexin, not served by any registry): a message that it hands
// the app (see com.igexin.sdk.PushManager, the stand-in that delivers them); only the members the
// app calls.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
