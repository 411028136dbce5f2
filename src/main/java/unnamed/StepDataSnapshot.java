package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One step session of a trip: opened by a step-counter START at startTime, filled with the
 * UPDATE readings, and written into the trip report's stepSessions.
 */
public final class StepDataSnapshot {
    public final long startTime;
    public final List<StepSample> samples = new ArrayList<>();

    public StepDataSnapshot(long startTime) {
        this.startTime = startTime;
    }

    public final void writeJson(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("startTime").value(startTime);
        writer.name("samples");
        writer.beginArray();
        for (StepSample sample : samples) {
            writer.beginObject();
            writer.name("timestamp").value(sample.timestamp);
            writer.name("value").value(sample.value);
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
    }
}
