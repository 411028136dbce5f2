/*
 * Type token for a nullable CarConnectionList, for Gson deserialization.
 */
package unnamed

import com.privilia.core.car_awareness.CarConnectionList
import com.google.gson.reflect.TypeToken

class CarConnectionListType : TypeToken<CarConnectionList?>()
