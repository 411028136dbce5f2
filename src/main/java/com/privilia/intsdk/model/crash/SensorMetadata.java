/*
 * Pairs a unit string with an availability flag for one sensor, for Gson output under units and
 * availability.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SensorMetadata {

    public SensorMetadata(String metaUnit, boolean metaAvailability) {
        this.availability = metaAvailability;
        this.units = metaUnit;
    }

    /**
     * The fields are package-private, so other classes in this package can still change them after
     * construction.
     */
    @Expose
    @SerializedName("units")
    String units ;

    @Expose
    @SerializedName("availability")
    boolean availability ;

}
