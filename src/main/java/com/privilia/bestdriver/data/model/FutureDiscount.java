/*
 * Gson-mapped upcoming discount: a percentage, an update timestamp, and effective, expiry and
 * renewal dates kept as raw strings. DiscountPreviewData holds one, and each getter returns its
 * field unparsed.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureDiscount {

    @SerializedName("percentage")
    @Expose
    private float percentage;

    @SerializedName("updated_ts")
    @Expose
    private long updateTs;

    @SerializedName("effective_date")
    @Expose
    private String efectiveDate;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    @SerializedName("renewal_effective_date")
    @Expose
    private String renewalDate;

    public String getEffectiveDate() {
        return efectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    /**
     * Returns the raw updated_ts number with no unit conversion, unlike
     * VehicleData.getLastUpdatedMillis.
     */
    public long getUpdateTs() {
        return updateTs;
    }
}
