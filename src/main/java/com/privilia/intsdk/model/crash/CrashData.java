/*
 * Root Gson model of one crash report. It holds trip and crash ids, the crash item, algorithm and
 * sensor data, driver, phone and session info, trail, activity recognition, and feature and
 * simulation flags. Callers build it through setters and then serialize it. Only crashId, the
 * crash item and the algorithm data can be read back. Fields left unset stay null and are left out
 * by default Gson.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CrashData
{
    @SerializedName("sensors_data")
    @Expose
    private SensorCrashData sensorCrashData;

    @SerializedName("trip_id")
    @Expose
    private String tripId;
    @SerializedName("crash_id")
    @Expose
    private String crashId;
    @SerializedName("crash_data")
    @Expose
    private CrashDataItem crashData;
    @SerializedName("driver_info")
    @Expose
    private DriverInfo driverInfo;
    /**
     * A raw Map that holds the caller's HashMap by reference. Gson serializes its entries using
     * their runtime types.
     */
    @SerializedName("phone_data")
    @Expose
    private Map phoneData;
    @SerializedName("session_data")
    @Expose
    private SessionData sessionData;
    /**
     * Stays null unless setDefaultFormatVer is called, so the version key is left out of the
     * output otherwise.
     */
    @SerializedName("format_ver")
    @Expose
    private String formatVer;
    @SerializedName("feature_status")
    @Expose
    private Boolean featureStatus;
    @SerializedName("trail")
    @Expose
    private Trail trail;
    @SerializedName("activity_recognition")
    @Expose
    private CrashActivityRecognition activityRecognition;
    @SerializedName("crash_algo_data")
    @Expose
    private CrashAlgoData crashAlgoData;
    /**
     * Null until setSimulation is called. After that it can no longer be null, because the setter
     * takes a primitive int.
     */
    @SerializedName("simulation")
    @Expose
    private Integer simulation;

    public CrashData()
    {
    }

    /**
     * The int argument is ignored.
     */
    public CrashData(int i)
    {
    }

    public final CrashDataItem getCrashData()
    {
        return crashData;
    }

    public final String getCrashId()
    {
        return crashId;
    }

    public final void setActivityRecognition(CrashActivityRecognition activityRecognition)
    {
        this.activityRecognition = activityRecognition;
    }

    public final CrashAlgoData getCrashAlgoData()
    {
        return crashAlgoData;
    }

    public final void setCrashAlgoData(CrashAlgoData crashAlgoData)
    {
        this.crashAlgoData = crashAlgoData;
    }

    public final void setCrashData(CrashDataItem crashData)
    {
        this.crashData = crashData;
    }

    public final void setCrashId(String crashId)
    {
        this.crashId = crashId;
    }

    public final void setDriverInfo(DriverInfo driverInfo)
    {
        this.driverInfo = driverInfo;
    }

    public final void setFeatureStatus(Boolean featureStatus)
    {
        this.featureStatus = featureStatus;
    }

    public final void setDefaultFormatVer()
    {
        this.formatVer = "1.2.2";
    }

    public final void setPhoneData(HashMap hashMap)
    {
        this.phoneData = hashMap;
    }

    public final void setSensorCrashData(SensorCrashData sensorCrashData)
    {
        this.sensorCrashData = sensorCrashData;
    }

    public final void setSessionData(SessionData sessionData)
    {
        this.sessionData = sessionData;
    }

    public final void setSimulation(int i)
    {
        this.simulation = i;
    }

    public final void setTrail(Trail trail)
    {
        this.trail = trail;
    }

    public final void setTripId(String tripId)
    {
        this.tripId = tripId;
    }
}
