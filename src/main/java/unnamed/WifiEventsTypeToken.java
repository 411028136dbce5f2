package unnamed;

import com.privilia.core.data.device.wifi.WifiEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<WifiEvent> as the type argument, so Gson can read the stored wi-fi
 * collection events (pref_wifi_col_events) at runtime.
 */
class WifiEventsTypeToken extends TypeToken<ArrayList<WifiEvent>> {
    public WifiEventsTypeToken() {
    }
}
