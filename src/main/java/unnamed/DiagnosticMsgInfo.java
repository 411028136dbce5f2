package unnamed;

import java.util.ArrayList;

/**
 * The latest stored data gaps of a trip: when they were stored, and the GPS and accelerometer
 * gaps (GapRange lists) found then.
 */
public final class DiagnosticMsgInfo {
    public final long timestamp;
    public final ArrayList gpsGaps;
    public final ArrayList accelGaps;

    public DiagnosticMsgInfo(long timestamp, ArrayList gpsGaps, ArrayList accelGaps) {
        this.timestamp = timestamp;
        this.gpsGaps = gpsGaps;
        this.accelGaps = accelGaps;
    }
}
