package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * A screen that shows a map preview: MapReadyCallback (mode 0) hands it the map, enables zooming and
 * then tells it the map is attached.
 */
public abstract class MapPreviewFragment extends BaseFragment {
    public GoogleMap map;

    public abstract void onMapAttached();
}
