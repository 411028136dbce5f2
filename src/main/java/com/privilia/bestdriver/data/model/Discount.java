/*
 * Gson-mapped record of one driver's discount; only the exact discount, the driver guid and the
 * trip count have getters, and DiscountsData reads those to look up a driver by guid.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discount {
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("discount_exact")
    @Expose
    private float discountExact;
    @SerializedName("discount_percent")
    @Expose
    private int discountPercent;

    @SerializedName("days_with_trips")
    @Expose
    private int dayWithTrips;

    @SerializedName("driver_guid")
    @Expose
    private String driverGuid;

    @SerializedName("trips")
    @Expose
    private int trips;


    public float getDiscountExact(){
        return discountExact;
    }

    public String getDriverGuid(){
        return driverGuid;
    }

    /**
     * Returns the raw trips value, which DiscountsData.getTripCount hands back as a driver's trip
     * total.
     */
    public int getTrips2() { return trips; }
}
