package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Told the map position a tap landed on; set on a map as its click listener.
 */
public interface MapClickListener extends GoogleMap.OnMapClickListener {
    void onLocationChanged(LatLng latLng);

    @Override
    default void onMapClick(LatLng latLng) {
        onLocationChanged(latLng);
    }
}
