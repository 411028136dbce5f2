package unnamed;

import java.io.InputStream;

/** Reads a trip-session document into a trip recording; the trip loader's TripParser under its reader name. */
public interface TripSessionReader extends TripParser {
    void parseTripSession(InputStream input, TripRecording rs);

    @Override
    default void parse(InputStream stream, TripRecording raw) {
        parseTripSession(stream, raw);
    }
}
