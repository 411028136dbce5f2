/*
 * Groups one SensorMetadata each for accel, baro and gyro, so the output carries units and
 * availability per sensor.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    public Metadata() {
    }

    /**
     * Gives the same result as the no-arg constructor; all three entries start null.
     */
    public Metadata(int unused) {
    }

    @Expose
    @SerializedName("accel")
    private SensorMetadata accel;

    @Expose
    @SerializedName("baro")
    private SensorMetadata baro;

    @Expose
    @SerializedName("gyro")
    private SensorMetadata gyro;

    /**
     * Each setter stores the given object itself, so later changes to that object show in the
     * serialized output.
     */
    public final void setAccel(SensorMetadata accel) {
        this.accel = accel;
    }

    public final void setBaro(SensorMetadata baro) {
        this.baro = baro;
    }

    public final void setGyro(SensorMetadata gyro) {
        this.gyro = gyro;
    }
}
