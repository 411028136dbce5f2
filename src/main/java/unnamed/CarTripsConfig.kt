package unnamed

import kotlinx.serialization.Serializable

/** The trip detection's car trips: the Bluetooth car and the static Wi-Fi settings. */
@ProvidedBy
@Serializable
class CarTripsConfig {
    @JvmField var btCar: BtCarConfig = BtCarConfig()
    @JvmField var staticWifi: StaticWifiConfig = StaticWifiConfig()
}
