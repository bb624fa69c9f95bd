/*
 * Wraps a BluetoothDevice with its signal strength and connection flags and makes it Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order: device, then rssi, then
 * isConnected as one byte. isConnecting is not written, so a copy read from a parcel starts with
 * it false.
 */
package cn.dradaria.care.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothDeviceEx implements Parcelable {
    public BluetoothDevice bluetoothDevice;
    public int rssi;
    public boolean isConnected;
    public boolean isConnecting;

    /**
     * Both flags start false; callers set them on the public fields.
     */
    public BluetoothDeviceEx(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "BluetoothDeviceEx{" +
                "address=" + bluetoothDevice.getAddress() +
                ", name=" + bluetoothDevice.getName() +
                ", rssi=" + rssi +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bluetoothDevice, flags);
        dest.writeInt(this.rssi);
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        dest.writeByte((byte) (this.isConnected ? 1 : 0));
    }

    protected BluetoothDeviceEx(Parcel in) {
        // The BluetoothDevice class loader lets the nested Parcelable be rebuilt.
        this.bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.rssi = in.readInt();
        // Any nonzero byte reads as true.
        this.isConnected = in.readByte() != 0;
    }

    /**
     * Parcelable requires this exact static field name to rebuild instances.
     */
    public static final Parcelable.Creator<BluetoothDeviceEx> CREATOR = new Parcelable.Creator<BluetoothDeviceEx>() {
        @Override
        public BluetoothDeviceEx createFromParcel(Parcel source) {
            return new BluetoothDeviceEx(source);
        }

        @Override
        public BluetoothDeviceEx[] newArray(int size) {
            return new BluetoothDeviceEx[size];
        }
    };
}
