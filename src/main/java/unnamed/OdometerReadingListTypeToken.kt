/*
 * Captures List<OdometerReadingData> so Gson keeps the element type that erasure would otherwise
 * drop.
 */
package unnamed

import com.privilia.odometer.OdometerReadingData
import com.google.gson.reflect.TypeToken

class OdometerReadingListTypeToken : TypeToken<List<OdometerReadingData>>()
