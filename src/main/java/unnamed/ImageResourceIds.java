/*
 * Two fixed int constants for placeholder and default images.
 */
package unnamed;

public final class ImageResourceIds {

    public static final int PLACEHOLDER_IMAGE = 2131230749;

    public static final int DEFAULT_IMAGE = 2131230755;
}
