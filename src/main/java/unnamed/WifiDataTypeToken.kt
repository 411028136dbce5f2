/*
 * A Gson type token that keeps the full generic type BaseEvent.JsonDataWrapper<WifiList> at
 * runtime.
 */
package unnamed

import com.privilia.core.data.device.BaseEvent
import com.privilia.core.data.device.wifi.WifiList
import com.google.gson.reflect.TypeToken

class WifiDataTypeToken: TypeToken<BaseEvent.JsonDataWrapper<WifiList>>()
