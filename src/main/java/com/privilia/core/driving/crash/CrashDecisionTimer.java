package com.privilia.core.driving.crash;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Informatiile despre momentul la care expira timer-ul de decizie in crashDetectionCore
 */
public class CrashDecisionTimer {
    /**
     * Momentul inceperii deceleratiei
     */
    @SerializedName("decel_start_TSF")
    long decel_start_TSF;

    /**
     * Momentul sfarsitului deceleratiei (vezi decel_start_TSF)
     */
    @SerializedName("decel_end_TSF")
    long decel_end_TSF;

    /**
     * Momentul declansarii timer-ului
     */
    @SerializedName("timer_fire_TSD")
    long timer_fire_TSD;

    /**
     * Analog cu decel_start_TSF
     */
    @SerializedName("timer_fire_loc_TSF")
    long timer_fire_loc_TSF;

    /**
     * Analog cu timer_fire_loc_TSF, din alt buffer de timestamp-uri
     */
    @SerializedName("timer_fire_loc_TSD")
    long timer_fire_loc_TSD;

    /**
     * Writes the same five keys as the SerializedName annotations, in declaration order, so keep
     * both in step when a field is added or renamed. Fields never set are written as 0.
     */
    public final void writeJson(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("decel_start_TSF").value(decel_start_TSF);
        writer.name("decel_end_TSF").value(decel_end_TSF);
        writer.name("timer_fire_TSD").value(timer_fire_TSD);
        writer.name("timer_fire_loc_TSF").value(timer_fire_loc_TSF);
        writer.name("timer_fire_loc_TSD").value(timer_fire_loc_TSD);
        writer.endObject();
    }
}
