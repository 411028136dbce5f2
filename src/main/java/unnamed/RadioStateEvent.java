package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The Bluetooth radio changed ("bt_radio"): "state" 1 enabled, 0 disabled, -1 no adapter. */
public final class RadioStateEvent extends Event {
    public final int state;

    public RadioStateEvent(String type, long timestamp, int state, String timing, String sessionType) {
        super(timestamp, type, timing, sessionType);
        this.state = state;
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        super.writeTo(writer);
        writer.name("state").value(state);
    }
}
