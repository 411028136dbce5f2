package unnamed

import kotlinx.serialization.Serializable

/** The speed check's detection window: fixes over the speed limit are counted over windowSeconds. */
@ProvidedBy
@Serializable
class SpeedCheckDetection {
    @JvmField var windowSeconds: Int = 0
}
