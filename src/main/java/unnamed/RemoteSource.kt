package unnamed

import com.google.gson.reflect.TypeToken
import com.privilia.newarch.JsonDataWrapper
import com.privilia.odometer.OdometerReadingData

/**
 * A source the app start wraps, chosen by kind (AppCoordinator's ApiAdapter is the same class): kind 26 holds the
 * device's own SharedPreferences ("specific_device_prefs", AppServices.devicePrefs); kind 11 is the odometer readings
 * API over the NetworkManager (the odometer repository's remote part): fetchOdometerReadings takes its JSON client
 * from the source and hands this in as the reply's parser.
 */
class RemoteSource(@JvmField val kind: Int, @JvmField val source: Any?) : ResponseHandler2 {

    /**
     * Kind 11: a 200 reply's "data" list of a vehicle's readings (null for any other status or an empty body).
     * Kind 26 parses nothing.
     */
    override fun parseResponse(statusCode: Int, body: String?): Any? {
        if (kind != 11 || statusCode != 200 || body.isNullOrEmpty()) {
            return null
        }
        val type = TypeToken.getParameterized(JsonDataWrapper::class.java, OdometerReadingListTypeToken().type).type
        val wrapper = AppServices.getGson().fromJson<JsonDataWrapper<List<OdometerReadingData>>>(body, type)
        return wrapper?.content
    }
}
