package com.privilia.core.common.remote;

import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;
import unnamed.Account2;
import unnamed.GeoTripManager;

public class CommandUpdateTopology extends RemoteCommand {
    @SerializedName("t")
    private final int topologyID;
    @SerializedName("r")
    private int radius;

    public CommandUpdateTopology(int topologyID, int radius) {
        super(125, 101);
        this.topologyID = topologyID;
        this.radius = radius;
    }

    /**
     * Returns 4 when topology or radius differs from the stored values and geofences are
     * refreshed, 1 when nothing changed.
     */
    public final int execute() {
        int lastTopologyID = AppServices.storageManager.getInt("top_i", -1);
        // A missing stored radius reads as 300, the same default used below for a non-positive
        // radius.
        int lastRadius = AppServices.storageManager.getInt("top_r", 300);
        if (topologyID != lastTopologyID || radius != lastRadius) {
            // The comparison above uses the radius as received: e.g. stored 300 and received 0
            // counts as a change, then 300 is saved and geofences still refresh.
            if (radius <= 0) {
                radius = 300;
            }
            AppServices.storageManager.put("top_i", topologyID, false);
            AppServices.storageManager.put("top_r", radius, false);
            Account2 reason = Account2.END_POINT_COMMAND;

            GeoTripManager.updateGeoFencesForReason(reason);
            GeoTripManager.triggerGeoUpdateWithReason(AppServices.appContext, reason);
            return 4;
        }
        return 1;
    }
}
