package unnamed

import com.google.gson.Gson
import com.privilia.newarch.JsonDataWrapper
import com.google.gson.reflect.TypeToken

/**
 * The reply parser of the odometer reading PUT (kind 5, the part the app start keeps in AppCoordinator.mapReady and
 * uploadOdometerPhoto hands to the PUT): a 200 reply's "data" is the upload slot (OdometerUploadData: the reading id
 * and the URL the photo goes to). Any other status or an empty body gives null.
 */
class OdometerApi(@JvmField val kind: Int) : ResponseHandler2 {

    override fun parseResponse(statusCode: Int, body: String?): Any? {
        if (statusCode != 200 || body.isNullOrEmpty()) {
            return null
        }
        val type = TypeToken.getParameterized(JsonDataWrapper::class.java, OdometerUploadTypeToken().type).type
        val wrapper = Gson().fromJson<JsonDataWrapper<Any?>>(body, type)
        return wrapper?.content
    }
}
