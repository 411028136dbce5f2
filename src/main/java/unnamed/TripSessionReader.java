package unnamed;

import java.io.InputStream;

/** Reads a trip-session document into a trip recording. */
public interface TripSessionReader {
    void parseTripSession(InputStream input, TripRecording rs);
}
