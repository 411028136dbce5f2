/*
 * Gson type token that holds TripStateObject as its captured generic type.
 */
package unnamed

import com.privilia.core.data.device.TripStateObject
import com.google.gson.reflect.TypeToken

class TripStateTypeToken : TypeToken<TripStateObject>()
