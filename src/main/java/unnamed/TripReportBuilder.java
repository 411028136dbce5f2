package unnamed;

import com.privilia.core.driving.helpers.BaseTripData;

/**
 * What the trip report's tips are built from (TripRecorder2.generateTripReport): the trip, the config it was
 * recorded with, and its speeding and low-speed times in seconds.
 */
public final class TripReportBuilder {
    public int tripHours;
    public int lowSpeedTime;
    public int speedingTime;
    public BaseTripData tripData;
    public TripConfig2 config;
}
