package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Something that writes itself as JSON onto a Gson JsonWriter (ReportBuilder's trip and
 * crash-detection reports).
 */
public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
