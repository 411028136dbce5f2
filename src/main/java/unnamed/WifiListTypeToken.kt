package unnamed

import com.privilia.core.data.device.wifi.WifiList
import com.google.gson.reflect.TypeToken

// TypeToken subtype representing the WifiList type for Gson
class WifiListTypeToken : TypeToken<WifiList>()
