package com.privilia.core.driving.helpers

import unnamed.ShortTripAdjustment
import unnamed.TripConfig2

// The short-trip compensation settings under the names BaseTripData.submitTripLocations reads them by: a gap
// between the previous trip's end and this trip's detection of at least maxDistance metres keeps the detection
// location, as TripRecorder2.buildTripSummary decides with the same setting.
val TripConfig2.speedLimit: ShortTripAdjustment
    get() = shortTrip

val ShortTripAdjustment.distance: Long
    get() = maxDistance
