package unnamed

import kotlinx.serialization.Serializable

/** A start on a static Wi-Fi network: the speed-check drop timeout in seconds. */
@ProvidedBy
@Serializable
class StaticWifiConfig {
    @JvmField var dropTimeout: Long = 0L
}
