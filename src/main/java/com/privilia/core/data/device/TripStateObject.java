/*
 * Adds a serialized trip start time to the boot and epoch timestamps inherited from
 * TimeUpdatableObject.
 */
package com.privilia.core.data.device;

import com.google.gson.annotations.SerializedName;

public class TripStateObject extends TimeUpdatableObject {

    @SerializedName("trp_st_ts")
    private long tripStartTime;

    public TripStateObject(long tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    /**
     * Leaves tripStartTime at 0. Gson can use this constructor, so a missing trp_st_ts key also
     * reads back as 0.
     */
    public TripStateObject() {
    }

    public final long getTripStartTime() {
        return this.tripStartTime;
    }
}
