package unnamed

import com.google.gson.reflect.TypeToken
import com.privilia.odometer.OdometerReadingData

/**
 * The stored odometer readings' list type (SharedHolder2 reads them back with Gson). Subclassing
 * TypeToken keeps the generic element type available to Gson at runtime.
 */
class OdometerListType : TypeToken<List<OdometerReadingData?>>()
