/*
 * Holds one crash update for Gson to turn into JSON, using the snake_case keys from each
 * SerializedName. Callers fill it through setters. Only crashId and updateDt can be read back;
 * every other field can only be written here.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.intsdk.model.data.ShortLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrashUpdateData {

    public CrashUpdateData() {
    }

    @Expose
    @SerializedName("crash_id")
    private String crashId;

    @Expose
    @SerializedName("update_dt")
    private String updateDt;

    @Expose
    @SerializedName("bt_connection")
    private BluetoothInfo btConnection;

    @Expose
    @SerializedName("trip_state")
    private String tripState;

    @Expose
    @SerializedName("location")
    private ShortLocation location;

    /**
     * batLevel is a boxed Integer, so a level that was never set stays null instead of 0. A
     * default Gson instance then leaves bat_level out rather than reporting 0.
     */
    @Expose
    @SerializedName("bat_level")
    private Integer batLevel;

    /**
     * The explicit null matches the default. vital_signs appears in default Gson output only after
     * setVitalSigns stores a non-null object.
     */
    @Expose
    @SerializedName("vital_signs")
    private VitalSigns vitalSigns = null;

    /**
     *
     * @return
     * The crashId
     */
    public final String getCrashId() {
        return crashId;
    }

    /**
     *
     * @return
     * The updateDt
     */
    public final String getUpdateDt() {
        return updateDt;
    }

    public final void setBatLevel(Integer batLevel) {
        this.batLevel = batLevel;
    }

    public final void setBtConnection(BluetoothInfo btConnection) {
        this.btConnection = btConnection;
    }

    public final void setCrashId(String crashId) {
        this.crashId = crashId;
    }

    public final void setLocation(ShortLocation location) {
        this.location = location;
    }

    public final void setTripState(String tripState) {
        this.tripState = tripState;
    }

    public final void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public final void setVitalSigns(VitalSigns vitalSigns) {
        this.vitalSigns = vitalSigns;
    }
}
