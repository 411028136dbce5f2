package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A device event of a trip (connectivity, Bluetooth devices, wifi scan, app or lock state, audio route), written into
 * the trip file's "device_events": its type, time, the timing it was taken at and the session type, then what the
 * event's own class adds.
 */
public abstract class Event {
    public final long timestamp;
    public final String type;
    public final String timing;
    public final String sessionType;

    public Event(long timestamp, String type, String timing, String sessionType) {
        this.timestamp = timestamp;
        this.type = type;
        this.timing = timing;
        this.sessionType = sessionType;
    }

    public void writeTo(JsonWriter writer) throws IOException {
        writer.name("type").value(type);
        writer.name("ts").value(timestamp);
        writer.name("timing").value(timing);
        writer.name("session_type").value(sessionType);
    }
}
