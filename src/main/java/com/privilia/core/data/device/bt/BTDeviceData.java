/*
 * Holds a snapshot of a Bluetooth device for Gson serialization. It is built either from a
 * BluetoothDevice, optionally stamped with a time, or from raw class, type, address and name
 * values. Identity rests on the address alone: equals and hashCode ignore name, time and
 * connection state, so two records for one device match in sets and maps.
 */
package com.privilia.core.data.device.bt;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.google.gson.annotations.SerializedName;

import unnamed.DateUtils;

/*
*     Container that represents data associated with the Bluetooth Device.
*/
public class BTDeviceData {
    @SerializedName("address")
    private String address = "";
    @SerializedName("time")
    private long time = 0;
    @SerializedName("formattedTime")
    private String formattedTime = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("isConnected")
    private boolean isConnected;
    @SerializedName("type")
    private int deviceType;
    @SerializedName("isHeadphones")
    private boolean isHeadphones;
    @SerializedName("class")
    private int deviceClass;

    // Android specific Headphones type from BluetoothClass
    private static final int BT_DEVICE_CLASS_HEADPHONES = 0x0418;

    /**
     * Delegates to the device constructor first, then sets the time and its formatted copy. The
     * other constructors leave time at 0 and formattedTime empty.
     */
    public BTDeviceData(BluetoothDevice d, long utcTime) {
        this(d);
        this.time = utcTime;
        this.formattedTime = DateUtils.formatTimestamp(utcTime, "MM-dd-yyyy,HH:mm:ss");
    }

    public BTDeviceData(BluetoothDevice d) {
        // A null device gives an empty, disconnected record with type -1 and class 0, so it can
        // still be serialized without null fields.
        if (d == null) {
            this.address = "";
            this.name = "";
            this.isConnected = false;
            this.isHeadphones = false;
            this.deviceType = -1;
            this.deviceClass = 0;
        } else {
            // Any non-null device is marked connected here; the constructor never queries the real
            // connection state.
            this.isConnected = true;
            this.address = d.getAddress();
            if (this.address == null) {
                this.address = "";
            }

            this.name = d.getName();
            if (this.name == null) {
                this.name = "";
            }

            // Headphones are matched only by the exact device class 0x0418, so any other audio
            // class gives false, as does a missing BluetoothClass.
            this.isHeadphones = d.getBluetoothClass() != null && d.getBluetoothClass().getDeviceClass() == BT_DEVICE_CLASS_HEADPHONES;
            this.deviceType = d.getType();
            BluetoothClass btClass = d.getBluetoothClass();
            deviceClass = btClass != null ? btClass.getDeviceClass() : 0;
        }
    }

    /**
     * Leaves isConnected and isHeadphones false. It stores addr and name as given, without the
     * empty-string substitution the device constructor applies.
     */
    public BTDeviceData(int dClass, final int type, final String addr, final String name) {
        this.address = addr;
        this.name = name;
        this.deviceClass = dClass;
        this.deviceType = type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getDeviceClass() {
        return this.deviceClass;
    }

    public final String getName() {
        return this.name;
    }

    public final int getDeviceType() { return deviceType; }

    public final long getTime() {
        return this.time;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares addresses only; any argument that is not a BTDeviceData, including null, gives
        // false.
        return obj instanceof BTDeviceData && this.address.equals(((BTDeviceData) obj).address);
    }

    @Override
    public final int hashCode() {
        // Hashes the address alone to match equals; a null address hashes to 0.
        return this.address != null ? this.address.hashCode() : 0;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isHeadphones() {
        return this.isHeadphones;
    }
}
