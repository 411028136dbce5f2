package unnamed

/**
 * The trip recorder's subscriber to its device events (screen state, connectivity, Bluetooth):
 * TripRecorder2.registerDeviceListeners files it under each source in the collector's listener
 * map, and TypedHolder.onDeviceEvents hands each event to its [manager].
 */
class DeviceStateObserver(@JvmField val manager: TripRecorder2) : TagConnectionObserver {
    /**
     * The recorder's tag manager tells it of each tag that connects during the trip (BleTagManager.connectionObserver,
     * set in registerDeviceListeners). Nothing in the recorder shows more use of it, so the connection goes to the
     * trip's develop log with the tag and its mac.
     */
    override fun onTagConnected(event: ConnectEvent) {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "trip: tag " + event.id + " connected, mac " + event.macAddress)
    }
}

/** The device-event subscriber as TypedHolder.onDeviceEvents names it. */
typealias EventSubscriber = DeviceStateObserver

/** The source an event came from ("bluetooth", "connectivity", "screen_state"): its type. */
val Event.source: String get() = type

/** The device-event collector's events (the collector keeps them in its listener slot). */
val SecureStore.events: Any? get() = listener

/** The device-event collector's source -> subscribers map (its holder slot). */
val SecureStore.listeners: Any? get() = holder

/** The recorder's trip session (its only DriveSession: the trip data source), whose startTime the screen events are timed from. */
val TripRecorder2.session: DriveSession get() = tripDataSource

/**
 * The connectivity event's network as onDeviceEvents reads it: the id is the BSSID (empty
 * without Wi-Fi info, which counts as disconnected), the name the SSID, the detail the MAC field.
 */
val ConnectivityEvent.networkId: String? get() = bssid
val ConnectivityEvent.networkName: String? get() = ssid
val ConnectivityEvent.networkDetail: String? get() = macAddress
