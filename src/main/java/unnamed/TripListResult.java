package unnamed;

import java.util.ArrayList;

/**
 * The whole trip list of a tag, gathered from all pages of its reply.
 */
public final class TripListResult {
    public final ArrayList trips;

    public TripListResult(ArrayList trips) {
        this.trips = trips;
    }
}
