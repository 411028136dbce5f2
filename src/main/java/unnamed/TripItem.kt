package unnamed

/**
 * One row of the trip history list, made from a recorded trip: its start time, distance and
 * duration texts, score, trip type, flags and addresses. segmentType places the row inside its day
 * section: 0 single, 2 first, 1 last, 3 middle. The list adapter reads some values under its own
 * names (date, score, start, end, isBusinessTrip, transportationMode); refreshStatus tells where the
 * trip stands with the server.
 */
class TripItem {
    /** The trip's start time, the key the trip detail screen loads it by. */
    var startTime = 0L
    var segmentType = 0
    var time: String? = null
    var distanceText: String? = null
    var distance = 0.0
    var durationText: String? = null
    var mainScore = 0
    var business = false
    var detectionTime = 0L
    var status = TripStatus.NONE
    var flaggedByUser = false
    var type = VehicleType.NONE
    var startAddress: String? = null
    var endAddress: String? = null
    /**
     * The row's two figures as the adapter reads them (its fuel and CO2 texts, trip_distance and trip_duration in the
     * row's layout): the distance and duration texts the list state makes.
     */
    val fuelValue: String? get() = distanceText
    val co2Value: String? get() = durationText
    var drivingEventPercentage = 0
    var isCurrentTrip = false
    var refreshStatus: TripResolver? = null

    val date: String? get() = time
    val score: Int get() = mainScore
    val start: String? get() = startAddress
    val end: String? get() = endAddress
    val isBusinessTrip: Boolean get() = business
    val transportationMode: VehicleType get() = type
}
