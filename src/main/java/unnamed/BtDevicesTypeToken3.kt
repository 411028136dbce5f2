package unnamed

import com.privilia.core.data.device.bt.BtDevicesList
import com.google.gson.reflect.TypeToken

/**
 * Type for get BtDevicesList
 */
class BtDevicesTypeToken3 : TypeToken<BtDevicesList?>()
