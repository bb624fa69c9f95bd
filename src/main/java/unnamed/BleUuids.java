package unnamed;

import java.util.UUID;

/**
 * UUIDs of the Bluetooth anti-lost tag: its advertised data service (0xFFE0) with a notify
 * (0xFFE1) and a write (0xFFE2) characteristic, and the standard Immediate Alert (0x1802) and
 * Link Loss (0x1803) services with their Alert Level characteristic (0x2A06).
 */
public final class BleUuids {
    public static final UUID ADVERTISED_SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID antiLostService = ADVERTISED_SERVICE_UUID;
    public static final UUID SERVICE_UUID = ADVERTISED_SERVICE_UUID;
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    public static final UUID FIND_SERVICE_UUID = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");
    public static final UUID LINK_LOSS_SERVICE_UUID = UUID.fromString("00001803-0000-1000-8000-00805f9b34fb");
    public static final UUID ALERT_CHARACTERISTIC_UUID = UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb");

    private BleUuids() {
    }
}
