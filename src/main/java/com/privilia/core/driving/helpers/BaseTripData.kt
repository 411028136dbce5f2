/*
 * Holds one trip's stored summary (times, distance, route points, scores, addresses, flags,
 * grouped events, vehicle type and role) under short Gson field names. The constructor derives
 * duration and formatted date strings from the start time and sets the type, role and both address
 * request statuses to their starting values. Address work runs in steps: submitTripLocations
 * queues start and end address requests, the address setters store results and can save the trip,
 * and the mark methods record a status of 2 and save. Type and business flag changes go to the
 * server first: updateTripType hands a TripTypeUpdateTask to AppComponent, and updateBusinessTrip
 * sends its request itself. Both change local state only after the server accepts, and both post
 * their Callback on the main looper.
 */
package com.privilia.core.driving.helpers

import android.os.Handler
import android.os.Looper
import com.privilia.core.driving.analysis.drivingTips.Tip
import com.privilia.core.storage.trips.TripSpeedLimitData
import com.privilia.intsdk.model.data.BaseAddress
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.intsdk.model.data.InternalTripEvent
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject
import unnamed.Analytics
import unnamed.AnalyticsEvent2
import unnamed.AppComponent
import unnamed.AppServices
import unnamed.AppUtils2
import unnamed.Callback
import unnamed.CallbackRunnable
import unnamed.DateUtils
import unnamed.DrivingEventType
import unnamed.AddressUtils
import unnamed.RequestType2
import unnamed.TripEvent2
import unnamed.TripEventItem
import unnamed.TripRole
import unnamed.UploadResponseParser
import unnamed.VehicleType
import unnamed.ValidationUtils
import unnamed.ViewFinder
import kotlin.math.max

/**
 * Basic trip info stored with the trip.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
open class BaseTripData(
    startTime: Long,
    endTime: Long,
    tripDetectionTime: Long,
    distanceMiles: Double,
    prevTripEndLocation: DrvLocation?,
    speedingThreshold: Int
) : TripEvent2 {
    /**
     * Either this list being non-null or compensationFetched being set makes hasCompensation true.
     */
    @SerializedName("comp")
    var compensation: ArrayList<DrvLocation>? = null

    /**
     * Gson skips transient fields, so these events are never written with the trip.
     */
    @Transient
    @JvmField
    var cachedEvents: List<TripEventItem?>? = null

    @SerializedName("cdi")
    var compensationDistance = 0f

    @SerializedName("cdu")
    @JvmField
    protected var compensationDuration: Long = 0

    @SerializedName("cof")
    protected var compensationFetched = false

    /**
     * Recorded route; endDrvLocation and tripDetectionLocation fall back to its last and first
     * points.
     */
    @SerializedName("lc")
    @JvmField
    protected var drvLocations: ArrayList<DrvLocation>? = null


    @SerializedName("enaa_n")
    var endAddressStorable: BaseAddress? = null
        private set

    @SerializedName("enl")
    var endDrvLocation: DrvLocation? = null
        /**
         * End driving location, falls back to the last recorded location; used for requesting the end address.
         */
        get() {
            // The first read with a null field copies the last route point into the backing field,
            // so later reads keep that point unless setDrvLocations replaces it.
            if (field == null) {
                if (drvLocations != null && drvLocations!!.isNotEmpty()) {
                    field = drvLocations!!.last()
                }
            }
            return field
        }
        private set

    @SerializedName("eres")
    private var endReason = 0

    @SerializedName("fls")
    var isFlaggedByServer = false
        private set

    @SerializedName("flu")
    var isFlaggedByUser = false
        private set


    @SerializedName("tip")
    var generalTip: Tip? = null

    @SerializedName("greenMiles")
    private var greenMiles = 0f

    /**
     * Determines the trip is an business trip or not.
     * True if assign as business else false
     */
    @SerializedName("ibt")
    var isBusinessTrip = false
        private set

    @SerializedName("ms")
    var mainScore = 0
        private set

    @SerializedName("potentialSavings")
    private var potentialSavings = 0f

    @SerializedName("savedMoney")
    private var savedMoney = 0f

    @SerializedName("ss")
    var scoresNums: IntArray? = null
        private set

    @SerializedName("sps")
    var speeds: FloatArray? = null

    @SerializedName("staa_n")
    var startAddressStorable: BaseAddress? = null
        private set

    @SerializedName("tips")
    private var tips: Array<Tip?>? = null

    @SerializedName("tdl")
    private var detectionLocation: DrvLocation? = null

    var tripDetectionLocation: DrvLocation?
        /**
         * Trip detection location, falls back to the first recorded location.
         * @return detection location
         */
        get() {
            // The fallback is written into detectionLocation, which is serialized as "tdl", so
            // after one read prevTripEndOrDetectionLocation also sees the first route point.
            if (detectionLocation == null) {
                if (drvLocations != null && drvLocations!!.isNotEmpty()) {
                    detectionLocation = drvLocations!![0]
                }
            }
            return detectionLocation
        }
        set(value) {
            detectionLocation = value
        }

    @SerializedName("rea")
    var reasonOfRole: String? = ""

    @SerializedName("tipCategory")
    var tipCategory: String? = null

    @SerializedName("dur")
    var duration = 0

    @SerializedName("stt")
    var startTime: Long = 0
        private set

    @SerializedName("tdt")
    var tripDetectionTime: Long = 0
        private set

    @SerializedName("et")
    var endTime: Long = 0
        private set

    @SerializedName("di")
    var distanceMiles = 0.0

    @SerializedName("pte")
    protected var prevTripEndLocation: DrvLocation? = null

    @SerializedName("da")
    protected var date: String? = null

    @SerializedName("fda")
    protected var formattedStartTime: String? = null

    @SerializedName("isr")
    protected var isRead: Boolean = false

    /**
     * Events grouped by their type code; addTripEvents fills it and getEvents exposes the same
     * map.
     */
    @SerializedName("evs")
    protected var v3events: HashMap<Int, ArrayList<InternalTripEvent>>

    @SerializedName("sptr")
    protected var speedingThreshold = 0

    @SerializedName("ty")
    var type: VehicleType? = null

    /** The trip's type under the name its readers use (AppUtil, LambdaDispatcher); the constructor sets [type] to NONE. */
    val tripType: VehicleType
        get() = type!!

    /**
     * A null field reads as driver, while the constructor stores trip_captured.
     */
    @SerializedName("ro")
    var role: TripRole? = null
        get() = field ?: TripRole.driver
        private set

    @Transient
    @JvmField
    var speedLimitData: TripSpeedLimitData? = null

    /**
     * The constructor sets 1 and markEndAddressRequested sets 2; the start status follows the same
     * pattern.
     */
    @SerializedName("enaaf")
    protected var isEndAddressRequestStatus = 0

    @SerializedName("staaf")
    protected var isStartAddressRequestStatus = 0

    init {
        // The Long difference is cast to Int and clamped to at least 1, so start 1000 and end 1000
        // give 1, and an end earlier than the start also gives 1.
        duration = max(1, (endTime - startTime).toInt())
        this.startTime = startTime
        this.tripDetectionTime = tripDetectionTime
        this.endTime = endTime
        this.distanceMiles = distanceMiles
        this.prevTripEndLocation = prevTripEndLocation
        this.date = DateUtils.formatTimestamp(startTime, "MM-dd-yyyy")
        this.formattedStartTime = DateUtils.formatTimestamp(this.startTime, "hh:mm a")
        this.isRead = false
        v3events = HashMap()
        this.speedingThreshold = speedingThreshold
        type = VehicleType.NONE
        role = TripRole.trip_captured
        isStartAddressRequestStatus = 1
        // Both address statuses start at 1.
        isEndAddressRequestStatus = isStartAddressRequestStatus
    }

    val hasCompensation: Boolean
        get() = compensationFetched || compensation != null

    /**
     * Also recomputes the date and time strings from the unchanged startTime.
     */
    fun setCompensationDuration(duration: Long) {
        compensationDuration = duration
        date = DateUtils.formatTimestamp(startTime, "MM-dd-yyyy")
        formattedStartTime = DateUtils.formatTimestamp(startTime, "hh:mm a")
    }


    fun getDrvLocations(): ArrayList<DrvLocation>? {
        return drvLocations
    }

    fun setDrvLocations(drvLocations: ArrayList<DrvLocation>) {
        this.drvLocations = drvLocations
        // An empty list keeps the previous end location rather than clearing it.
        if (drvLocations.isNotEmpty()) {
            endDrvLocation = drvLocations.last()
        }
    }


    fun submitTripLocations() {
        // Both address requests are keyed by the detection time; the true or false argument
        // separates start from end.
        val time: Long = tripDetectionTime
        var location: DrvLocation? = prevTripEndOrDetectionLocation
        // Use the detection location when there is no earlier location or the compensation gap is missing or too large
        if (location == null || compensationDistance == 0f
            || compensationDistance >= AppServices.configController.config.speedLimit.distance
        ) {
            location = tripDetectionLocation
        }
        // With a configured distance of 1.0, a compensationDistance of 0.5 keeps the previous
        // trip's end, while 0 or 1.0 switches to the detection location.
        AppUtils2.queueAddressRequest(time, location, true)
        AppUtils2.queueAddressRequest(tripDetectionTime, endDrvLocation, false)
    }

    /**
     * With save set, the whole trip is written through saveTrip(this, true), not just the address.
     */
    fun setEndAddressStorable(endAddressStorable: BaseAddress?, save: Boolean) {
        this.endAddressStorable = endAddressStorable
        if (save) {
            AppServices.tripStorageRepo.saveTrip(this, true)
        }
    }

    fun markEndAddressRequested() {
        // The status is persisted right away, together with the rest of the trip.
        isEndAddressRequestStatus = 2
        AppServices.tripStorageRepo.saveTrip(this, true)
    }

    fun flagByServer() {
        // The two flags exclude each other: setting one clears the other.
        isFlaggedByServer = true
        isFlaggedByUser = false
    }

    fun flagByUser() {
        isFlaggedByUser = true
        isFlaggedByServer = false
    }

    fun setPotentialSavings(potentialSavings: Float) {
        this.potentialSavings = potentialSavings
    }

    fun setSavedMoney(savedMoney: Float) {
        this.savedMoney = savedMoney
    }

    fun setScores(scoresNums: IntArray, mainScore: Int) {
        val size = scoresNums.size
        // The array must hold exactly one score per DrivingEventType value, or an
        // IllegalArgumentException is thrown before anything is stored.
        if (size != scoreCount) throw IllegalArgumentException(
            "given score count is " +
                    scoresNums.size + ", while required " + scoreCount
        )
        this.mainScore = mainScore
        this.scoresNums = scoresNums
        // greenMiles is mainScore percent of the distance: a score of 80 over 12.5 miles gives
        // 10.0.
        this.greenMiles = (mainScore * this.distanceMiles / 100.0).toFloat()
    }

    fun setStartAddressStorable(startAddressStorable: BaseAddress?, save: Boolean) {
        this.startAddressStorable = startAddressStorable
        if (save) {
            AppServices.tripStorageRepo.saveTrip(this, true)
        }
    }

    fun markStartAddressRequested() {
        isStartAddressRequestStatus = 2
        AppServices.tripStorageRepo.saveTrip(this, true)
    }

    fun setTips(tips: Array<Tip?>?) {
        this.tips = tips
    }

    fun markCompensationFetched() {
        compensationFetched = true
    }

    /**
     * Null items are skipped and nothing is deduplicated, so each call appends to the existing
     * per-type lists, creating a list the first time a type appears.
     */
    fun addTripEvents(tripEvents: List<TripEventItem?>) {
        for (item in tripEvents) {
            if (item == null) continue
            val event: InternalTripEvent = item.getInternalEvent()
            var v3EventsList = v3events[event.type]
            if (v3EventsList == null) {
                v3EventsList = ArrayList()
                v3events[event.type] = v3EventsList
            }
            v3EventsList.add(event)
        }
    }

    /**
     * Sends the backend code for the new type; the local type stays unchanged here and is set by
     * TripTypeUpdateTask only after the server accepts it.
     */
    fun updateTripType(tripType: VehicleType, callback: Callback?) {
        ValidationUtils.trackMethod("setTripType", null, tripType)
        val timeStamp: Long = tripDetectionTime
        // Codes 5 and 10 to 14 are not produced; NONE maps to -1.
        val type = when (tripType) {
            VehicleType.DRIVER -> 0
            VehicleType.BUS -> 1
            VehicleType.TRAIN -> 2
            VehicleType.TAXI -> 3
            VehicleType.AIRPLANE -> 4
            VehicleType.BICYCLE -> 6
            VehicleType.PASSENGER -> 7
            VehicleType.MOTOR_BIKE -> 8
            VehicleType.KICK_SCOOTER -> 9
            VehicleType.OTHER_VEHICLE -> 15
            VehicleType.NONE -> -1
        }

        // The map holds a single entry: detection time to code.
        val map = HashMap<Long, Int>()
        map[timeStamp] = type
        AppComponent.getInstance().execute(
            TripTypeUpdateTask(
                this, map, tripType, callback
            )
        )
    }

    fun setTypeFromCode(code: Int) {
        // The reverse of updateTripType's mapping; 5, 10 to 14 and any other unlisted code become
        // OTHER_VEHICLE.
        this.type = when (code) {
            0 -> VehicleType.DRIVER
            1 -> VehicleType.BUS
            2 -> VehicleType.TRAIN
            3 -> VehicleType.TAXI
            4 -> VehicleType.AIRPLANE
            6 -> VehicleType.BICYCLE
            7 -> VehicleType.PASSENGER
            8 -> VehicleType.MOTOR_BIKE
            9 -> VehicleType.KICK_SCOOTER
            -1 -> VehicleType.NONE
            15 -> VehicleType.OTHER_VEHICLE
            else -> VehicleType.OTHER_VEHICLE
        }
    }

    fun getEvents(): HashMap<Int, ArrayList<InternalTripEvent>>? {
        return v3events
    }

    val prevTripEndOrDetectionLocation: DrvLocation?
        /**
         * Returns the previous trip's end location, or the stored detection location when it is missing.
         */
        get() = (prevTripEndLocation ?: detectionLocation)


    /**
     * Checks whether trip addresses loaded or not.
     *
     * @return True if addresses fetched for both start and end location else false
     */
    fun hasAddresses(): Boolean {
        // Both addresses must exist and render to non-blank text; either one missing or blank
        // gives false.
        val startAddress = startAddressStorable
        val endAddress = endAddressStorable
        return startAddress != null && endAddress != null && !ViewFinder.isBlank(
            AddressUtils.toAddressString(startAddress)
        ) && !ViewFinder.isBlank(
            AddressUtils.toAddressString(endAddress)
        )
    }

    companion object {
        /**
         * One score slot per DrivingEventType value, checked by setScores.
         */
        @JvmField
        val scoreCount = DrivingEventType.values().size

        /**
         * Updates trip business type.
         *
         * @param isBusinessTrip True if business trip assigned else false
         */
        @JvmStatic
        fun updateBusinessTrip(baseTripData: BaseTripData, isBusinessTrip: Boolean, callback: Callback?) {
            // Builds the request, reads the put result directly, then stores, tracks and reports
            // on the calling thread before posting the callback to the main looper.
            val handler = UploadResponseParser(
                AppServices.networkManager.getClient(RequestType2.JSON),
                1
            )
            val body = JSONObject()
            try {
                body.put("timestamp", baseTripData.tripDetectionTime)
                // The flag goes to the server as 1 or 0, keyed by the trip's detection time.
                body.put("is_business", if (isBusinessTrip) 1 else 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            //Perform http network call
            val res = handler.uploader.put(
                "trips",
                HashMap<String, String>(),
                body.toString(),
                "BuisnessApi",
                handler
            )
            // status stays false unless the response data is true, and the local flag and storage
            // change only in that case.
            var status = false
            // Store the new flag only when the server accepted it
            if (res.data as Boolean) {
                baseTripData.isBusinessTrip = isBusinessTrip
                AppServices.tripStorageRepo.saveTrip(baseTripData, true)
                status = true
            }
            // For example, user 42 and detection time 5000 give the id "42_5000".
            val id = AppServices.userData.getUserId().toString() + "_" + baseTripData.tripDetectionTime
            val eventData = JSONObject()
            try {
                // Track the outcome of the business trip update
                eventData.put("tid", id)
                eventData.put("success", status)
                eventData.put("status", status)
            } catch (ignore: JSONException) {
            }
            Analytics.getInstance()
                .track(AnalyticsEvent2.business_trip, eventData.toString())
            // The callback always runs on the main thread with the outcome and 0;
            // TripTypeUpdateTask passes 1 instead.
            Handler(Looper.getMainLooper()).post(
                CallbackRunnable(
                    callback,
                    status,
                    0
                )
            )
        }
    }

    // The trip type sync's names (MultiCallback's backend trip type list): the start time the backend keys a trip
    // by, whether the user set the type (kept then), the backend's type code and reason, and the server's mark.
    fun getStartTs(): Long = startTime

    /**
     * Reports only the user flag; a server flag reads as false here.
     */
    fun isMarkedByUser(): Boolean = isFlaggedByUser

    /**
     * Unknown codes become OTHER_VEHICLE through setTypeFromCode.
     */
    fun setType(code: Int) = setTypeFromCode(code)

    fun setTypeReason(reason: String?) {
        reasonOfRole = reason
    }

    /**
     * Sets the server flag and clears the user flag.
     */
    fun markTypeChanged() = flagByServer()

    fun getDistance(): Double = distanceMiles
}
