/*
 * Holds two Class types, each with its own enabled flag, exposed only through getters.
 */
package unnamed;

public class TypePair {

    private Class<?> firstType;
    private Class<?> secondType;
    private boolean firstEnabled;
    private boolean secondEnabled;

    public Class<?> getFirstType() {
        return this.firstType;
    }

    public Class<?> getSecondType() {
        return this.secondType;
    }

    public boolean isSecondEnabled() {
        return this.secondEnabled;
    }


    public boolean isFirstEnabled() {
        return this.firstEnabled;
    }
}
