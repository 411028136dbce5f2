package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Told the map position a tap landed on.
 */
public interface MapClickListener {
    void onLocationChanged(LatLng latLng);
}
