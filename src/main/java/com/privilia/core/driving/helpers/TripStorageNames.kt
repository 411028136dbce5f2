package com.privilia.core.driving.helpers

import unnamed.TraceWrapper

/** The trip storage's saveTrip (it stores the trip under its detection time), as trip updates call it. */
fun TraceWrapper.update(trip: BaseTripData, asBackground: Boolean) = saveTrip(trip, asBackground)
