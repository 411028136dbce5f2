package com.privilia.core.common;

import com.google.gson.annotations.SerializedName;

public class AddressRequest {
    @SerializedName("startT")
    public long tripStartTime;

    @SerializedName("loc")
    public double[] location;

    @SerializedName("is_sta")
    public boolean isStartLocation;
    @SerializedName("count")
    public int retriesCounter;

    /**
     * Equality uses only the trip start time and the start flag, so requests that differ only in
     * location or retry count compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AddressRequest)) {
            return false;
        }
        AddressRequest otherRequest = (AddressRequest) other;
        return tripStartTime == otherRequest.tripStartTime && otherRequest.isStartLocation == isStartLocation;
    }
}
