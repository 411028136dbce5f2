package unnamed;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

/**
 * A screen with a map. A tap on the map (TypedHolder kind 2) goes to the screen its mapHolder holds.
 */
public interface MapScreen {
    /** Holds the screen that handles taps on this screen's map. */
    LiveData<?> getMapHolder();

    void onMapClicked(LatLng latLng);
}
