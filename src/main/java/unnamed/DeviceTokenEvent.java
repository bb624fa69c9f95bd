package unnamed;

/**
 * Posted on the bus when a push service hands out its token; the application registers it.
 */
public class DeviceTokenEvent {
    public final String brand;
    public final String alias;
    public final String cid;

    public DeviceTokenEvent(String brand, String alias) {
        this(brand, null, alias);
    }

    /**
     * For push services with a client id: the id goes out as cid and the alias separately.
     */
    public DeviceTokenEvent(String brand, String cid, String alias) {
        this.brand = brand;
        this.alias = alias;
        this.cid = cid;
    }
}
