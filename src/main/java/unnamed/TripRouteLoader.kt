/*
 * Builds the map model for one finished trip by turning its locations, speeds and speed-limit legs
 * into colored route lines, bounds, legend text and a compensation overlay. load reads the trip
 * data and the owner's theme and config, flattens the trip's events, and picks a SpeedLimitMode
 * that decides both the start location shown and which compensation line is drawn. Each pair of
 * neighbouring locations is split into Segments colored by speed band, and runs of one color are
 * merged into PolylineOptions while a LatLngBounds.Builder collects every drawn point. If no
 * bounds can be built, owner.loadTrip runs on the main dispatcher before the model is returned.
 */
package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import com.privilia.core.storage.trips.TripSpeedLimitData
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.intsdk.model.data.InternalTripEvent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.targatelematics.targadrive.R
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the route owner and one trip's data; load reads owner.theme only after it has set
 * owner.theme.speedLimitData from the trip.
 */
class TripRouteLoader(
    private val owner: RoutePolyline,
    private val tripData: BaseTripData,
) {
    /**
     * Runs its steps in order: labels, events, mode, start location, route lines and bounds,
     * compensation overlay, then the returned model.
     */
    suspend fun load(): MapViewUiModel {
        val speedLimitData = tripData.speedLimitData
        // The segment loop reads limits from owner.theme, not from tripData, so this copy must be
        // made before the loop.
        owner.theme.speedLimitData = speedLimitData

        val networkStatus = owner.networkStatus
        val businessTripLabel = networkStatus.getString(R.string.map_screen_business_trip_label)
        val currencyLabel = networkStatus.getString(R.string.map_legend_curreny_sign_label)
        val distanceMiles = tripData.distanceMiles
        val configRepository = owner.configRepository
        val centsByYear = configRepository.settings.businessTrips.ratesByYear
        // The rates map is keyed by the year as text, so the current year is turned into a string
        // for the lookup.
        val currentYear = "" + Calendar.getInstance().get(Calendar.YEAR)
        // Compensation per mile for the current year, 0.54 when no rate is configured
        val ratePerMile = if (centsByYear.containsKey(currentYear)) {
            // Rates are stored in cents, so 58 becomes 0.58 per mile.
            centsByYear[currentYear]!!.toFloat() / 100.0f
        } else {
            0.54f
        }
        // Example: 12.5 miles at 0.54 gives 6.75, formatted with a dot and two decimals as "6.75"
        // after the currency label.
        val currencySign = businessTripLabel + " | " + currencyLabel +
            String.format(Locale.US, "%.2f", distanceMiles * ratePerMile)
        val prevTripEndOrDetectionLocation = tripData.prevTripEndOrDetectionLocation
        val endDrvLocation = tripData.endDrvLocation
        val arrayList = ArrayList<InternalTripEvent?>()
        val events = tripData.getEvents()

        // Every non-empty list in the events map is appended in the map's key order; a null or
        // empty map leaves the list empty.
        if (events != null && !events.isEmpty()) {
            val iterator = events.keys.iterator()
            while (iterator.hasNext()) {
                val list = events.get(iterator.next())
                if (list != null && !list.isEmpty()) {
                    arrayList.addAll(list)
                }
            }
        }

        val locations = tripData.getDrvLocations()
        val localconfigConroller: CoreRepository = AppServices.getConfigController()
        var appConfig: TripConfig2 = localconfigConroller.getConfig()
        var segmentLine: PolylineOptions? = null
        // Set exactly once by the when below and read later to pick the start location and the
        // compensation overlay.
        val compensationMode: SpeedLimitMode

        when {
            !tripData.hasCompensation -> {
                // Without compensation the owner posts true to brakeCounter and asks sensorSource
                // to refresh the trip; the mode is then CUSTOM.
                owner.brakeCounter.postValue(true)

                owner.sensorSource.refreshTrip(owner.startTime, ServiceStateHandler(owner, 1))

                compensationMode = SpeedLimitMode.CUSTOM
            }

            else -> {
                ThemeAttributes3.report(ValidationResult.EXISTS, tripData.tripDetectionTime)
                compensationMode = if (tripData.compensation != null) {
                    // With compensation the distance picks the mode against the short-trip limits.
                    // Example with min 100 and max 1000: 50 gives STRAIGHT, 500 gives CUSTOM, 1000
                    // or more gives NONE. A null compensation always gives NONE.
                    if (tripData.compensationDistance >= appConfig.shortTrip.maxDistance) {
                        SpeedLimitMode.NONE
                    } else if (tripData.compensationDistance < appConfig.shortTrip.minDistance) {
                        SpeedLimitMode.STRAIGHT
                    } else {
                        SpeedLimitMode.CUSTOM
                    }
                } else {
                    SpeedLimitMode.NONE
                }
            }
        }

        // With a route, the previous trip end is used only when compensation exists, the mode is
        // not NONE and the compensation list has points; otherwise the trip's detection location
        // is used. With no locations the previous trip end is kept as it is.
        val prevTripEndOrDetectionLocation1 =
            if ((locations != null) && !(locations.isEmpty())) {
                (when {
                    tripData.hasCompensation && compensationMode != SpeedLimitMode.NONE &&
                   (!tripData.hasCompensation || tripData.compensation != null &&
                   !tripData.compensation!!.isEmpty()) -> tripData.prevTripEndOrDetectionLocation
                    else -> tripData.tripDetectionLocation
                })
            } else {
                prevTripEndOrDetectionLocation
            }

        val speeds = tripData.speeds
        val polylineOptions = PolylineOptions()
        polylineOptions.zIndex(1.0f)
        polylineOptions.color(owner.theme.routeColor)
        // This single base line runs through all distinct locations at z-index 1; the colored
        // speed lines drawn later sit above it at z-index 2.
        polylineOptions.width(owner.colorIndex.toFloat())
        polylineOptions.geodesic(true)

        val segmentLines = ArrayList<PolylineOptions>()

        var bounds: LatLngBounds? = null

        // The route is drawn only when there are locations and a speeds list; speeds are read by
        // the same index as locations.
        val isRouteAdded =
            !(locations == null || locations.isEmpty())  && (speeds != null)
        if (isRouteAdded) {
            val locationList = LatLngBounds.Builder()
            // Starts at 0, so the first segment either opens a new line on a color change or falls
            // to the null check below.
            var previousColor = 0
            for (i in 0 until locations.size - 1) {
                // Equal neighbouring locations are skipped, so they add neither a colored segment
                // nor a point to the base line.
                if (locations.get(i) != locations.get(i + 1)) {
                    val drvLocation1 = locations.get(i)
                    val drvLocation2 = locations.get(i + 1)
                    val speed1 = speeds.get(i)
                    val speed2 = speeds.get(i + 1)

                    val theme: Theme = owner.theme
                    val segments = LinkedList<Segment>()
                    val point1 = DeviceUtils.toLatLng(drvLocation1)
                    val point2 = DeviceUtils.toLatLng(drvLocation2)

                    val configController: CoreRepository = AppServices.getConfigController()
                    appConfig = configController.getConfig()

                    // The threshold is used only when no leg covers this pair of points.
                    val speedLimitThreshold = appConfig.appConfig.gpsSpeedThreshold
                    val speedLimitData: TripSpeedLimitData? = theme.speedLimitData

                    // Without limit data every pair gets the default color; with data but no legs
                    // it gets the under-limit color further below.
                    if (speedLimitData == null) {
                        segments.add(Segment(point1, point2, theme.defaultColor))
                    } else if ((theme.speedLimitData.getLegs() != null) && (!theme.speedLimitData.getLegs().isEmpty())) {
                        val legs = theme.speedLimitData.getLegs()
                        // -1 marks that no leg matched, since a real limit is not negative.
                        var limit = (-1.0f)
                        for (leg in legs) {
                            val startTime = drvLocation1.timestamp
                            val endTime = drvLocation2.timestamp

                            // A leg matches when the pair lies fully inside it, or the pair
                            // crosses the leg start with more time after it, or crosses the leg
                            // end with more time before it. Example: times 10 to 20 and a leg from
                            // 12 to 50 match, since 2 < 8. The first matching leg wins.
                            if ((startTime >= leg.start && endTime <= leg.end) ||
                                (startTime < leg.start && endTime < leg.end && endTime > leg.start && (leg.start - startTime) < (endTime - leg.start)) ||
                                (startTime >= leg.start && endTime > leg.end && startTime < leg.end && (leg.end - startTime) > (endTime - leg.end))) {
                               limit =  leg.limit
                                break
                            }
                        }
                        if (limit < 0.0f) {
                            var color = theme.underLimitColor

                            // Only when both speeds reach the threshold is the pair shown as over
                            // the limit; one speed alone is not enough.
                            if ((speed1 >= speedLimitThreshold) && (speed2 >= speedLimitThreshold)) {
                                color = theme.overLimitColor
                            }

                            segments.add(
                                Segment(
                                    point1,
                                    point2,
                                    color
                                )
                            )
                        } else {
                            // The limit is scaled into two edges, splitting speeds into under,
                            // near and over bands; a5 to a8 are each edge minus each speed, so a
                            // positive value means that speed is below that edge.
                            val loverLimit = theme.lowerFactor * limit
                            val uperLimit = limit * theme.upperFactor
                            val a5 = loverLimit - speed1
                            val a6 = uperLimit - speed1
                            val a7 = loverLimit - speed2
                            val a8 = uperLimit - speed2
                            // True when both speeds fall strictly in the same band, so the whole
                            // pair gets one color with no split point.
                            if ((((a5 > 0.0f) && (a7 > 0.0f)) || ((a6 < 0.0f) && (a8 < 0.0f))) || ((a5 < 0.0f) && (a6 > 0.0f) && (a7 < 0.0f) && (a8 > 0.0f))) {
                                if ((speed1 <= loverLimit) && (speed2 <= loverLimit)) {
                                    segments.add(
                                        Segment(
                                            point1,
                                            point2,
                                            theme.underLimitColor
                                        )
                                    )
                                } else if ((speed1 > loverLimit) && (speed2 > loverLimit) && (speed1 <= uperLimit) && (speed2 <= uperLimit)) {
                                    segments.add(
                                        Segment(
                                            point1,
                                            point2,
                                            theme.nearLimitColor
                                        )
                                    )
                                } else if ((speed1 > uperLimit) && (speed2 > uperLimit)) {
                                    segments.add(
                                        Segment(
                                            point1,
                                            point2,
                                            theme.overLimitColor
                                        )
                                    )
                                }
                            } else {
                                // Reached when the two speeds fall in different bands; the band
                                // edges are placed along this distance by linear interpolation.
                                val distance1 = ClientUtils.distanceBetween(
                                    drvLocation1.lat,
                                    drvLocation1.lon,
                                    drvLocation2.lat,
                                    drvLocation2.lon
                                )

                                // The speeds jump from under to over, so the pair is cut at both
                                // edges into three colored parts.
                                if (((speed1 <= loverLimit) && (speed2 > uperLimit)) || ((speed1 > uperLimit) && (speed2 <= loverLimit))) {
                                    // The fraction a6 / (a6 - a8) is where the speed reaches the
                                    // upper edge. Example: upper edge 60, speeds 40 and 80 give a6
                                    // = 20 and a8 = -20, so 0.5 of distance1.
                                    val upperDistance = a6 / (a6 - a8) * distance1
                                    val location = AppUtils3.destinationPoint(
                                        drvLocation1,
                                        drvLocation2,
                                        a5 / (a5 - a7) * distance1
                                    )
                                    val point3 = LatLng(location.lat, location.lon)
                                    val location0 = AppUtils3.destinationPoint(
                                        drvLocation1,
                                        drvLocation2,
                                        upperDistance
                                    )
                                    val point4 = LatLng(location0.lat, location0.lon)
                                    // A positive a5 means the first speed is under the lower edge,
                                    // so colors run under, near, over from point1; otherwise they
                                    // run the other way.
                                    if (a5 > 0.0f) {
                                        segments.add(
                                            Segment(
                                                point1,
                                                point3,
                                                theme.underLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                point3,
                                                point4,
                                                theme.nearLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                point4,
                                                point2,
                                                theme.overLimitColor
                                            )
                                        )
                                    } else {
                                        segments.add(
                                            Segment(
                                                point1,
                                                point4,
                                                theme.overLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                point4,
                                                point3,
                                                theme.nearLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                point3,
                                                point2,
                                                theme.underLimitColor
                                            )
                                        )
                                    }
                                } else if (((speed1 <= loverLimit) && (speed2 > loverLimit)) || ((speed1 > loverLimit) && (speed2 <= loverLimit))) {

                                    // Only the lower edge is crossed; example: lower edge 50 with
                                    // speeds 40 and 60 gives 10 / 20, half of distance1.
                                    val location0 = AppUtils3.destinationPoint(
                                        drvLocation1,
                                        drvLocation2,
                                        a5 / (a5 - a7) * distance1
                                    )

                                    val latLong = LatLng(location0.lat, location0.lon)

                                    // A positive a5 puts point1 in the under band, so the first
                                    // part is under and the second near.
                                    if (a5 > 0.0f) {
                                        segments.add(
                                            Segment(
                                                point1,
                                                latLong,
                                                theme.underLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                latLong,
                                                point2,
                                                theme.nearLimitColor
                                            )
                                        )
                                    } else {
                                        segments.add(
                                            Segment(
                                                point1,
                                                latLong,
                                                theme.nearLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                latLong,
                                                point2,
                                                theme.underLimitColor
                                            )
                                        )
                                    }
                                } else if (((speed1 <= uperLimit) && (speed2 > uperLimit)) || ((speed1 > uperLimit) && (speed2 <= uperLimit))) {

                                    // Only the upper edge is crossed, so one split point at the
                                    // interpolated upper-edge distance is enough.
                                    val location0 = AppUtils3.destinationPoint(
                                        drvLocation1,
                                        drvLocation2,
                                        a6 / (a6 - a8) * distance1
                                    )
                                    val latLng = LatLng(location0.lat, location0.lon)

                                    // A positive a6 means the first speed is still below the upper
                                    // edge, so the first part is near and the second over.
                                    if (a6 > 0.0f) {
                                        segments.add(
                                            Segment(
                                                point1,
                                                latLng,
                                                theme.nearLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                latLng,
                                                point2,
                                                theme.overLimitColor
                                            )
                                        )
                                    } else {
                                        segments.add(
                                            Segment(
                                                point1,
                                                latLng,
                                                theme.overLimitColor
                                            )
                                        )
                                        segments.add(
                                            Segment(
                                                latLng,
                                                point2,
                                                theme.nearLimitColor
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Limit data without legs draws every pair in the under-limit color.
                        val color = theme.underLimitColor
                        segments.add(Segment(point1, point2, color))
                    }

                    // Consecutive segments of the same color share one line
                    for (item in segments) {
                        val color = item.color
                        val width = this.owner.strokeWidth

                        // A color change closes the current line into segmentLines and starts a
                        // new one; lines carry over between location pairs, so same-colored runs
                        // across pairs stay in one line.
                        if (color != previousColor) {
                            if (segmentLine != null) {
                                segmentLines.add(segmentLine)
                            }
                            segmentLine = PolylineOptions()
                            segmentLine.color(color)
                            segmentLine.width(width.toFloat())
                            segmentLine.geodesic(true)
                            segmentLine.zIndex(2.0f)
                            previousColor = color
                        }
                        // Covers the first segment when its color equals the initial 0, which does
                        // not count as a change.
                        if (segmentLine == null) {
                            segmentLine = PolylineOptions()
                            segmentLine.color(color)
                            segmentLine.width(width.toFloat())
                            segmentLine.geodesic(true)
                            segmentLine.zIndex(2.0f)
                        }

                        // Both ends are added for every segment, and every drawn point also widens
                        // the bounds.
                        val start = item.start
                        segmentLine.add(start)
                        val end = item.end
                        segmentLine.add(end)
                        locationList.include(start)
                        locationList.include(end)
                    }

                    // Only the first point of each distinct pair goes on the base line; the last
                    // location is added after the loop.
                    val latLong = LatLng(locations.get(i).lat, locations.get(i).lon)
                    polylineOptions.add(latLong)
                }
            }
            // With one location the loop never runs, so no point is added here; that case only
            // widens the bounds further below.
            val size = locations.size
            if (size > 1) {
                val latLong = LatLng(locations.last().lat, locations.last().lon)
                polylineOptions.add(latLong)
            }

            val configConroller2: CoreRepository = AppServices.getConfigController()
            appConfig = configConroller2.getConfig()

            // The start marker is kept in view only when it lies closer to the first location than
            // the short-trip maximum distance.
            if (prevTripEndOrDetectionLocation1 != null && ClientUtils.distanceBetween(
                    prevTripEndOrDetectionLocation1.lat,
                    prevTripEndOrDetectionLocation1.lon,
                    locations.get(0).lat,
                    locations.get(0).lon
                ) < appConfig.shortTrip.maxDistance
            ) {
                locationList.include(
                    LatLng(
                        prevTripEndOrDetectionLocation1.lat,
                        prevTripEndOrDetectionLocation1.lon
                    )
                )
            }

            if (endDrvLocation != null) {
                locationList.include(LatLng(endDrvLocation.lat, endDrvLocation.lon))
            }

            // The loop never closes the last open line, so it is added here.
            if (segmentLine != null) {
                segmentLines.add(segmentLine)
            }

            // A single location gives no segments, so its point is the only one that can make the
            // bounds buildable.
            if (locations.size == 1) {
                locationList.include(LatLng(locations.get(0).lat, locations.get(0).lon))
            }

            // A failed build leaves bounds null, which sends the flow to loadTrip below.
            try {
                bounds = locationList.build()
            } catch (exception: Exception) {
                exception.printStackTrace()
                bounds = null
            }
        }

        // This runs when no route was drawn or the bounds could not be built. loadTrip runs on
        // the main dispatcher.
        if (bounds == null) {
            // load still returns a model after this call, with bounds left null.
            withContext(Dispatchers.Main) {
                owner.loadTrip()
            }
        }

        // Only STRAIGHT and CUSTOM draw an overlay; every other mode, and any missing input,
        // yields an empty list and 0.0.
        val compensationState =
             when (compensationMode) {
                 SpeedLimitMode.STRAIGHT -> {

                     // STRAIGHT draws one straight line between the detection location and the
                     // previous trip end, and needs both of them.
                     if (tripData.prevTripEndOrDetectionLocation != null && tripData.tripDetectionLocation != null) {
                         val points = listOf(tripData.tripDetectionLocation, tripData.prevTripEndOrDetectionLocation)
                         val size = owner.theme.speedLimitData

                         val polylines = owner.createPolyline(
                             points,
                             if ((size != null) && size.getLegs() != null) owner.theme.underLimitColor else owner.theme.defaultColor
                         )

                         // The amount is never below 8.0; example: 1400 miles gives 5.0, so 8.0 is
                         // used, while 2800 gives 10.0.
                         val amount = Math.max(tripData.distanceMiles / 280, 8.0)

                         CompensationContainer(polylines, amount)
                     } else {
                         CompensationContainer(emptyList(), 0.0)
                     }
                 }

                 SpeedLimitMode.CUSTOM -> {

                     // CUSTOM draws through the stored compensation points, colored under-limit
                     // only when limit data has legs.
                     if (tripData.compensation !=null) {
                         val compensation = tripData.compensation
                         val size = owner.theme.speedLimitData

                         val polylines = owner.createPolyline(
                             compensation,
                             if ((size != null) && size.getLegs() != null) owner.theme.underLimitColor else owner.theme.defaultColor
                         )

                         val compensationList =  tripData.compensation
                         val value = tripData.compensationDistance.toDouble()
                         // The amount uses compensationDistance, not the trip distance; an empty
                         // compensation list gives 0.0 even though its line is still built.
                         var amount = if (compensationList != null && compensationList.size != 0
                                      ) (Math.max((value / 280), 8.0)
                                        ) else 0.0

                         CompensationContainer(polylines, amount)
                     }  else  {
                         CompensationContainer(emptyList(), 0.0)
                     }
                }
                 else -> {
                     CompensationContainer(emptyList(), 0.0)
                }
             }

        val strDuration = tripData.startTime
        val tripDetectionLocation = tripData.tripDetectionLocation
        val prevTripEndOrDetectionLocation2 = tripData.prevTripEndOrDetectionLocation
        val totalDistance = tripData.distanceMiles

        val mainScore = tripData.mainScore.toString()

        // True whenever limit data exists, even when it has no legs.
        val hasLimation =  tripData.speedLimitData != null

        // prevTripEndOrDetectionLocation gets the start location chosen above, while
        // tripEndLocation gets the raw previous trip end from the trip data.
        return MapViewUiModel(
            bounds = bounds,
            polylineOptions = polylineOptions,
            drvLocations = locations,
            polylinePoints = segmentLines,
            events = arrayList,
            strDuration = strDuration,
            prevTripEndOrDetectionLocation = prevTripEndOrDetectionLocation1,
            endDrvLocation = endDrvLocation,
            tripDetectionLocation = tripDetectionLocation,
            tripEndLocation = prevTripEndOrDetectionLocation2,
            totalDistance = totalDistance,
            currencySign = currencySign,
            mainScore =  mainScore,
            hasLimats = hasLimation,
            compensationState = compensationState
        )
    }

    /** One piece of the route between two points, drawn in the color of its speed band. */
    private class Segment(val start: LatLng, val end: LatLng, val color: Int)
}

/**
 * Calls made through this alias reach the class constructor, so the named-argument function below,
 * which shares the class name, forwards to the class instead of calling itself.
 */
private typealias MapViewUiModelClass = MapViewUiModel

/** MapViewUiModel with the route drawing's argument names. */
private fun MapViewUiModel(
    bounds: LatLngBounds?,
    polylineOptions: PolylineOptions,
    drvLocations: ArrayList<DrvLocation>?,
    polylinePoints: List<PolylineOptions>,
    events: List<*>,
    strDuration: Long,
    prevTripEndOrDetectionLocation: DrvLocation?,
    endDrvLocation: DrvLocation?,
    tripDetectionLocation: DrvLocation?,
    tripEndLocation: DrvLocation?,
    totalDistance: Double,
    currencySign: String?,
    mainScore: String?,
    hasLimats: Boolean,
    compensationState: CompensationContainer,
): MapViewUiModel = MapViewUiModelClass(
    bounds, polylineOptions, drvLocations, polylinePoints, events, strDuration,
    prevTripEndOrDetectionLocation, endDrvLocation, tripDetectionLocation, tripEndLocation,
    totalDistance, currencySign, mainScore, hasLimats, compensationState
)
