// Stand-in for the vivo push SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server; only the members the app calls.
package com.vivo.push.ups;

public class TokenResult extends CodeResult {
    private final String token;

    public TokenResult(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
