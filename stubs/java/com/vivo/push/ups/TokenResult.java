// Stand-in for the vivo push SDK (not served by any registry); VUpsManager does the vendor's
// service's part. Only the members the app calls.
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
