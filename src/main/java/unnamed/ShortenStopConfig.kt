package unnamed

import kotlinx.serialization.Serializable

/**
 * The trip detection's shortened stop, in seconds: after a stop the service keeps detecting for
 * shortenTimeout instead of stopping completely. A negative shortenTimeout turns it off, as here
 * unless the config gives one.
 */
@ProvidedBy
@Serializable
class ShortenStopConfig {
    @JvmField var shortenTime: Long = 0L
    @JvmField var shortenTimeout: Long = -1L
}
