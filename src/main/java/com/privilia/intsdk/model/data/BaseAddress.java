package com.privilia.intsdk.model.data;

import android.location.Address;

import java.io.Serializable;

/**
 * A trip's start or end address as the geocoder found it, kept with the trip: its formatted first
 * address line. Empty when nothing was found.
 */
public class BaseAddress implements Serializable {
    public String addressLine;

    public BaseAddress() {
    }

    public BaseAddress(Address address) {
        this.addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }
}
