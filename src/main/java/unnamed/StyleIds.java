/*
 * Holds two int style constants that are assigned in a static initializer.
 */
package unnamed;

public final class StyleIds {
  public static final int STYLE_PRIMARY;

  public static final int STYLE_SECONDARY;

  static {
    STYLE_PRIMARY = 2131886379;
    STYLE_SECONDARY = 2131886380;
  }
}
