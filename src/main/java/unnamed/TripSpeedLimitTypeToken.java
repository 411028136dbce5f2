package unnamed;

import com.google.gson.reflect.TypeToken;
import com.privilia.core.storage.trips.TripSpeedLimitData;

/**
 * Gives Gson the TripSpeedLimitData type for reading a trip's stored speed limit data in
 * CoreRepository.loadTripSpeedLimit.
 */
class TripSpeedLimitTypeToken extends TypeToken<TripSpeedLimitData> {
    public TripSpeedLimitTypeToken() {
        super();
    }
}
