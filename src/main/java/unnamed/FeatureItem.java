package unnamed;

/**
 * One function in the "more" grid: its type (which DeviceFeatureAdapter dispatches on), its icon
 * and its title.
 */
public class FeatureItem {
    private final int type;
    private final int iconRes;
    private final String title;

    public FeatureItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
