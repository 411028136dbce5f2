/*
 * Gson-mapped enrollment record with an id, hoh name, cell and email fields, an agent id, a
 * last-updated timestamp kept as a string, and a missing-drivers flag that stays false when the
 * key is absent; it declares no accessors.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnrollmentData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hoh_first_name")
    @Expose
    private String hohFirstName;
    @SerializedName("hoh_last_name")
    @Expose
    private String hohLastName;

    @SerializedName("has_missing_drivers")
    @Expose
    private boolean hasMissingDrivers = false;

    @SerializedName("hoh_cell")
    @Expose
    private String hohCell;
    @SerializedName("hoh_email")
    @Expose
    private String hohEmail;
    @SerializedName("agent_id")
    @Expose
    private String agentId;
    @SerializedName("last_updated_ts")
    @Expose
    private String lastUpdatedTs;

}
