/*
 * Three int constants, each assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds {

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2130968627;
        secondId = 2130969247;
        thirdId = 2130969506;
    }
}
