package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Screen turned on or off ("state": "on" / "off") during a trip. */
public final class ScreenStateEvent extends Event {
    public final String state;

    public ScreenStateEvent(String type, String state, String timing, String sessionType, long timestamp) {
        super(timestamp, type, timing, sessionType);
        this.state = state;
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        super.writeTo(writer);
        writer.name("state").value(state);
    }
}
