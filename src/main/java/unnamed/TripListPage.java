package unnamed;

import java.util.ArrayList;

/**
 * One page of the tag's trip list reply: its status, whether the listing is complete, and the trips it holds.
 */
public final class TripListPage {
    public final int status;
    public final boolean complete;
    public final ArrayList trips;

    public TripListPage(int status, boolean complete, ArrayList trips) {
        this.status = status;
        this.complete = complete;
        this.trips = trips;
    }
}
