package unnamed

import com.privilia.core.driving.detection.geo.GWrapper
import com.privilia.intsdk.model.data.DrvLocation
import com.valrazo.infrastructure.workers.BaseWorker
import kotlinx.serialization.Serializable
import org.json.JSONObject

// DeviceStore's geo polling (purpose 4 of a location fetch) and the remote agent that its remote commands (kind 16)
// and location fetches report to, written from those callers.

/** The SDK config as DeviceStore reads it: the block stored with the core config, defaults where a key is absent. */
fun Services.config(): SdkConfig {
    val repository = AppServices.configController
    val raw = synchronized(repository) {
        (repository.secondary as StorageManager).getString("n_cr_cnf_k", null)
    }
    if (raw.isNullOrEmpty()) {
        return SdkConfig()
    }
    return try {
        JsonConfig.json.decodeFromString(SdkConfig.serializer(), raw)
    } catch (e: Exception) {
        SdkConfig()
    }
}

@Serializable
class SdkConfig(val settings: SdkSettings = SdkSettings()) {
    fun settings(): SdkSettings = settings
}

@Serializable
class SdkSettings(val geo: GeoSettings = GeoSettings())

@Serializable
class GeoSettings(val polling: GeoPollingConfig = GeoPollingConfig())

/** threshold: the least time in milliseconds between two polling updates of the fence (0: no wait). */
@Serializable
class GeoPollingConfig(val threshold: Long = 0L)

/** The last polling update: the location of the current-position fence ("cur…") that the last geo update placed. */
object PollingInfo {
    @JvmStatic
    fun lastUpdate(): DrvLocation? {
        var last: DrvLocation? = null
        for (geofence in AppUtils.primaryKey.getGeofences()) {
            val wrapper = geofence as GWrapper
            if (wrapper.location != null && wrapper.id.startsWith("cur")) {
                last = wrapper.location
            }
        }
        return last
    }
}

object GeoUpdater {
    /**
     * A polling location refreshes the fence when no polling update was made yet, or when it is newer than the last
     * update and at least threshold milliseconds have passed since that update.
     */
    @JvmStatic
    fun shouldUpdate(location: DrvLocation, lastUpdate: DrvLocation?, threshold: Long, now: Long): Boolean {
        if (lastUpdate == null) {
            return true
        }
        return location.timestamp > lastUpdate.timestamp && now - lastUpdate.timestamp >= threshold
    }
}

/** The remote agent: what the device reports and the server commands it is handed, logged through Analytics. */
fun Services.remoteAgent(): RemoteAgent = RemoteAgent

object RemoteAgent {
    @JvmStatic
    fun report(message: String) {
        Analytics.getInstance().log(AnalyticsEvent2.debug, message)
    }

    /**
     * The commands DeviceStore does not run itself: "eng", a list of engineering commands ("1", "2"...), is run by one
     * EngCommandWorker (TypedHolder's request role, the list under commands_key), replacing a run not yet done.
     */
    @JvmStatic
    fun handleCommands(commands: JSONObject) {
        Analytics.getInstance().log(AnalyticsEvent2.debug, "commands: $commands")
        val eng = commands.optJSONArray("eng") ?: return
        val list = Array(eng.length()) { eng.optString(it) }
        BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.HARD_REPLACE, TypedHolder(27, list))
    }
}
