/*
 * Mutable bean holding an enabled flag and three strings, name, code and key, each read and
 * written through plain accessors. The flag starts false and the strings start null until they are
 * set.
 */
package unnamed;

public class AuthInfo {
    private boolean enabled;
    private String name;
    private String code;
    private String key;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
