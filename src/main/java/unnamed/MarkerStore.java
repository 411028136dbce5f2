package unnamed;

import java.util.Date;
import java.util.List;

/**
 * The store of the user's accident reports (MapMarkerData, one per accident, found by its key).
 */
public interface MarkerStore {
    MapMarkerData createItem(Date date);

    MapMarkerData findItem(String id);

    List getItems();

    boolean removeItem(String id);

    boolean upsertItem(MapMarkerData data);
    boolean isSupported(String id);
    boolean isEnabled(String id);
}
