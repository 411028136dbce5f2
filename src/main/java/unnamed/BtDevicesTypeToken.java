/*
 * Gson type token that lets JSON be parsed into a BtDevicesList.
 */
package unnamed;

import com.privilia.core.data.device.bt.BtDevicesList;
import com.google.gson.reflect.TypeToken;

class BtDevicesTypeToken extends TypeToken<BtDevicesList> {
    public BtDevicesTypeToken() {
    }
}
