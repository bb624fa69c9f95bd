/*
 * Pairs a fixed name, set at construction, with a mutable value that is null until setValue is
 * called.
 */
package unnamed;

public class NamedValue {
    private Object value;
    private String name;
    public NamedValue(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public Object getValue() {
        return value;
    }
    public void setValue(Object value) {
        this.value = value;
    }
}
