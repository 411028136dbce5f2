package unnamed

/** A trip's type as the trip detail screen last showed it, with the reason given for that role. */
class TripTypeInfo(val tripType: VehicleType?, val reasonOfRole: String?)
