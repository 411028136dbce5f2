package unnamed;

import java.io.InputStream;

/**
 * Reads one trip recording from a stream into the sensor maps of the given TripRecording, so that
 * several sources can be merged into one trip.
 */
public interface TripParser {
    void parse(InputStream stream, TripRecording raw) throws Exception;
}
