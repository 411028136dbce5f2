package unnamed;

import com.privilia.bestdriver.data.model.JsonDataWrapper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The stored map-marker list as Gson reads and writes it: a data wrapper around MapMarkerData items.
 */
class MarkerListWriteType extends TypeToken<JsonDataWrapper<List<MapMarkerData>>> {
    public MarkerListWriteType() {
    }
}
