package unnamed

import kotlinx.serialization.Serializable

/**
 * A Bluetooth car start: the speed-check drop timeout and record-immediately time in seconds, and
 * whether a plain Bluetooth start scans for the car (off by default).
 */
@ProvidedBy
@Serializable
class BtCarConfig {
    @JvmField var dropTimeout: Long = 0L
    @JvmField var recordImmediately: Int = 0
    @JvmField var scanEnabled: Boolean = false
}
