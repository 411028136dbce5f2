/*
 * Gson-mapped vehicle record that also acts as a SyncItem keyed by its server id. It carries vin,
 * plate, chassis and policy numbers, estimated mileage, a tag flag, nested VehicleDetails, a
 * VehicleImageItem and the driving driver. The license plate and image are the only fields with
 * setters, so they can change locally after parsing.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.SyncItem;

public class VehicleData implements SyncItem {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Treated as seconds, since getLastUpdatedMillis scales it by 1000.
     */
    @SerializedName("last_updated_ts")
    @Expose
    private long last_updated_ts;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Defaults to empty rather than null when the key is absent; licensePlate and chassisNumber
     * follow the same rule.
     */
    @SerializedName("vin")
    @Expose
    private String vin = "";

    @SerializedName("license_plate")
    @Expose
    private String licensePlate = "";

    @Deprecated
    @SerializedName("odometer")
    @Expose
    private int odometer;

    @SerializedName("est_mileage")
    @Expose
    private int estMileage;

    @SerializedName("chassis_number")
    @Expose
    private
    String chassisNumber = "";

    @SerializedName("policy_number")
    @Expose
    private String policyNumber;

    @SerializedName("tag_enabled")
    @Expose
    private boolean isTagEnabled = false;

    @SerializedName("details")
    private VehicleDetails details;

    @SerializedName("image")
    private VehicleImageItem defaultImage;

    /** The driver who drives the vehicle (the tag screen names them when their tag is scanned by another driver). */
    @SerializedName("driver")
    private com.privilia.intsdk.model.crash.DriverInfo driver;

    public com.privilia.intsdk.model.crash.DriverInfo getDriver() {
        return driver;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    public long getLastUpdatedTs() {
        return last_updated_ts;
    }

    /**
     * Uses long arithmetic, so 1,600,000,000 becomes 1,600,000,000,000, and an absent field gives
     * 0.
     */
    public long getLastUpdatedMillis() {
        return last_updated_ts * 1000;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    public String getVin() {
        return vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getPolicyNumber() { return policyNumber; }

    public boolean isTagEnabled() {
        return isTagEnabled;
    }

    public int getEstMileage() {
        return estMileage;
    }

    public String getChassisNumber() { return chassisNumber; }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate; }

    public VehicleDetails getDetails() {
        return details;
    }

    /**
     *
     * @return
     * The image
     */
    public VehicleImageItem getDefaultImage() {
        return defaultImage;
    }

    /**
     *
     * @param defaultImage
     * The image
     */
    public void setDefaultImage(VehicleImageItem defaultImage) {
        this.defaultImage = defaultImage;
    }

    /**
     * The sync identity is the same server id that getId returns.
     */
    @Override
    public String getSyncId() {
        return id;
    }
}
