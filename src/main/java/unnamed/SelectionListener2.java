package unnamed;

import java.util.ArrayList;

/**
 * Told how a geofence request over a list of region ids ended: success, the ids, and the error of
 * a failed request (null on success).
 */
public interface SelectionListener2 {
    void onLocationsResolved(boolean success, ArrayList ids, Exception error);
}
