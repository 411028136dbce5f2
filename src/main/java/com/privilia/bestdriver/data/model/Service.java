/*
 * Gson-mapped single service entry holding one name string, listed by VehicleServiceData.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("service")
    @Expose
    private String service;

}
