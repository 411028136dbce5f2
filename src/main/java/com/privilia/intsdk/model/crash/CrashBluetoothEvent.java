/*
 * Gson model of a Bluetooth event in a crash report: local date text under "local_dt", timestamp
 * under "tsd", message, connected flag and nested BluetoothInfo. It carries the same data as
 * BluetoothEvent but uses different keys for the date and timestamp, and it adds setters and
 * toString.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrashBluetoothEvent
{

    @SerializedName("local_dt")
    @Expose
    private String eventDt;
    @SerializedName("tsd")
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

    public CrashBluetoothEvent()
    {
    }

    /**
     * The int argument is ignored.
     */
    public CrashBluetoothEvent(int i)
    {
    }

    public final void setBluetoothInfo(BluetoothInfo bluetoothInfo)
    {
        this.bluetoothInfo = bluetoothInfo;
    }

    public final void setConnected(Boolean connected)
    {
        this.connected = connected;
    }

    public final void setEventDt(String eventDt)
    {
        this.eventDt = eventDt;
    }

    public final void setMessage(String message)
    {
        this.message = message;
    }

    public final void setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
    }

    @Override
    public final String toString()
    {
        // bluetoothInfo is printed through its own toString, and prints "null" when it is unset.
        return "CrashBluetoothEvent{" + "timestamp=" + timestamp + ", eventDt='" + eventDt +
            '\'' + ", message='" + message + '\'' + ", connected=" + connected +
            ", bluetoothInfo=" + bluetoothInfo + '}';
    }
}
