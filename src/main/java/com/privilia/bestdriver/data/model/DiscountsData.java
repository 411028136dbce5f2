/*
 * Gson-mapped response with qualification state, per-driver Discount entries and display texts,
 * plus two lookups keyed by driver guid. Both scan the discounts list and stop at the first entry
 * whose guid equals the given one; getTripCount also falls back to the active session's
 * DrivingStatsLoader when the list yields no match.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import unnamed.DrivingStatsLoader;
import unnamed.ObservableBase;

public class DiscountsData {

    @SerializedName("is_qualified")
    @Expose
    public boolean isQualified;
    @SerializedName("score_state")
    @Expose
    public int discountState;
    @SerializedName("discounts")
    @Expose
    public List<Discount> discounts = null;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("info")
    @Expose
    public String discountPopUpExplainerText;
    @SerializedName("trip_tracker_description")
    @Expose
    public String ttDescription;
    @SerializedName("average")
    @Expose
    public int average;

    /**
     * Returns the first matching entry's exact discount, or zero when the list is null, empty or
     * has no entry for the guid; BigDecimal.valueOf widens the float to double first.
     */
    public BigDecimal getDiscountAmount(String driverGuid) {
        if (discounts == null || discounts.size() == 0) {
            return new BigDecimal(0);
        } else {
            for (Discount discount : discounts) {
                if (discount.getDriverGuid().equals(driverGuid)) {
                    return BigDecimal.valueOf(discount.getDiscountExact());
                }
            }
        }

        return new BigDecimal(0);
    }

    /**
     * A null discounts list skips the scan and goes straight to the session fallback below.
     */
    public int getTripCount(String driverGuid) {
        if (discounts != null) {
            for (Discount discount : discounts) {
                if (discount.getDriverGuid().equals(driverGuid)) {

                    return discount.getTrips2();
                }
            }
        }

        // No discount entry for this driver: fall back to the locally known driving statistics
        DrivingStatsLoader drivingStatsLoader = ObservableBase.getSessionManager2().getActiveSession();
        if (drivingStatsLoader == null) {
            return 0;
        } else {
            int daysDriven;
            // Prefers daysDriven when it is positive, otherwise counts trip history entries; for
            // example, daysDriven 0 with 7 history entries returns 7.
            if (drivingStatsLoader.getDrivingStatistics().daysDriven > 0) {
                daysDriven = drivingStatsLoader.getDrivingStatistics().daysDriven;
            } else {
                daysDriven = drivingStatsLoader.getTripHistory().size();
            }
        return daysDriven;
        }
    }
}
