/*
 * Immutable Gson-serializable record of a Bluetooth device, keyed by MAC address.
 * fromBluetoothDevice checks permissions before reading the device and uses class 0 when the
 * device reports no Bluetooth class. equals holds only when both MACs are non-null and equal.
 */
package com.privilia.core.data.device.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import unnamed.FileUtil;

public  class BtDevice {
    @SerializedName("name")
    private final String name;
    @SerializedName("mac")
    private final String mac;
    @SerializedName("class")
    private final int btClass;
    @SerializedName("type")
    private final int btType;

    public BtDevice(int btClass, int btDeviceType, String name, String mac) {
        this.name=name;
        this.mac=mac;
        this.btClass=btClass;
        this.btType=btDeviceType;
    }

    public static BtDevice fromBluetoothDevice(@NonNull Context context, BluetoothDevice device) {
        // Returns null without touching the device when permission is missing, so callers must
        // handle a null result; the device argument itself must be non-null.
        if (!FileUtil.hasBluetoothPermissions(context)) {
            return null;
        }

        // The MissingPermission lint is suppressed here because the check above has already
        // returned when permissions are absent.
        @SuppressLint("MissingPermission") String mac = device.getAddress();
        @SuppressLint("MissingPermission") String name = device.getName();
        int btClass = device.getBluetoothClass() == null ? 0 : device.getBluetoothClass().getDeviceClass();

        return new BtDevice(btClass, device.getType(), name, mac);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BtDevice) {
            BtDevice d2 = (BtDevice) obj;
            // Two records that both have null MACs compare unequal.
            return mac != null && d2.mac != null && mac.equals(d2.mac);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    @Override
    public final String toString() {
        return "BtDevice{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", btClass=" + btClass +
                ", btType=" + btType +
                '}';
    }
}
