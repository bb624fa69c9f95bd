// Stand-in for the vivo push SDK (not served by any registry); VUpsManager does the vendor's
// service's part. Only the members the app calls.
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
