package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes one named JSON object whose members the content writes itself (the trip report's
 * "trip_session", "gps_trail", "sensors_info", "phoneUseReport" blocks).
 */
public final class JsonBlocks {
    private JsonBlocks() {
    }

    public static void writeNamedObject(String name, JsonWriter writer, JsonWritable content) throws IOException {
        writer.name(name);
        writer.beginObject();
        content.writeJson(writer);
        writer.endObject();
    }
}
