package unnamed;

/**
 * The cmd values of the body-temperature requests: a measurement, the switch and frequency, and
 * the records of a day, all on the temperature kind.
 */
public final class TemperatureRequest {
    public static final String COMMAND = "temperature";
    public static final String DATA = "temperature";

    private TemperatureRequest() {
    }
}
