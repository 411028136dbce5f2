/*
 * Gson record that pairs a type label with create and delivery times. The constructor sets the
 * label, and the two long values stay 0 until their setters are called.
 */
package com.privilia.core.data.sensors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SensorRefTime {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("create")
    private long create;
    @Expose
    @SerializedName("delivery")
    private long delivery;

    public SensorRefTime(final String type) {
        this.type = type;
    }

    public final void setCreate(long create) {
        this.create = create;
    }

    public final void setDelivery(long delivery) {
        this.delivery = delivery;
    }
}
