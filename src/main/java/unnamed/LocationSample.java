package unnamed;

import com.google.gson.stream.JsonWriter;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.IOException;

/**
 * A point driving event (FileUtil.addLocationSample): its type, time, severity, place and magnitude, with the
 * detector's peak score and confidence. Written into the trip file, as the other events, as a positional array.
 */
public class LocationSample extends TripEventRecord {
    public final float peakScore;
    public final float confidence;

    public LocationSample(int type, long timestamp, int severity, DrvLocation location, float magnitude, float peakScore, float confidence) {
        super(type, timestamp, location, magnitude, severity);
        this.peakScore = peakScore;
        this.confidence = confidence;
    }

    @Override // unnamed.TripEventRecord
    public void writeJson(JsonWriter jsonWriter) {
        try {
            // code, time, severity, magnitude, lat, lon, peak score, confidence
            jsonWriter.beginArray();
            jsonWriter.value(getEventCode());
            jsonWriter.value(DateUtils.formatTimestamp(this.timestamp, "MM-dd-yyyy,HH:mm:ss"));
            jsonWriter.value(this.severity);
            jsonWriter.value(this.magnitude);
            jsonWriter.value(this.startLocation.lat);
            jsonWriter.value(this.startLocation.lon);
            jsonWriter.value(this.peakScore);
            jsonWriter.value(this.confidence);
            jsonWriter.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
