package unnamed

import kotlinx.serialization.Serializable

/**
 * The last status a BLE tag reported: its address and tag id, its sensor and device-information
 * reports and its versions. Stored with the tag's event queue and written out with the trip.
 */
@Serializable
class EventStats {
    var macAddress: String? = null
    var id: String? = null
    var accelX: Boolean = false
    var accelY: Int = 0
    var accelZ: Int = 0
    var gyroX: Int = 0
    var gyroY: Int = 0
    var gyroZ: Int = 0
    var serialNumber: Boolean = false
    var bootloaderVersion: Int = 0
    var manufacturer: Int = 0
    var hardwareRevision: Int = 0
    var modelName: Int = 0
    var productionDate: Int = 0
    var bleVersion: Int = 0
    var firmwareVersion: Int = 0
    var hardwareVersion: Int = 0
}
