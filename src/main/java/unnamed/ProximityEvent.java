package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A proximity sensor reading as a device event ("proximity"): the value and the sensor's maximum. */
public final class ProximityEvent extends Event {
    public final float value;
    public final float maxValue;

    public ProximityEvent(String type, long timestamp, String timing, String sessionType, float value, float maxValue) {
        super(timestamp, type, timing, sessionType);
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        super.writeTo(writer);
        writer.name("value").value(value);
        writer.name("max_value").value(maxValue);
    }
}
