package unnamed;

/**
 * The cmd values of the heart-rate requests: a measurement, the switch and frequency, and the
 * records of a day, all on the heart-rate kind.
 */
public final class DataTypes {
    public static final String HEART = "heart";
    public static final String HEART_HISTORY = "heart";

    private DataTypes() {
    }
}
