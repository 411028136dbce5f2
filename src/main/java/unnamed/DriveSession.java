package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.core.driving.analysis.drivingTips.Tip;
import com.privilia.intsdk.model.data.BaseAddress;
import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * In-memory state of a single driving trip: per-sensor sample buffers,
 * start and end addresses, tips and the trip summary.
 */
public final class DriveSession implements TripEventStore {
    public long elapsedTime;
    public Tip tip;
    public BaseAddress startAddress;
    public BaseAddress endAddress;
    public DrvLocation location;
    public UsageTracker statistics;
    public DrvLocation lastLocation;
    public Callback4 metrics;
    public VehicleIdentificationLog report;
    public String category;
    public long counter;
    public SessionTimer timer;
    public TripSample tripSummary;
    public long startTime;
    public long endTime;
    public final TripStartState state;
    /** The run this trip belongs to (the same as state), as the trip summary reads its settings. */
    public final TripStartState tripInfo;
    /** The trip's running figures as the trip summary reads them. */
    public final TripStats stats = new TripStats();
    public TripReportStats sampleBuffer;
    public StopReason status;
    public final LinkedList accelSamples;
    /** The fix times (tsc), accelSamples under the name the end-of-trip check reads. */
    public final LinkedList timestamps;
    public final LinkedList brakeSamples;
    public final LinkedList turnSamples;
    public final LinkedList gpsFixes;
    public final LinkedList speedSamples;
    public final LinkedList headingSamples;
    public final LinkedList laneSamples;
    public final LinkedList throttleSamples;
    public final LinkedList gyroSamples;
    public final LinkedList pressureSamples;
    public final LinkedList tempSamples;
    public final LinkedList proximitySamples;
    public final LinkedList lightSamples;
    public final LinkedList magnetSamples;
    public final LinkedList soundSamples;
    public final LinkedList batterySamples;
    public final LinkedList signalSamples;
    public final LinkedList eventSamples;
    public final LinkedList alertSamples;
    public final LinkedList markerSamples;
    public final ArrayList pendingTips;
    public final LinkedList pendingEvents;
    public final List syncedEvents;
    public EventLog eventLog;
    public final ArrayList rawRecords;
    public int currentIndex;
    public PlayCoreAdapter window;

    public final long createdAt;
    public final String sessionId;
    /** Where the previous trip ended, read back from storage at the start of this one. */
    public DrvLocation lastEndLocation;
    /** Streamed accelerometer, gyroscope and magnetometer samples (pressure goes to pressureSamples). */
    public final LinkedList accelData = new LinkedList();
    public final LinkedList gyroData = new LinkedList();
    public final LinkedList magnetData = new LinkedList();
    /** Battery and charging events recorded during the trip. */
    public final LinkedList events = new LinkedList();
    /** The trip's device events (syncedEvents, written into the trip file), under the name the trip's end reads them by. */
    public final List deviceEvents;

    public DriveSession(TripStartState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.tripInfo = state;
        this.sampleBuffer = new TripReportStats();
        // Stays UNDEF until a stop reason is assigned to status.
        this.status = StopReason.UNDEF;
        this.accelSamples = new LinkedList();
        this.timestamps = this.accelSamples;
        this.brakeSamples = new LinkedList();
        this.turnSamples = new LinkedList();
        this.gpsFixes = new LinkedList();
        this.speedSamples = new LinkedList();
        this.headingSamples = new LinkedList();
        this.laneSamples = new LinkedList();
        this.throttleSamples = new LinkedList();
        this.gyroSamples = new LinkedList();
        this.pressureSamples = new LinkedList();
        this.tempSamples = new LinkedList();
        this.proximitySamples = new LinkedList();
        this.lightSamples = new LinkedList();
        this.magnetSamples = new LinkedList();
        this.soundSamples = new LinkedList();
        this.batterySamples = new LinkedList();
        this.signalSamples = new LinkedList();
        this.eventSamples = new LinkedList();
        this.alertSamples = new LinkedList();
        this.markerSamples = new LinkedList();
        this.pendingTips = new ArrayList();
        this.pendingEvents = new LinkedList();
        // Only this list is wrapped for thread use. Iterating it still needs a synchronized block
        // on the list itself.
        this.syncedEvents = Collections.synchronizedList(new ArrayList());
        this.deviceEvents = this.syncedEvents;
        this.eventLog = new EventLog();
        this.rawRecords = new ArrayList();
        // Starts at -1, which lies before any valid list index, until setCurrentIndex is called.
        this.currentIndex = -1;
        this.window = new PlayCoreAdapter(3);
        String.valueOf(state.startTime);
        this.createdAt = state.startTime;
        String id = state.tripId;
        // A state without an id fails construction. The id and timestamp are copied once, so
        // sessionId and createdAt never change afterwards.
        Intrinsics.checkNotNullParameter(id, "id");
        this.sessionId = id;
    }

    /** A device event of the trip (the Bluetooth devices connected at its start, each change and its end), kept with the others. */
    @Override
    public void add(Event event) {
        this.syncedEvents.add(event);
    }

    public final String getTripId() {
        return sessionId;
    }

    public final SessionTimer getSpeedCheck() {
        return timer;
    }

    public final String recordingMode() {
        return getTripMode();
    }

    /** Builds a location from the first GPS fix and the first speed sample, or null if there is no fix. */
    /** The trip's last location (the lastLocation field). */
    public final DrvLocation getLastLocation() {
        return lastLocation;
    }

    public final DrvLocation getFirstLocation() {
        // With no GPS fix there is no location, so null is returned without touching speedSamples.
        if (this.gpsFixes.isEmpty()) return null;
        // Each GPS fix is itself a list holding latitude at index 0 and longitude at index 1.
        Object item0 = ((LinkedList) this.gpsFixes.get(0)).get(0);
        Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
        double lat = ((Number) item0).doubleValue();
        Object item = ((LinkedList) this.gpsFixes.get(0)).get(1);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        double lon = ((Number) item).doubleValue();
        // Assumes speedSamples is non-empty whenever gpsFixes is; otherwise get(0) throws
        // IndexOutOfBoundsException. intValue truncates a fractional speed, so 57.9 becomes 57.
        Object item2 = this.speedSamples.get(0);
        Intrinsics.checkNotNullExpressionValue(item2, "get(...)");
        int speedKmh = ((Number) item2).intValue();
        return new DrvLocation(lat, lon, speedKmh);
    }

    /** Returns the trip mode label derived from the run configuration. */
    public final String getTripMode() {
        PersistedState config = this.state.persistedState;
        Intrinsics.checkNotNullParameter(config, "runConfiguration");
        switch (config.lastSync) {
            case SIMULATION:
                // isHidden is checked first, so it overrides isVisible and hasAlerts. Within each
                // remaining branch, hasAlerts selects the richer label.
                if (config.isHidden) {
                    return "sim_fast_forward_all_sensors";
                }
                if (config.isVisible) {
                    if (!config.hasAlerts) return "sim_real_time_gps_and_sensors";
                    return "sim_real_time_all_sensors";
                }
                if (!config.hasAlerts) return "sim_real_time_gps_only";
                return "sim_real_time_gps_and_device_events";
            case MANUAL:
                if (!config.isEnabled) return "manual";
                return "manual_start";
            // Every lastSync value other than SIMULATION and MANUAL maps to "ride".
            default:
                return "ride";
        }
    }

    public final TripSample getTripSummary() {
        TripSample tripSample = this.tripSummary;
        if (tripSample != null) return tripSample;
        // Reading the summary before setTripSummary has stored one throws here instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("tripSummary");
        throw null;
    }

    public final void setEndAddress(BaseAddress baseAddress) {
        this.endAddress = baseAddress;
    }

    /**
     * Stores the callback as given, replacing any earlier one.
     */
    public final void setMetrics(Callback4 callback4) {
        this.metrics = callback4;
    }

    public final void setWindow(PlayCoreAdapter playCoreAdapter) {
        this.window = playCoreAdapter;
    }

    public final void setStartAddress(BaseAddress baseAddress) {
        this.startAddress = baseAddress;
    }

    public final void setTip(Tip tip) {
        this.tip = tip;
    }

    public final void setCategory(String string) {
        // Category is the only setter here that rejects null; the others store null as given.
        Intrinsics.checkNotNullParameter(string, "category");
        this.category = string;
    }

    public final void setTripSummary(TripSample s) {
        this.tripSummary = s;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setReport(VehicleIdentificationLog report) {
        this.report = report;
    }
}
