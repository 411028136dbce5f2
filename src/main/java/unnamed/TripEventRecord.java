package unnamed;

import com.google.gson.stream.JsonWriter;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.InternalTripEvent;

/**
 * A driving event found in a trip: its type (1 acceleration, 2 braking, 3 cornering, 4 speeding,
 * 5 turn, 6 call, 7 phone use), time, place, magnitude and severity. Each kind writes itself into
 * the trip file as a positional array that starts with its event code.
 */
public abstract class TripEventRecord {
    public final int type;
    public final long timestamp;
    public final DrvLocation startLocation;
    public final float magnitude;
    public final int severity;

    public TripEventRecord(int type, long timestamp, DrvLocation startLocation, float magnitude, int severity) {
        this.type = type;
        this.timestamp = timestamp;
        this.startLocation = startLocation;
        this.magnitude = magnitude;
        this.severity = severity;
    }

    /** The code the trip file names this event by, as a recorded session's events list reads it. */
    public String getEventCode() {
        switch (type) {
            case 1:
                return "Accel";
            case 2:
                return "Brake";
            case 3:
                return "Corner";
            case 4:
                return "ExSpeed";
            case 5:
                return "Turn";
            case 6:
                return "Call";
            default:
                return "PhoneUsage";
        }
    }

    public InternalTripEvent toInternalEvent() {
        InternalTripEvent event = new InternalTripEvent(type);
        event.setTimestamp(timestamp);
        if (startLocation != null) {
            event.setLocation(new double[]{startLocation.lat, startLocation.lon});
        }
        event.setMagnitude(magnitude);
        event.setSeverity(severity);
        return event;
    }

    public final InternalTripEvent getInternalEvent() {
        return toInternalEvent();
    }

    public abstract void writeJson(JsonWriter jsonWriter);
}
