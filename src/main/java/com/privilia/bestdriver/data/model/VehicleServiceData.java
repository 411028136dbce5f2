/*
 * Gson-mapped vehicle service record whose id doubles as its SyncItem key, holding a done flag, a
 * timestamp, a mileage string and a list of Service entries that stays null when the services key
 * is absent.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.SyncItem;

public class VehicleServiceData implements SyncItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("done")
    @Expose
    private boolean done;

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    @SerializedName("mileage")
    @Expose
    private String mileage;

    @SerializedName("services")
    @Expose
    private List<Service> services = null;

    @Override
    public String getSyncId() {
        return id;
    }

}
