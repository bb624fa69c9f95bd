/*
 * Holds a single fixed int constant for default text.
 */
package unnamed;

public final class TextResourceIds {
    public static final int DEFAULT_TEXT = 2131298512;
}
