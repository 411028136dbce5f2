/*
 * Gives Gson the TripStateObject type as a reusable TypeToken.
 */
package unnamed

import com.privilia.core.data.device.TripStateObject
import com.google.gson.reflect.TypeToken

class TripStateToken : TypeToken<TripStateObject>()
