/*
 * Lets Gson deserialize JSON into a nullable CarConnectionItem by keeping its full type at
 * runtime.
 */
package unnamed

import com.privilia.core.car_awareness.CarConnectionItem
import com.google.gson.reflect.TypeToken

class CarConnectionItemTypeToken : TypeToken<CarConnectionItem?>() {
}
