/*
 * Captures the generic type List<BtEvent> for Gson, so the element type is kept at runtime.
 */
package unnamed;

import com.privilia.core.data.device.bt.BtEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BtEventListToken extends TypeToken<List<BtEvent>> {
    public BtEventListToken() {}
}
