/*
 * Gson model describing a Bluetooth device in crash reports, with uid, port type, name and a
 * headphones value held as an Integer. Setters fill it one field at a time, and toString prints
 * all four fields.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BluetoothInfo
{

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("port_type")
    @Expose
    private String portType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_headphones")
    @Expose
    private Integer isHeadphones;

    public BluetoothInfo()
    {
    }

    /**
     * The int argument is ignored, so this behaves exactly like the no-arg constructor.
     */
    public BluetoothInfo(int i)
    {
    }

    public final void setIsHeadphones(Integer isHeadphones)
    {
        this.isHeadphones = isHeadphones;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void clearPortType()
    {
        // Sets an empty string rather than null, so Gson writes "port_type": "" instead of leaving
        // the key out.
        this.portType = "";
    }

    public final void setUid(String uid)
    {
        this.uid = uid;
    }

    @Override
    public final String toString()
    {
        return "BluetoothInfo{" + "uid='" + uid + '\'' + ", portType='" + portType + '\'' +
            ", name='" + name + '\'' + ", isHeadphones=" + isHeadphones + '}';
    }
}
