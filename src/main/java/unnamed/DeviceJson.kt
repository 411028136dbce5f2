package unnamed

import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * The device header of a trip file. SharedHolder2 (the trip JSON), DispatchTask5 (the research file) and
 * GeoTripManager (the tag trip file) all call it on Gson's writer inside their open top-level object. No source
 * shows its fields, so it writes the phone data the project's reports already carry (AddressUtils.getPhoneData:
 * os, os_ver, api_level, manufacturer, model, app_ver), one name/value each.
 */
object DeviceJson {
    @JvmStatic
    @Throws(IOException::class)
    fun writeHeader(writer: JsonWriter) {
        for ((key, value) in AddressUtils.getPhoneData()) {
            val field = writer.name(key)
            when (value) {
                is Number -> field.value(value)
                null -> field.nullValue()
                else -> field.value(value.toString())
            }
        }
    }
}
