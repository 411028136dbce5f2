/*
 * Trip event that adds a duration, an end location and a speed to the base record. It exports them
 * in two forms: an InternalTripEvent and a JSON array in fixed order.
 */
package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.InternalTripEvent;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TimedTripEvent extends TripEventRecord {
    public final long durationMillis;
    public final DrvLocation endLocation;
    public final float speed;

    public TimedTripEvent(int type, long timestamp, int severity, DrvLocation startLocation, float magnitude, long durationMillis, DrvLocation endLocation) {
        super(type, timestamp, startLocation, magnitude, severity);
        this.durationMillis = durationMillis;
        // speed holds the same value that was passed as magnitude.
        this.speed = magnitude;
        this.endLocation = endLocation;
    }

    @Override // unnamed.TripEventRecord
    public InternalTripEvent toInternalEvent() {
        InternalTripEvent internalEvent = super.toInternalEvent();
        // Truncates toward zero, so 2500 ms gives 2 seconds, while writeJson rounds the same value
        // to 3.
        int i = (int) (this.durationMillis / 1000.0f);
        internalEvent.setDuration(i);
        float f = this.speed;
        internalEvent.setMagnitude(f);
        // Magnitude stays a float while speed is truncated, so 12.9 becomes 12.
        internalEvent.setSpeed((int) f);
        return internalEvent;
    }

    @Override // unnamed.TripEventRecord
    public void writeJson(JsonWriter jsonWriter) {
        DrvLocation drvLocation = this.endLocation;
        DrvLocation startLocation = this.startLocation;
        try {
            // Array order: event code, formatted time, severity, speed, duration, start lat and
            // lon, end lat and lon.
            jsonWriter.beginArray();
            jsonWriter.value(getEventCode());
            jsonWriter.value(DateUtils.formatTimestamp(this.timestamp, "MM-dd-yyyy,HH:mm:ss"));
            jsonWriter.value(this.severity);
            jsonWriter.value(this.speed);
            // duration in whole seconds, at least 1
            jsonWriter.value(Math.max(1, Math.round(this.durationMillis / 1000.0f)));
            jsonWriter.value(startLocation.lat);
            jsonWriter.value(startLocation.lon);
            jsonWriter.value(drvLocation.lat);
            jsonWriter.value(drvLocation.lon);
            jsonWriter.endArray();
        } catch (IOException e) {
            // A write error is only printed, so the array may be left partly written.
            e.printStackTrace();
        }
    }
}
