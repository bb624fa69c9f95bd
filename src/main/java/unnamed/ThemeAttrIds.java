package unnamed;

/**
 * Attribute resource IDs held as plain integer constants.
 */
public final class ThemeAttrIds {
  public static final int primaryAttr;

  public static final int secondaryAttr = 2130771982;

  static {
    primaryAttr = 2130771980;
  }
}
