package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

/**
 * A finished trip's summary, as TripRecorder2.buildTripSummary makes it and the trip report and
 * the saved trip read it: end time, distance in miles, duration, the displacement in metres from
 * where the previous trip ended, and the distance and time added for that gap. detectionTime is
 * when the trip was detected (the session's start state).
 */
public final class TripSample {
    public final String tripId;
    public final long detectionTime;
    public final long endTime;
    public final float distanceMiles;
    public final long tripDurationMs;
    public final long displacementMeters;
    public final float compensationMiles;
    public final long compensationMs;
    public final DrvLocation startLocation;
    public final DrvLocation endLocation;

    public TripSample(String tripId, long detectionTime, long endTime, float distanceMiles, long tripDurationMs,
            long displacementMeters, float compensationMiles, long compensationMs, DrvLocation startLocation,
            DrvLocation endLocation) {
        this.tripId = tripId;
        this.detectionTime = detectionTime;
        this.endTime = endTime;
        this.distanceMiles = distanceMiles;
        this.tripDurationMs = tripDurationMs;
        this.displacementMeters = displacementMeters;
        this.compensationMiles = compensationMiles;
        this.compensationMs = compensationMs;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }
}
