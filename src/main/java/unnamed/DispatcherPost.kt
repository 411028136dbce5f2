package unnamed

import com.targatelematics.targadrive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatcher's JSON POST (CarAwarenessNotifier's filter request; DriverApplication builds that Dispatcher as
 * `Dispatcher(0, null, networkManager, false)`, so `primary` is the app's NetworkManager). The request goes out as
 * JSON through the project's API client (the NetworkManager's JSON client, as CarConnectionApi's calls do) on the IO
 * dispatcher; a 200 reply's body is parsed into [responseType], any other reply (or a failed call) gives null, which
 * the caller turns into an empty response. The path is the string resource car_connection_filter_path.
 */
suspend fun <T> Dispatcher.postJson(request: Any, responseType: Class<T>): T? = withContext(Dispatchers.IO) {
    val network = primary as NetworkManager
    val gson = AppServices.getGson()
    val path = AppContainer.getInstance().context.getString(R.string.car_connection_filter_path)
    val handler = ResponseHandler2 { statusCode, body ->
        if (statusCode != 200 || body.isNullOrEmpty()) null else gson.fromJson(body, responseType)
    }
    val result = network.getClient(RequestType2.JSON)
        .post(path, HashMap(), gson.toJson(request), "CarConnectionApi_FILTER", handler)
    @Suppress("UNCHECKED_CAST")
    if (result.code == 200) result.data as T? else null
}
