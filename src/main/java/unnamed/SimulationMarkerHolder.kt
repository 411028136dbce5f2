package unnamed

/** PlaybackFragment's map overlays as DeviceStore reads them: the map, the car icon and the car marker. */
class SimulationMarkerHolder(private val overlays: AppCoordinator) {

    val map: Any?
        get() = overlays.enabledFlag

    val icon: Any?
        get() = overlays.closeButton

    var marker: Any?
        get() = overlays.vehicleMarker
        set(value) {
            overlays.vehicleMarker = value
        }
}
