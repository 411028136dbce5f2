package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The head of a trip report's "Summary" object (ReportBuilder's trip JSON), as the GPS trail's summary writes it
 * (SharedHolder2.writeJson): startDT_TS and startDT from the first fix when there is one, the detection time and
 * the end time.
 */
public final class TripSummaryJson {
    private TripSummaryJson() {
    }

    public static void writeSummary(JsonWriter writer, DriveSession session) throws IOException {
        if (session.timestamps.size() > 0) {
            writer.name("startDT_TS").value(((Number) session.timestamps.get(0)).longValue());
        }
        writer.name("detectionDT_TS").value(session.getTripSummary().detectionTime);
        if (!session.turnSamples.isEmpty()) {
            writer.name("startDT").value((String) session.turnSamples.get(0));
        }
        writer.name("endDT").value(DateUtils.formatTimestamp(session.getTripSummary().endTime, "MM-dd-yyyy,HH:mm:ss"));
    }
}
