/*
 * Gson model of one Bluetooth connection change: date text, timestamp, message, connected flag and
 * device info. It has no accessors, and its boxed fields stay null when absent, in which case
 * default Gson leaves them out of the output.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BluetoothEvent
{

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("connected")
    @Expose
    private Boolean connected;
    @SerializedName("bluetooth_info")
    @Expose
    private BluetoothInfo bluetoothInfo;

}
