package unnamed

/**
 * A trip's type as the trip detail screen last showed it, with the reason given for that role; the map's header
 * (TripMapHandler case 1) reads them as [type] and [name].
 */
class TripTypeInfo(@JvmField val type: VehicleType?, @JvmField val name: String?) {
    val tripType: VehicleType? get() = type
    val reasonOfRole: String? get() = name
}
