/*
 * Gson model of the crash report's summary item: local date text, address, location and battery
 * level. Setters fill it, and only the location can be read back.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.intsdk.model.data.ShortLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrashDataItem
{
    @SerializedName("local_dt")
    @Expose
    private String localDt;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("location")
    @Expose
    private ShortLocation location;
    @SerializedName("bat_level")
    @Expose
    private Integer batLevel;

    public CrashDataItem()
    {
    }

    /**
     * The int argument is ignored.
     */
    public CrashDataItem(int i)
    {
    }

    public final ShortLocation getLocation()
    {
        return location;
    }

    public final void setAddress(String address)
    {
        this.address = address;
    }

    public final void setBatLevel(Integer batLevel)
    {
        this.batLevel = batLevel;
    }

    public final void setLocalDt(String localDt)
    {
        this.localDt = localDt;
    }

    public final void setLocation(ShortLocation location)
    {
        this.location = location;
    }
}
