// Stand-in for the vivo push SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server; only the members the app calls.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "UnvarnishedMessage{message=" + message + "}";
    }
}
