/*
 * Gson-mapped vehicle recall record with an id, a done flag, timestamps, a title, summary, recall
 * number and consequence; its only method returns the id as the SyncItem key.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.SyncItem;

public class VehicleRecallItem implements SyncItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("done")
    @Expose
    private boolean done;

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    /**
     * creation_ts is read into an int, unlike the long timestamp field.
     */
    @SerializedName("creation_ts")
    @Expose
    private int creationTs;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("recall_number")
    @Expose
    private String recallNumber;

    @SerializedName("consequence")
    @Expose
    private String consequence;

    @Override
    public String getSyncId() {
        return id;
    }
}
