/*
 * Subclassing TypeToken keeps BaseEvent.JsonDataWrapper<BtDevicesList> as a runtime generic type
 * that Gson can read.
 */
package unnamed

import com.privilia.core.data.device.BaseEvent
import com.privilia.core.data.device.bt.BtDevicesList
import com.google.gson.reflect.TypeToken

class BtDevicesTypeToken2 : TypeToken<BaseEvent.JsonDataWrapper<BtDevicesList>>()
