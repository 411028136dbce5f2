package unnamed

import com.privilia.core.data.device.device_events.events.`WifiDeviceEvent$WifiScanResult`
import com.google.gson.reflect.TypeToken

/**
 * Type token for a list of wi-fi scan results.
 */
class WifiScanResultListType : TypeToken<List<`WifiDeviceEvent$WifiScanResult`>>()
