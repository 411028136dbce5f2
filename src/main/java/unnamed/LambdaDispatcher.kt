/*
 * Turns values delivered by observers, callbacks and transformations into UI state, with one class
 * standing in for several different lambdas. A constructor fixes an integer kind, and `invoke`
 * switches on it. The captured target and receiver are cast to whatever that branch expects. Most
 * branches read the incoming value, build a UI model or state object with string resources and
 * locale settings, and set it on the `MutableLiveData` held in target. Branches 1, 2 and 7 ignore
 * their input and instead call a captured listener or observer. `transform` simply forwards to
 * `invoke`, and every call returns `Unit`.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData

import com.privilia.bestdriver.data.model.DiscountsData
import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.core.driving.helpers.BaseTripData
import com.targatelematics.targadrive.R

import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Shared body of several observer and transformation lambdas. [kind] selects the body that runs,
 * [receiver] and [target] hold the values that body captured.
 */
class LambdaDispatcher : (Any?) -> Any?, Transformer {
    /**
     * Chooses the branch of `invoke`: 0 to 7 each have their own branch, and any other value falls
     * through to the trip score summary branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a view model in most branches, the list handed to the listener in branches 1 and 2,
     * and the wrapped observer in branch 7; target holds the matching result holder, listener or
     * event.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val target: Any?

    constructor(viewModel: TripDetailsViewModel, result: MutableLiveData<*>) {
        // The trip-details constructor always selects branch 5, which later casts target to
        // `EventBuffer` before launching the route build.
        kind = 5
        receiver = viewModel
        target = result
    }

    /**
     * Parameter order is target, kind, receiver, which differs from the field order, so callers
     * must pass arguments in exactly this order.
     */
    constructor(target: Any?, kind: Int, receiver: Any?) {
        this.kind = kind
        this.target = target
        this.receiver = receiver
    }

    // ResultConsumer2 hands its value on through Transformer.
    override fun transform(source: Any?): Any? = invoke(source)

    /**
     * The input o is cast per branch, and the casts throw if a caller pairs a kind with the wrong
     * value or captured types.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Vehicle branch: requires non-null data, because `data!!` throws on null before
                // anything is published.
                val data = o as VehicleData?
                val result = target as MutableLiveData<Any?>
                val viewModel = receiver as VehicleOverviewViewModel
                val make = data!!.details.make
                // Make and model are joined with a space only when both are non-empty; otherwise
                // the whole field falls back to the generic label string.
                val makeModel = if (!make.isNullOrEmpty() && !data.details.model.isNullOrEmpty()) {
                    MessageFormatter.join(data.details.make, " ", data.details.model)
                } else {
                    ServiceLocator.getRetryPolicy().getString(R.string.vehicle_details_screen_overview_card_make_model_label)
                }
                val year = if (!data.details.year.isNullOrEmpty()) {
                    data.details.year
                } else {
                    ServiceLocator.getRetryPolicy().getString(R.string.digital_glovebox_vehicle_year_label)
                }
                val plate = data.licensePlate
                val vin = data.vin
                // Mileage counts as verified only when the last-update timestamp, truncated to
                // Int, is positive; zero or negative gives the estimated-mileage labels.
                val verified = data.lastUpdatedTs.toInt() > 0
                // Uses locale grouping, so an estimate of 12345 shows as "12,345" under an English
                // locale.
                val mileage = NumberFormat.getInstance(LocaleProvider.getLocale()).format(data.estMileage.toDouble())
                val strings = ServiceLocator.getRetryPolicy()
                val mileageLabel: String
                val mileageSubtitle: String
                if (verified) {
                    mileageLabel = strings.getString(R.string.digital_glovebox_vehicle_last_verified_milage_label)
                    val verifiedLabel = strings.getString(R.string.digital_glovebox_vehicle_last_verified_label)
                    // The skeleton "E, d MMM yyyy" is reordered by the platform into the locale's
                    // preferred order for weekday, day, month and year.
                    val format = DateUtils.createDateFormat(
                        android.text.format.DateFormat.getBestDateTimePattern(LocaleProvider.getLocale(), "E, d MMM yyyy"),
                        LocaleProvider.getLocale()
                    )
                    mileageSubtitle = MessageFormatter.join(verifiedLabel, ": ", format.format(Date(data.lastUpdatedMillis)))
                } else {
                    mileageSubtitle = strings.getString(R.string.digital_glovebox_vehicle_update_mileage_label)
                    mileageLabel = strings.getString(R.string.digital_glovebox_vehicle_estimated_mileage_label)
                }
                val enabled = (AppContainer.getInstance().configStore as TaggedHolder).cameraConfig.settings.preferences.enabled
                val mileageData = MileageData(mileageLabel, mileageSubtitle, mileage, enabled)
                val imageUri = AppUtils2.parseImageUri(viewModel, data.defaultImage.url)
                val silhouette = data.defaultImage.isSilhouette
                val chassisNumber = data.chassisNumber
                val tagEnabled = data.isTagEnabled
                // The UI model is published before the raw vehicle data, so observers of
                // `vehicleLiveData` run after the overview state has already changed.
                result.setValue(VehicleOverviewUiModel(makeModel, year, plate, vin, mileageData, imageUri, silhouette, chassisNumber, tagEnabled))
                viewModel.vehicleLiveData.setValue(data)
            }
            1 -> {
                // Ignores o and reports the captured list as a success; a null listener means
                // nothing happens.
                val ids = receiver as ArrayList<*>
                val listener = target as SelectionListener2?
                listener?.onLocationsResolved(true, ids, null)
            }
            2 -> {
                val listener = target as Callback4
                val geofences = receiver as List<*>
                // Resets the stored geofence request count to zero before the success callback, so
                // the callback already sees the reset counter.
                StorageLocator.getStorageManager().putInt("pref_geo_rqst_count", 0, false)
                listener.onResult(true, geofences as ArrayList<*>, null)
            }
            3 -> {
                // Trip list branch: requires a non-null list and works on a sorted copy, so
                // grouping by day relies on the comparator keeping each day's trips next to each
                // other.
                val trips = (o as List<BaseTripData>?)!!.sortedWith(BooleanPredicate(18))
                val result = target as MutableLiveData<Any?>
                val viewModel = receiver as DateLabelViewModel
                val size = trips.size
                val tripItems = ArrayList<TripItem>(size)
                val sectionTitleList = LinkedList<AdapterSection>()
                val sectionIndexList = LinkedList<Int>()
                val calendar = Calendar.getInstance()
                var currentDay = -1
                var index = 0
                for (trip in trips) {
                    calendar.time = Date(trip.startTime)
                    // Packs year and day-of-year into one key, for example day 45 of year Y gives
                    // Y*1000+45; this is unique because day-of-year never exceeds 366.
                    val day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                    // The first trip always opens a section at index 0; setting currentDay here
                    // keeps the next check from opening a second one for the same trip.
                    if (currentDay == -1) {
                        sectionIndexList.add(index)
                        sectionTitleList.add(viewModel.formatRelativeDate(calendar, index))
                        currentDay = day
                    }
                    // Each change of day records a title and the start index of the new section;
                    // both lists grow together, one entry per day.
                    if (day != currentDay) {
                        sectionTitleList.add(viewModel.formatRelativeDate(calendar, index))
                        sectionIndexList.add(index)
                    }
                    val tripItem = TripItem()
                    tripItem.segmentType = 0
                    tripItem.time = android.text.format.DateFormat.getTimeFormat(AppContainer.getInstance().context as Context)
                        .format(Date(trip.startTime))

                    val application = viewModel.getApplication<Application>()
                    var distance = trip.distanceMiles.toFloat()
                    var unit = application.getString(R.string.unit_representation_metric_mile)
                    var smallUnit = application.getString(R.string.unit_representation_metric_feet)
                    // 528 feet is a tenth of a mile, matching 100 metres as a tenth of a kilometre
                    // in the metric case.
                    var smallUnitsPerTenth = 528f
                    val locale = LocaleProvider.getLocale()
                    if (LocaleUnits.usesMetric((AppContainer.getInstance().localeManager as LocaleManager).appLocale)) {
                        distance *= 1.60934f
                        unit = application.getString(R.string.unit_representation_metric_km)
                        smallUnit = application.getString(R.string.unit_representation_metric_meter)
                        smallUnitsPerTenth = 100f
                    }
                    tripItem.distanceText = if (distance < 0.4f) {
                        // Below 0.4 the value is rounded to tenths and shown in the small unit, at
                        // 100 metres or 528 feet per tenth. For example, 0.23 km gives round(2.3) = 2,
                        // shown as "200 " plus smallUnit.
                        String.format(locale, "%.0f ", (Math.round(distance * 10.0f) * smallUnitsPerTenth).toFloat()) + smallUnit
                    } else if (distance > 10.0f) {
                        // Above 10 the value is rounded to a whole number, for example 12.6 shows
                        // as "13 ", followed by the unit; between 0.4 and 10 one decimal is kept.
                        String.format(locale, "%.0f ", Math.round(distance).toFloat()) + unit
                    } else {
                        String.format(locale, "%.1f ", distance) + unit
                    }
                    tripItem.distance = trip.distanceMiles

                    val context = AppContainer.getInstance().context as Context
                    // Duration is in milliseconds; 3,900,000 ms gives 3900 s, so hours 1 and
                    // minutes 5, shown as "1 " plus the hour label, then " 5 " plus the minute
                    // label.
                    val seconds = trip.duration / 1000L
                    val hours = (seconds / 3600L).toInt()
                    val minutes = (seconds / 60L % 60L).toInt()
                    val sb = StringBuilder()
                    if (hours > 0) {
                        sb.append(hours)
                        sb.append(" ")
                        sb.append(context.getString(R.string.unit_representation_hour))
                    }
                    if (minutes > 0) {
                        if (hours > 0) {
                            sb.append(" ")
                        }
                        sb.append(minutes)
                        sb.append(" ")
                        sb.append(context.getString(R.string.unit_representation_minute))
                    }
                    // Trips shorter than a minute, where both parts are zero, get the one-minute
                    // label rather than an empty string.
                    tripItem.durationText = if (hours == 0 && minutes == 0) {
                        context.getString(R.string.unit_representation_one_minute)
                    } else {
                        sb.toString()
                    }
                    tripItem.mainScore = trip.mainScore
                    tripItem.business = trip.isBusinessTrip
                    tripItem.detectionTime = trip.tripDetectionTime
                    tripItem.startTime = trip.startTime
                    // The server flag takes precedence: server-flagged trips get NONE whatever the
                    // user flag says, then user-flagged trips get LEFT, and all others get RIGHT.
                    tripItem.status = if (trip.isFlaggedByServer) TripStatus.NONE else if (trip.isFlaggedByUser) TripStatus.LEFT else TripStatus.RIGHT
                    tripItem.flaggedByUser = trip.isFlaggedByUser
                    tripItem.type = trip.tripType
                    tripItem.startAddress = AddressUtils.formatAddress(trip.startAddressStorable)
                    // Empty formatted addresses are replaced with the loading-address label,
                    // separately for the start and the end address.
                    val startEmpty = ViewFinder.isEmpty(tripItem.startAddress)
                    val strings = viewModel.stringProvider
                    if (startEmpty) {
                        tripItem.startAddress = strings.getString(R.string.common_loading_address_label)
                    }
                    tripItem.endAddress = AddressUtils.formatAddress(trip.endAddressStorable)
                    if (ViewFinder.isEmpty(tripItem.endAddress)) {
                        tripItem.endAddress = strings.getString(R.string.common_loading_address_label)
                    }
                    tripItems.add(tripItem)
                    currentDay = day
                    index++
                }
                // Appends the total count as a closing boundary, so the list holds every section
                // start plus the end; an empty trip list leaves just [0] and publishes empty
                // lists.
                sectionIndexList.add(tripItems.size)

                // Segment type inside a day section: 0 single, 2 first, 1 last, 3 middle
                var tripIndex = 0
                // For example, days A,A,B give boundaries [0,2,3]: boundary 0 is skipped as size
                // zero, items 0 and 1 get 2 and 1, and item 2 gets 0.
                for (sectionEnd in sectionIndexList) {
                    val sectionSize = sectionEnd - tripIndex
                    if (sectionSize == 0) {
                        continue
                    }
                    var position = 0
                    while (tripIndex < sectionEnd) {
                        val segmentType = if (position == 0) {
                            if (sectionSize == 1) 0 else 2
                        } else if (position == sectionSize - 1) {
                            1
                        } else {
                            3
                        }
                        tripItems[tripIndex].segmentType = segmentType
                        tripIndex++
                        position++
                    }
                    // Already equal to sectionEnd after the while loop; the assignment keeps the
                    // next section's start aligned with this boundary.
                    tripIndex = sectionEnd
                }
                result.setValue(TripListState(tripItems, sectionTitleList))
            }
            4 -> {
                val data = o as DiscountsData?
                val result = target as MutableLiveData<Any?>
                val viewModel = receiver as QualifyingCardViewModel
                // Qualifying card branch: requires non-null data and a non-null description,
                // because both `!!` operators throw otherwise.
                val completed = data!!.getTripCount(viewModel.guid)
                val template = viewModel.strings.getString(R.string.home_screen_qualifying_card_completed_label)
                // The template is filled with the completed count first and the required count
                // second.
                val label = String.format(template, completed, viewModel.requiredCount)
                val isQualified = data.isQualified
                val ttDescription = data.ttDescription!!
                val requiredCount = viewModel.requiredCount
                result.setValue(QualifyingCardState(ttDescription, completed, requiredCount, label, isQualified))
            }
            5 -> {
                val tripData = o as BaseTripData
                val viewModel = receiver as TripDetailsViewModel
                val result = target as MutableLiveData<*>
                // Acts as a run-once guard: once set to true, later deliveries do nothing while
                // the flag stays true.
                val started = viewModel.cancelled
                if (!started.get()) {
                    started.set(true)
                    viewModel.pendingResult.set(tripData)
                    val businessState = viewModel.eventBufferA
                    // The business flag is read before it is overwritten, so the comparison uses
                    // the value from the previous delivery; a null previous value always counts as
                    // not flipped.
                    val previous = businessState.value as Boolean?
                    // Reloading is skipped only when the business flag flipped and the trip type stayed the same
                    var businessFlagFlipped = previous != null && previous != tripData.isBusinessTrip
                    businessState.setValue(tripData.isBusinessTrip)
                    val typeState = viewModel.eventBufferB
                    if (businessFlagFlipped) {
                        val tripTypeInfo = typeState.value as TripTypeInfo?
                        if (tripTypeInfo != null) {
                            businessFlagFlipped = tripTypeInfo.tripType == tripData.tripType
                        }
                    }
                    typeState.setValue(TripTypeInfo(tripData.tripType, tripData.reasonOfRole))
                    if (!businessFlagFlipped) {
                        // The route is built on `GlobalScope`, so it is not cancelled with the
                        // view model's lifecycle.
                        kotlinx.coroutines.GlobalScope.launch { buildTripRoute(viewModel, tripData, result as EventBuffer<*>) }
                    }
                }
            }
            6 -> {
                val discountsData = o as DiscountsData?
                val result = target as MutableLiveData<Any?>
                val driverSession = receiver as DriverSession
                // Unlike branches 0 and 4, a null input here publishes nothing and does not throw.
                if (discountsData != null) {
                    val explainerText = discountsData.discountPopUpExplainerText
                    val description = discountsData.description
                    val discount = discountsData.getDiscountAmount(driverSession.driverGuid)
                    result.setValue(DiscountPopUpState(false, explainerText, description, discount))
                }
            }
            7 -> {
                val event = target as SingleLiveEvent<*>
                val observer = receiver as androidx.lifecycle.Observer<Any?>
                // Delivers only when the pending flag goes from true to false, so each pending
                // value reaches the observer at most once, even under concurrent calls.
                if ((event.store as AtomicBoolean).compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
            else -> {
                val summary = o as TripsScoreSummary?
                val result = target as MutableLiveData<Any?>
                val tripsScoreViewModel = receiver as TripsScoreViewModel
                val distance = summary!!.distance
                val tripCount = summary.tripCount
                // Distances below 1 become 1 when there are trips and 0 when there are none;
                // larger distances are truncated, so 12.9 becomes 12.
                val roundedDistance = if (distance < 1.0) (if (tripCount == 0) 0 else 1) else distance.toInt()
                val daysTrips = StringBuilder()
                val dayCount = summary.dayCount
                daysTrips.append(dayCount)
                daysTrips.append(" ")
                val strings = tripsScoreViewModel.strings
                if (dayCount == 1) {
                    daysTrips.append(strings.getString(R.string.common_day_label))
                } else {
                    daysTrips.append(strings.getString(R.string.common_days_label))
                }
                daysTrips.append("  |  ")
                daysTrips.append(tripCount)
                daysTrips.append(" ")
                if (tripCount == 1) {
                    daysTrips.append(strings.getString(R.string.common_trip_label))
                } else {
                    daysTrips.append(strings.getString(R.string.common_trips_label))
                }
                val daysTripsSeparated = daysTrips.append("  |  ")
                val application = tripsScoreViewModel.getApplication<Application>()
                // Conversion happens after rounding in miles: 12 miles gives 19.31 km, formatted
                // with "%.0f" as "19 km", giving text like "3 days  |  5 trips  |  19 km".
                var f = roundedDistance.toFloat()
                val locale = LocaleProvider.getLocale()
                val miles: String
                if (LocaleUnits.usesMetric((AppContainer.getInstance().localeManager as LocaleManager).appLocale)) {
                    f *= 1.60934f
                    miles = application.getString(R.string.unit_representation_metric_km)
                } else {
                    miles = application.getString(R.string.common_miles_label)
                }
                // The resulting string joins days, trips and distance, each separated by a spaced
                // vertical bar.
                val daysTripsMiles = daysTripsSeparated.append(String.format(locale, "%.0f ", f) + miles).toString()
                val scoreDataItems = ArrayList<ScorePagerDataItem>()
                val scores = summary.scores
                if (scores != null && !scores.isEmpty()) {
                    for (scoreDetails in (scores as List<TripStatistic>).sortedWith(KeyedComparator(9))) {
                        val scoreValues = ScoreLabels.labels[scoreDetails.type] as ScoreValues?
                        if (scoreValues != null) {
                            val title = strings.getString(scoreValues.headerTitle)
                            val debug = BuildConfig.debug
                            val driverScore = scoreDetails.driverScore
                            ValidationUtils.trackMethod("getDriverScore", driverScore, *arrayOf<Any?>(null))
                            // Driver and group scores are capped at 100 before display; values
                            // below 100, including negative ones, pass through unchanged.
                            val min = Math.min(driverScore, 100)
                            val groupScore = scoreDetails.groupScore
                            ValidationUtils.trackMethod("getGroupScore", groupScore, *arrayOf<Any?>(null))
                            val min2 = Math.min(groupScore, 100)
                            val scoreColor = scoreDetails.scoreColor
                            ValidationUtils.trackMethod("getScoreColor", scoreColor, *arrayOf<Any?>(null))
                            // 2131231085 is a drawable resource id
                            val item = ScorePagerDataItem(2131231085, min, min2, scoreColor, title)
                            item.label = scoreValues.scoreTag
                            item.subtitle = strings.getString(scoreValues.headerBodyText)
                            item.count = scoreValues.carAnimationMode
                            scoreDataItems.add(item)
                        }
                    }
                } else {
                    val title = strings.getString(R.string.scores_card_general_title)
                    // With no scores, one placeholder item with -1 values is shown, and it is
                    // marked selected.
                    val item = ScorePagerDataItem(-1, -1, 0, 0, title)
                    item.subtitle = strings.getString(R.string.scores_card_no_score_explanation_text)
                    item.selected = true
                    scoreDataItems.add(item)
                }
                result.setValue(TripsScoreUiModel(daysTripsMiles, scoreDataItems))
            }
        }
        // Every branch returns `Unit`, so callers going through `transform` always receive `Unit`
        // rather than the computed state.
        return Unit
    }
}
