package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;

/**
 * A driving route fetched for a trip: its decoded points and the first leg's distance and
 * duration, as the route parsers fill them.
 */
public final class RouteResult {
    public int distance;
    public long duration;
    public ArrayList<DrvLocation> points;
}
