/*
 * Gson-mapped technical details of a vehicle, all kept as strings including year. The name helpers
 * join make, model and year with single spaces.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetails {

    @SerializedName("fuel_economy")
    @Expose
    private String fuelEconomy;

    @SerializedName("engine_type")
    @Expose
    private String engineType;

    @SerializedName("cylinders")
    @Expose
    private String cylinders;

    @SerializedName("transmission")
    @Expose
    private String transmission;

    @SerializedName("drive_train")
    @Expose
    private String driveTrain;

    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("make")
    @Expose
    private String make;

    @SerializedName("model")
    @Expose
    private String model;

    /**
     * String concatenation renders a missing part as the literal text null rather than skipping
     * it, and the year comes last.
     */
    public String getFullName() {
        return make + " " + model + " " + year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() { return model; }

    public String getMakeAndModel() { return make + " " + model; }

    public String getYear() {
        return year;
    }
}
