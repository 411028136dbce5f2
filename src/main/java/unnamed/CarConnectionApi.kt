package unnamed

import com.google.gson.JsonParser
import com.privilia.core.car_awareness.CarConnectionItem
import com.privilia.core.car_awareness.CarConnectionList
import com.targatelematics.targadrive.R

/** SharedHolder2's names for the pieces CarConnectionApi sends through (NetworkManager hands out the ApiClient2 per request type). */
typealias HeaderFactory = NetworkManager
typealias RequestFactory = NetworkManager
typealias BodyFormat = RequestType2
typealias CarConnectionUpdateListener = ConnectionListener
typealias CarConnectionUpdateCallback = ConnectionCheck
/** The upload's reply callback: CacheHolder kind 9 counts the replies of a ConnectionCheck. */
typealias ResponseAdapter = CacheHolder

// create(type) and clientFor(type) on NetworkManager are NetworkManagerNames.kt / LoginPresenterNames.kt's.

/**
 * The car-connection API (DriverApplication builds it over the app's NetworkManager; SharedHolder2 updates one
 * connection, CarConnectionSyncJob adds the merged list). Requests go through ApiClient over the NetworkManager's
 * clients; this class is also the reply parser. The endpoint paths are the string resources
 * car_connection_update_path / car_connection_add_path (their one argument, when the path names it as %1$s, is the
 * account id or token).
 */
class CarConnectionApi(@JvmField val network: NetworkManager) : ResponseHandler2 {

    /** SharedHolder2's name for the same NetworkManager. */
    @JvmField
    val headerFactory: NetworkManager = network

    /** CarConnectionSyncJob reaches the API as `api.client`. */
    val client: CarConnectionApi
        get() = this

    /**
     * A 200 reply's body is what the server holds: the one connection an update sent, or, for the add, the driver's
     * connections under "data" (a CarConnectionList, which the add's reply stores); any other reply gives null.
     */
    override fun parseResponse(statusCode: Int, body: String?): Any? {
        if (statusCode != 200 || body.isNullOrEmpty()) {
            return null
        }
        val json = JsonParser.parseString(body)
        if (json.isJsonObject && json.asJsonObject.get("data")?.isJsonArray == true) {
            return AppServices.getGson().fromJson(json, CarConnectionList::class.java)
        }
        return AppServices.getGson().fromJson(json, CarConnectionItem::class.java)
    }

    companion object {
        @JvmStatic
        fun toRequestJson(item: CarConnectionItem): String = AppServices.getGson().toJson(item)

        @JvmStatic
        fun toJson(items: List<CarConnectionItem>): String = AppServices.getGson().toJson(items)

        @JvmStatic
        fun updateUrl(accountId: String): String =
            AppContainer.getInstance().context.getString(R.string.car_connection_update_path, accountId)

        @JvmStatic
        fun endpointFor(token: String): String =
            AppContainer.getInstance().context.getString(R.string.car_connection_add_path, token)
    }
}
