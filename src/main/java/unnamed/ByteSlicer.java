package unnamed;

import no.nordicsemi.android.ble.data.DataSplitter;

/** Cuts an outgoing packet into pieces that fit one write; the BLE library asks through chunk. */
public interface ByteSlicer extends DataSplitter {
    /** @return piece number {@code row} of at most {@code perRows} bytes, or null after the last */
    byte[] slice(byte[] bytes, int row, int perRows);

    @Override
    default byte[] chunk(byte[] message, int index, int maxLength) {
        return slice(message, index, maxLength);
    }
}
