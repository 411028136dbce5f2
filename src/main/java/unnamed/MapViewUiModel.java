/*
 * Immutable UI model bundling a trip's map bounds, route polylines, locations, events, key points,
 * distance and display texts. It has value-based equality, hashing and a string form across all
 * fifteen fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.intsdk.model.data.DrvLocation;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapViewUiModel {
    public final LatLngBounds bounds;
    public final PolylineOptions bgRoute;
    public final List locations;
    public final List lines;
    public final List events;
    public final long startTime;
    public final DrvLocation startLocation;
    public final DrvLocation endLocation;
    public final DrvLocation detectionLocation;
    public final DrvLocation prevTripEndLocation;
    public final double distance;
    public final String businessTripText;
    public final String tripScore;
    public final boolean hasSpeedLimits;
    public final CompensationContainer compensation;

    /**
     * Only bgRoute, lines and events are null-checked; every other reference field may be null.
     * The locations ArrayList is stored as a plain List.
     */
    public MapViewUiModel(LatLngBounds bounds, PolylineOptions bgRoute, ArrayList locations, List lines, List events, long startTime, DrvLocation startLocation, DrvLocation endLocation, DrvLocation detectionLocation, DrvLocation prevTripEndLocation, double distance, String businessTripText, String tripScore, boolean hasSpeedLimits, CompensationContainer compensation) {
        Intrinsics.checkNotNullParameter(bgRoute, "bgRoute");
        Intrinsics.checkNotNullParameter(lines, "lines");
        Intrinsics.checkNotNullParameter(events, "events");
        this.bounds = bounds;
        this.bgRoute = bgRoute;
        this.locations = locations;
        this.lines = lines;
        this.events = events;
        this.startTime = startTime;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.detectionLocation = detectionLocation;
        this.prevTripEndLocation = prevTripEndLocation;
        this.distance = distance;
        this.businessTripText = businessTripText;
        this.tripScore = tripScore;
        this.hasSpeedLimits = hasSpeedLimits;
        this.compensation = compensation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapViewUiModel)) {
            return false;
        }
        MapViewUiModel mapViewUiModel = (MapViewUiModel) other;
        // Double.compare on distance makes NaN equal to itself and tells 0.0 apart from -0.0. All
        // other fields use null-safe equality.
        return Intrinsics.areEqual(this.bounds, mapViewUiModel.bounds) && Intrinsics.areEqual(this.bgRoute, mapViewUiModel.bgRoute) && Intrinsics.areEqual(this.locations, mapViewUiModel.locations) && Intrinsics.areEqual(this.lines, mapViewUiModel.lines) && Intrinsics.areEqual(this.events, mapViewUiModel.events) && this.startTime == mapViewUiModel.startTime && Intrinsics.areEqual(this.startLocation, mapViewUiModel.startLocation) && Intrinsics.areEqual(this.endLocation, mapViewUiModel.endLocation) && Intrinsics.areEqual(this.detectionLocation, mapViewUiModel.detectionLocation) && Intrinsics.areEqual(this.prevTripEndLocation, mapViewUiModel.prevTripEndLocation) && Double.compare(this.distance, mapViewUiModel.distance) == 0 && Intrinsics.areEqual(this.businessTripText, mapViewUiModel.businessTripText) && Intrinsics.areEqual(this.tripScore, mapViewUiModel.tripScore) && this.hasSpeedLimits == mapViewUiModel.hasSpeedLimits && Intrinsics.areEqual(this.compensation, mapViewUiModel.compensation);
    }

    @Override
    public final int hashCode() {
        LatLngBounds bounds = this.bounds;
        // Holds the tripScore hash, left at 0 when tripScore is null.
        int i = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // null. For example, bounds null and a bgRoute hash of 5 give withRoute 155.
        int withRoute = (this.bgRoute.hashCode() + ((bounds == null ? 0 : bounds.hashCode()) * 31)) * 31;
        List locations = this.locations;
        // Folds in locations, lines and events in that order. Continuing the example with
        // locations null and empty lines and events (list hash 1): 155*31=4805, +1 and *31 gives
        // 148986, +1 and *31 gives 4618597.
        int withEvents = (this.events.hashCode() + ((this.lines.hashCode() + ((withRoute + (locations == null ? 0 : locations.hashCode())) * 31)) * 31)) * 31;
        long startTime = this.startTime;
        // HashUtils.combineLong mixes startTime into the running value.
        int withStartTime = HashUtils.combineLong(withEvents, 31, startTime);
        DrvLocation startLocation = this.startLocation;
        int withStart = (withStartTime + (startLocation == null ? 0 : startLocation.hashCode())) * 31;
        DrvLocation endLocation = this.endLocation;
        int withEnd = (withStart + (endLocation == null ? 0 : endLocation.hashCode())) * 31;
        DrvLocation detectionLocation = this.detectionLocation;
        int withDetection = (withEnd + (detectionLocation == null ? 0 : detectionLocation.hashCode())) * 31;
        DrvLocation prevTripEndLocation = this.prevTripEndLocation;
        // distance enters through Double.hashCode, after prevTripEndLocation.
        int withDistance = (Double.hashCode(this.distance) + ((withDetection + (prevTripEndLocation == null ? 0 : prevTripEndLocation.hashCode())) * 31)) * 31;
        String businessTripText = this.businessTripText;
        int withBusinessTrip = (withDistance + (businessTripText == null ? 0 : businessTripText.hashCode())) * 31;
        String tripScore = this.tripScore;
        if (tripScore != null) {
            i = tripScore.hashCode();
        }
        // HashUtils.combineBoolean folds in hasSpeedLimits after tripScore. The compensation hash,
        // or 0, is added last.
        return (this.compensation == null ? 0 : this.compensation.hashCode()) + HashUtils.combineBoolean((withBusinessTrip + i) * 31, this.hasSpeedLimits, 31);
    }

    @Override
    public final String toString() {
        return "MapViewUiModel(bounds=" + this.bounds + ", bgRoute=" + this.bgRoute + ", locations=" + this.locations + ", lines=" + this.lines + ", events=" + this.events + ", startTime=" + this.startTime + ", startLocation=" + this.startLocation + ", endLocation=" + this.endLocation + ", detectionLocation=" + this.detectionLocation + ", prevTripEndLocation=" + this.prevTripEndLocation + ", distance=" + this.distance + ", businessTripText=" + this.businessTripText + ", tripScore=" + this.tripScore + ", hasSpeedLimits=" + this.hasSpeedLimits + ", compensation=" + this.compensation + ")";
    }
}
