package unnamed

import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Makes the app's Retrofit services on the JSON client of the app's NetworkManager, with the app's
 * Json for the bodies (as LazyValueSupplier builds the enrollment drivers service).
 */
object ApiRegistry {
    /** The registry itself, under the name MultiRoleAdapter reads it by. */
    val instance: ApiRegistry get() = this

    fun <T> create(service: Class<T>): T {
        val client = AppServices.networkManager.getClient(RequestType2.JSON)
        return Retrofit.Builder()
            .client(client.httpClient)
            .baseUrl(client.baseUrl)
            .addConverterFactory(JsonConfig.json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            .build()
            .create(service)
    }
}
