/*
 * Holds a registration id, alias, token and enabled flag as a mutable bean with one getter and one
 * setter each; the strings start null and enabled starts false.
 */
package unnamed;

public class PushRegistration {
    private String regId;
    private String alias;
    private String token;
    private boolean enabled;

    public String getRegId() {
        return regId;
    }

    public String getAlias() {
        return alias;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
