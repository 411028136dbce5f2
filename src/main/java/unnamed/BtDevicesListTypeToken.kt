/*
 * Lets Gson deserialize JSON into a nullable BtDevicesList by keeping its full type at runtime.
 */
package unnamed

import com.privilia.core.data.device.bt.BtDevicesList
import com.google.gson.reflect.TypeToken

class BtDevicesListTypeToken : TypeToken<BtDevicesList?>() {
}
