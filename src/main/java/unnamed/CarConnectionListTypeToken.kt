/*
 * Lets Gson deserialize JSON into a nullable CarConnectionList by keeping its full type at
 * runtime.
 */
package unnamed

import com.privilia.core.car_awareness.CarConnectionList
import com.google.gson.reflect.TypeToken

class CarConnectionListTypeToken : TypeToken<CarConnectionList?>() {
}
