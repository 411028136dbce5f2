/*
 * Gson model of the crash algorithm's output for one crash. It holds decision timers, a confidence
 * value and impacts, plus a deceleration window given as three timestamp pairs whose keys end in
 * tsd, tsf and tsc. It also holds speed, time and distance figures, four locations, a minimum
 * acceleration magnitude and a scan frame. Callers fill it through setters, and getCrashLocation
 * is the only read-back. Every field is an object type, so unset ones stay null and default Gson
 * leaves them out.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.core.driving.crash.CrashDecisionTimer;
import com.privilia.intsdk.model.data.ShortLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CrashAlgoData
{
    /**
     * Set through a raw ArrayList setter, so element types are not checked when it is assigned.
     */
    @SerializedName("crash_decision_timers")
    @Expose
    private ArrayList<CrashDecisionTimer> crashDecisionTimers;
    @SerializedName("crash_algo_confidence")
    @Expose
    private Integer crashAlgoConfidence;
    @SerializedName("impacts")
    @Expose
    private List<Impact> impacts = null;

    /**
     * Each start and end value is set independently. Nothing here checks that start precedes end
     * or that the three variants agree.
     */
    @SerializedName("decel_start_tsd")
    @Expose
    private Long decelStartTsd;
    @SerializedName("decel_end_tsd")
    @Expose
    private Long decelEndTsd;
    @SerializedName("decel_start_tsf")
    @Expose
    private Long decelStartTsf;
    @SerializedName("decel_end_tsf")
    @Expose
    private Long decelEndTsf;
    @SerializedName("decel_start_tsc")
    @Expose
    private Long decelStartTsc;
    @SerializedName("decel_end_tsc")
    @Expose
    private Long decelEndTsc;

    /**
     * These hold whole numbers, and their units are given only by the key names; no conversion
     * happens in this class.
     */
    @SerializedName("decel_max_speed_till_decel_mph")
    @Expose
    private Integer decelMaxSpeedTillDecelMph;
    @SerializedName("decel_last_speed_before_mph")
    @Expose
    private Integer decelLastSpeedBeforeMph;
    @SerializedName("decel_max_post_decel_speed_in_window_mph")
    @Expose
    private Integer decelMaxPostDecelSpeedInWindowMph;
    @SerializedName("decel_time_to_near_full_stop_sec")
    @Expose
    private Integer decelTimeToNearFullStopSec;
    @SerializedName("decel_time_to_full_stop_sec")
    @Expose
    private Integer decelTimeToFullStopSec;
    @SerializedName("decel_mph")
    @Expose
    private Integer decelMph;
    @SerializedName("decel_dist_to_end_of_window_meters")
    @Expose
    private Integer decelDistToEndOfWindowMeters;

    @SerializedName("decel_start_loc")
    @Expose
    private ShortLocation decelStartLoc;
    @SerializedName("decel_end_loc")
    @Expose
    private ShortLocation decelEndLoc;
    @SerializedName("decel_acc_mag_min_g")
    @Expose
    private Float decelAccMagMinG;
    @SerializedName("near_full_stop_loc")
    @Expose
    private ShortLocation nearFullStopLoc;
    @SerializedName("full_stop_loc")
    @Expose
    private ShortLocation fullStopLoc;
    /**
     * The JSON keys end in _tsc while the Java field names end in Ts, so match serialized output
     * by key rather than by field name.
     */
    @SerializedName("accel_scan_frame_start_tsc")
    @Expose
    private Long accelScanFrameStartTs;
    @SerializedName("accel_scan_frame_end_tsc")
    @Expose
    private Long accelScanFrameEndTs;

    public final void setAccelScanFrameEndTs(Long accelScanFrameEndTs)
    {
        this.accelScanFrameEndTs = accelScanFrameEndTs;
    }

    public final void setAccelScanFrameStartTs(Long accelScanFrameStartTs)
    {
        this.accelScanFrameStartTs = accelScanFrameStartTs;
    }

    public final void setCrashAlgoConfidence(Integer crashAlgoConfidence)
    {
        this.crashAlgoConfidence = crashAlgoConfidence;
    }

    /**
     * Stores the caller's raw list by reference.
     */
    public final void setCrashDecisionTimers(ArrayList arrayList)
    {
        this.crashDecisionTimers = arrayList;
    }

    public final void setDecelAccMagMinG(Float decelAccMagMinG)
    {
        this.decelAccMagMinG = decelAccMagMinG;
    }

    public final void setDecelDistToEndOfWindowMeters(Integer decelDistToEndOfWindowMeters)
    {
        this.decelDistToEndOfWindowMeters = decelDistToEndOfWindowMeters;
    }

    public final void setDecelEndLoc(ShortLocation decelEndLoc)
    {
        this.decelEndLoc = decelEndLoc;
    }

    public final void setDecelEndTsc(Long decelEndTsc)
    {
        this.decelEndTsc = decelEndTsc;
    }

    public final void setDecelEndTsd(Long decelEndTsd)
    {
        this.decelEndTsd = decelEndTsd;
    }

    public final void setDecelEndTsf(Long decelEndTsf)
    {
        this.decelEndTsf = decelEndTsf;
    }

    public final void setDecelLastSpeedBeforeMph(Integer decelLastSpeedBeforeMph)
    {
        this.decelLastSpeedBeforeMph = decelLastSpeedBeforeMph;
    }

    public final void setDecelMaxPostDecelSpeedInWindowMph(Integer decelMaxPostDecelSpeedInWindowMph)
    {
        this.decelMaxPostDecelSpeedInWindowMph = decelMaxPostDecelSpeedInWindowMph;
    }

    public final void setDecelMaxSpeedTillDecelMph(Integer decelMaxSpeedTillDecelMph)
    {
        this.decelMaxSpeedTillDecelMph = decelMaxSpeedTillDecelMph;
    }

    public final void setDecelMph(Integer decelMph)
    {
        this.decelMph = decelMph;
    }

    public final void setDecelStartLoc(ShortLocation decelStartLoc)
    {
        this.decelStartLoc = decelStartLoc;
    }

    public final void setDecelStartTsc(Long decelStartTsc)
    {
        this.decelStartTsc = decelStartTsc;
    }

    public final void setDecelStartTsd(Long decelStartTsd)
    {
        this.decelStartTsd = decelStartTsd;
    }

    public final void setDecelStartTsf(Long decelStartTsf)
    {
        this.decelStartTsf = decelStartTsf;
    }

    public final void setDecelTimeToFullStopSec(Integer decelTimeToFullStopSec)
    {
        this.decelTimeToFullStopSec = decelTimeToFullStopSec;
    }

    public final void setDecelTimeToNearFullStopSec(Integer decelTimeToNearFullStopSec)
    {
        this.decelTimeToNearFullStopSec = decelTimeToNearFullStopSec;
    }

    public final void setFullStopLoc(ShortLocation fullStopLoc)
    {
        this.fullStopLoc = fullStopLoc;
    }

    /**
     * Stores the caller's raw list by reference, without checking that elements are Impact
     * objects.
     */
    public final void setImpacts(ArrayList arrayList)
    {
        this.impacts = arrayList;
    }

    public final void setNearFullStopLoc(ShortLocation nearFullStopLoc)
    {
        this.nearFullStopLoc = nearFullStopLoc;
    }

    /**
     * Where the crash happened: the deceleration start, else the full stop, else the near full stop,
     * the first of them with a timestamp (the order CrashManager picks the crash item's location in).
     */
    public final ShortLocation getCrashLocation()
    {
        // A timestamp of 0 counts the same as a missing one. For example, if decelStartLoc has
        // timestamp 0 and fullStopLoc has 5000, fullStopLoc is returned.
        if (decelStartLoc != null && decelStartLoc.getTimestamp() != null && decelStartLoc.getTimestamp() != 0L) {
            return decelStartLoc;
        }
        if (fullStopLoc != null && fullStopLoc.getTimestamp() != null && fullStopLoc.getTimestamp() != 0L) {
            return fullStopLoc;
        }
        // Returned without any timestamp check, so the result can be null or a location with no
        // timestamp.
        return nearFullStopLoc;
    }
}
