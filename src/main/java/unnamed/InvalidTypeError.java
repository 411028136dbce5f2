package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Reads back, for the simulator's trip list, the two blocks of a recorded trip file that CommonUtils3.writeTripJson
 * wrote: "trip_session" gives when it was recorded (startDT), the file format version and the whole session's length
 * (startDT_TS to endDT_TS); "gps_trail" gives the span of the recorded fixes (first to last TimeStamp). Each reader
 * consumes its whole block; names it does not use are skipped.
 */
public final class InvalidTypeError {
    private InvalidTypeError() {
    }

    public static void readTripSession(JsonReader reader, SimulationFileSet fileSet) throws IOException {
        long start = 0L;
        long end = 0L;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "startDT":
                    fileSet.recordedOn = reader.nextString();
                    break;
                case "format_ver":
                    fileSet.version = reader.nextString();
                    break;
                case "startDT_TS":
                    start = reader.nextLong();
                    break;
                case "endDT_TS":
                    end = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        fileSet.totalDuration = end - start;
    }

    public static void readGpsTrail(JsonReader reader, SimulationFileSet fileSet) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            if (!"TimeStamp".equals(reader.nextName()) || reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                continue;
            }
            boolean first = true;
            reader.beginArray();
            while (reader.hasNext()) {
                long timestamp = reader.nextLong();
                if (first) {
                    fileSet.startTime = timestamp;
                    first = false;
                }
                fileSet.endTime = timestamp;
            }
            reader.endArray();
        }
        reader.endObject();
    }
}
