// Stand-in for the Getui push SDK (com.igexin, not served by any registry): a message that it hands
// the app (see com.igexin.sdk.PushManager, the stand-in that delivers them); only the members the
// app calls.
package com.igexin.sdk.message;

/** Result of a command: sn names the request, code is "0" on success. */
public class BindAliasCmdMessage extends GTCmdMessage {
    private final String sn;
    private final String code;

    public BindAliasCmdMessage(String sn, String code) {
        super(10010);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
