package unnamed

/** Why a location or geofence update is sent, under the names some callers use for Account2. */
typealias ChargingState = Account2

typealias GpsState = Account2
