// Stand-in for the Getui push SDK (com.igexin, not served by any registry). A plain stand-in for
// a push service: it keeps no connection to a vendor server, so no message ever arrives; only the
// members the app calls.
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
