package unnamed;

import android.content.Context;

import java.util.Calendar;

/**
 * Builds the tag's command packets and queues them on BleManager. A packet is an 8-byte header
 * (magic 0xAB, version, payload length, 2 reserved bytes, sequence id in bytes 6-7) followed by
 * the command (byte 8), a reserved byte, the key (byte 10) and the payload.
 */
public class DeviceSyncer {
    static final int CMD_SETTING = 0x02;
    static final int CMD_DEVICE = 0x03;
    static final int CMD_DATA = 0x05;
    private int sequence;

    /** The phone's local time: year-2000, month, day, hour, minute, second. */
    public void syncTime(Context context) {
        Calendar c = Calendar.getInstance();
        send(CMD_SETTING, 0x01, new byte[]{(byte) (c.get(Calendar.YEAR) - 2000),
                (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
                (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)});
    }

    /** The link-loss alarm setting stored for the bound tag (1 on, 0 off). */
    public void syncSettings(Context context) {
        String mac = (String) PrefsHelper.getPreference(context, "mac", "");
        boolean alarm = (boolean) PrefsHelper.getPreference(context, mac + "_ST", true);
        send(CMD_SETTING, 0x02, new byte[]{(byte) (alarm ? 1 : 0)});
    }

    public void requestDeviceInfo() {
        send(CMD_DEVICE, 0x01, new byte[0]);
    }

    public void requestStepData() {
        send(CMD_DATA, 0x01, new byte[0]);
    }

    public void requestSleepData() {
        send(CMD_DATA, 0x02, new byte[0]);
    }

    public void requestHeartRateData() {
        send(CMD_DATA, 0x03, new byte[0]);
    }

    public void requestHistoryData() {
        send(CMD_DATA, 0x04, new byte[0]);
    }

    private void send(int cmd, int key, byte[] payload) {
        int seq = sequence++ & 0xffff;
        byte[] packet = new byte[11 + payload.length];
        packet[0] = (byte) 0xAB;
        packet[1] = 0x01;
        packet[2] = (byte) (payload.length + 3);
        packet[6] = (byte) (seq >> 8);
        packet[7] = (byte) seq;
        packet[8] = (byte) cmd;
        packet[10] = (byte) key;
        System.arraycopy(payload, 0, packet, 11, payload.length);
        BleManager.getInstance().sendPacket(packet);
    }
}
