package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one polyline to draw on a map (points, colour, width, z-index, geodesic), set
 * field by field; toOptions() turns them into the Maps SDK's PolylineOptions.
 */
public final class PolylineSpec {
    public final List<LatLng> points = new ArrayList<>();
    public int color = 0xff000000;
    public float width = 10.0f;
    public float zIndex;
    public boolean geodesic;

    public PolylineSpec add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions toOptions() {
        return new PolylineOptions().addAll(points).color(color).width(width).zIndex(zIndex).geodesic(geodesic);
    }
}
