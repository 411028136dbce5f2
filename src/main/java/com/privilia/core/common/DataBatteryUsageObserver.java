package com.privilia.core.common;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.AnalyticsEvent2;
import unnamed.Analytics;
import unnamed.ViewFinder;

/**
 * This class will be used to represent all kind of battery and cellular data
 * usage for a period of time in "daily" bases.
 */
public class DataBatteryUsageObserver {

    /**
     * represents a daily observation info
     */
    public static class DailyUsage {
        @SerializedName("dN")
        private int dayNum;
        @SerializedName("bT")
        private long bgTime;
        @SerializedName("inTt")
        private long inTripTime;
        @SerializedName("dataU")
        private float dataUsage;
        @SerializedName("chBT")
        private long chargingBgTime;
        @SerializedName("chTT")
        private long chargingInTripTime;
    }

    @SerializedName("lastUT")
    private long lastUpdTime;

    @SerializedName("days")
    private final ArrayList<DailyUsage> days;

    public static DataBatteryUsageObserver instance;

    public DataBatteryUsageObserver() {
        // Starts with no days and room for seven; the update time is set at creation.
        days = new ArrayList<>(7);
        lastUpdTime = System.currentTimeMillis();
    }

    /**
     * Writes the shared instance as JSON under "chr_st_cur", first loading it from storage or
     * creating an empty one if none is held yet.
     */
    public static void saveCurrent() {
        final DataBatteryUsageObserver usages;
        synchronized (DataBatteryUsageObserver.class) {
            // The class lock makes concurrent callers end up with the same shared object; a load
            // that returns null falls back to a new empty observer.
            if (instance == null && (instance = loadCurrent()) == null) {
                instance = new DataBatteryUsageObserver();
            }
            usages = instance;
        }

        // Timestamp and serialisation happen under the instance's own lock, so the JSON written
        // carries the time just set.
        synchronized (usages) {
            usages.lastUpdTime = System.currentTimeMillis();
            AppServices.storageManager.put("chr_st_cur", AppServices.gson.toJson(usages), false);
        }
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed, after logging the parse
     * error to analytics. Does not set the shared instance.
     */
    public static DataBatteryUsageObserver loadCurrent() {
        String asJson = AppServices.storageManager.get("chr_st_cur");
        if (!ViewFinder.isEmpty(asJson)) {
            try {
                return AppServices.gson.fromJson(asJson, new UsageObserverTypeToken().getType());
            }catch (JsonSyntaxException e){
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_error, e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
        return null;
    }
}
