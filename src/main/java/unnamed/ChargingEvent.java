package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The charging state changed during a trip ("charging"), with its "level" and "state" values. */
public final class ChargingEvent extends Event {
    public final int level;
    public final int state;

    public ChargingEvent(String type, long timestamp, String timing, String sessionType, int level, int state) {
        super(timestamp, type, timing, sessionType);
        this.level = level;
        this.state = state;
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        super.writeTo(writer);
        writer.name("level").value(level);
        writer.name("state").value(state);
    }
}
