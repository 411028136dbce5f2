/*
 * Builds a crash report for a running trip, uploads it, then sends follow-up updates until the
 * server or a time limit ends crash processing. startCrashProcessing gathers trip, Bluetooth,
 * call, battery, sensor and activity data into crashData, takes a wake lock, builds the trail JSON
 * with buildTrailJson and posts the report through collectCrashData. handleCrashState takes a
 * crash state and a retry timeout from its caller: the first time the state is 1 it notifies the
 * host listener (unless silent), and it either schedules a PostRunnable on mainHandler or calls
 * endCrashProcessing. buildUpdateData and sendUpdate make and post each follow-up, and
 * endCrashProcessing undoes what startCrashProcessing set up. crashData must be set by
 * startCrashProcessing before the other methods run, and the sending flag is shared across threads
 * under lock.
 */
package unnamed

import android.content.Context
import unnamed.NetworkManager as RequestQueues
import unnamed.CameraMetadataHolder as DialogClickListener
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.privilia.core.data.device.bt.BTDeviceData
import com.privilia.core.data.sensors.SensorFreq
import com.privilia.core.data.sensors.SensorRefTime
import com.privilia.core.driving.crash.CrashDetectionHelper
import com.privilia.core.driving.analysis.dd.CallEventCollector
import com.privilia.core.driving.analysis.dd.DriveEventMonitor
import com.privilia.core.driving.analysis.dd.PhoneCallEvent
import com.privilia.intsdk.SdkConfigManager
import com.privilia.intsdk.model.crash.BluetoothInfo
import com.privilia.intsdk.model.crash.CrashActivityRecognition
import com.privilia.intsdk.model.crash.CrashAlgoData
import com.privilia.intsdk.model.crash.CrashBluetoothEvent
import com.privilia.intsdk.model.crash.CrashData
import com.privilia.intsdk.model.crash.CrashDataItem
import com.privilia.intsdk.model.crash.CrashPhoneCallEvent
import com.privilia.intsdk.model.crash.CrashUpdateData
import com.privilia.intsdk.model.crash.DriverInfo
import com.privilia.intsdk.model.crash.SensorCrashData
import com.privilia.intsdk.model.crash.SessionData
import com.privilia.intsdk.model.crash.Trail
import com.privilia.intsdk.model.crash.VitalSigns
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.intsdk.model.data.ShortLocation
import com.privilia.core.data.device.charging.BatteryEvent as ChargeEvent
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * tripInfo gives the trip id, detection and app-start times and the drive mode; config gives the
 * crashDetect windows and switches; requestFactory makes one request adapter per RequestType2 for
 * each upload.
 */
class CrashManager(context: Context, val tripInfo: TripStartState, val config: TripConfig2, val requestFactory: RequestQueues) {
    /**
     * Set at the end of startCrashProcessing and read with !! by buildUpdateData, buildTrailJson,
     * handleCrashState, collectCrashData and uploadRawData, so calling any of them before a crash
     * has started throws a NullPointerException.
     */
    var crashData: CrashData? = null
    var tripId: String? = null
    /**
     * Both this and lastUpdateMillis use SystemClock.elapsedRealtime, which counts time since
     * boot, so wall-clock changes do not move them.
     */
    var crashTimeMillis: Long = 0
    var lastUpdateMillis: Long = 0
    @JvmField
    var tripRecorder: MultiCallback? = null
    /**
     * The getter is synchronized on this manager; buildUpdateData copies it once into a local so
     * every field of the sent location comes from the same fix.
     */
    var lastLocation: DrvLocation? = null
        @Synchronized get
    /**
     * Built by handleCrashState only when not in silent mode, from the crash id and the crash
     * location in crashAlgoData.
     */
    var crashEvent: CrashEvent? = null
    /**
     * Handed in by startCrashProcessing and cleared to null by buildTrailJson after it is
     * attached, so a second trail build in the same crash attaches null sensor data.
     */
    var sensorCrashData: SensorCrashData? = null

    /**
     * Guards only the sending flag, which is written from the request path and endCrashProcessing
     * and read by isSending.
     */
    val lock = Any()
    /**
     * A single instance reused across crashes; startCrashProcessing fills its create and delivery
     * times and appends it to the sensor data list.
     */
    val sensorRefTime = SensorRefTime("gps")
    val gson = Gson()
    /**
     * Zero means no update has been sent for this crash; sendUpdate stamps it on the first update,
     * handleCrashState measures syncTimeoutMillis from it, and startCrashProcessing resets it to
     * zero.
     */
    var lastCrashElapsed: Long = 0
    var sending = false
    /**
     * Makes the host notification happen at most once per crash; only endCrashProcessing resets
     * it.
     */
    var crashHandled = false
    /**
     * Its value is sent as the trip state in every follow-up update.
     */
    var state = CrashTripState.CrashTripStateActive
    /**
     * Read once at construction, so a config change after this manager is built does not switch
     * silent mode.
     */
    val silentMode = config.crashDetect.silentDetection

    /**
     * Both handlers run on the main thread; mainHandler carries the scheduled PostRunnable, and
     * endCrashProcessing clears both so nothing posted survives the end of processing.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Each window is a seconds setting turned into milliseconds, for example a syncMaxDurationSec
     * of 300 gives a syncTimeoutMillis of 300000.
     */
    val postCrashWaitMillis = TimeUnit.SECONDS.toMillis(config.crashDetect.detectionRetryWindowSec.toLong())
    val tripEndWaitMillis = TimeUnit.SECONDS.toMillis(config.crashDetect.updatesRetryWindowSec.toLong())
    val pollIntervalMillis = TimeUnit.SECONDS.toMillis(config.crashDetect.detectionRetryWindowSec.toLong())
    val syncTimeoutMillis = TimeUnit.SECONDS.toMillis(config.crashDetect.syncMaxDurationSec.toLong())
    /**
     * Call monitor for the post-crash window: startCrashProcessing clears its log and starts it
     * after the report is posted, each update build reads and clears the log, and
     * endCrashProcessing stops it.
     */
    val callEventCollector = DriveEventMonitor(context)

    /**
     * Makes one follow-up update from the current Bluetooth connection, crash id, time, trip
     * state, battery level, last location and the calls logged since the previous build, and logs
     * an analytics event; returns null while no tripRecorder is set.
     */
    fun buildUpdateData(): CrashUpdateData? {
        if (tripRecorder == null) return null
        val updateData = CrashUpdateData()
        val btDeviceList = AppServices.getLazyList()
        // The shared device list is its own lock, so the first element cannot change between the
        // emptiness check and the read.
        synchronized(btDeviceList) {
            if (btDeviceList.isNotEmpty()) {
                // Only the first device is looked at; if it is not connected no connection is set
                // at all, whereas an empty list sets an empty BluetoothInfo.
                val btDeviceData = btDeviceList[0] as BTDeviceData
                if (btDeviceData.isConnected) {
                    val btInfo = BluetoothInfo(0)
                    // Headphones are sent as 0 and any other device as -1, the same mapping
                    // startCrashProcessing uses for Bluetooth events.
                    btInfo.setIsHeadphones(if (!btDeviceData.isHeadphones) -1 else 0)
                    btInfo.setName(btDeviceData.name)
                    btInfo.clearPortType()
                    btInfo.setUid(btDeviceData.address)
                    updateData.setBtConnection(btInfo)
                }
            } else {
                updateData.setBtConnection(BluetoothInfo(0))
            }
        }
        updateData.crashId = crashData!!.crashId
        updateData.updateDt = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        // Concatenating with an empty string turns the state value into its string form.
        updateData.setTripState("" + state.getValue())
        updateData.setBatLevel(BatteryUtils.getNativeBatteryPercent(AppServices.appContext))
        val location = lastLocation
        val shortLoc = ShortLocation()
        if (location != null) {
            shortLoc.setLatLong(location.lat, location.lon)
            shortLoc.setAccurM(location.accuracy)
            shortLoc.timestamp = location.tsc
            shortLoc.setSpeedMph(location.speedMPH)
        } else {
            shortLoc.setLatLong(0.0, 0.0)
            shortLoc.setAccurM(1000)
            shortLoc.timestamp = 0L
            shortLoc.setSpeedMph(0.0f)
        }
        updateData.setLocation(shortLoc)
        val vitalSigns = VitalSigns(0)
        // The log is read here and cleared just below, so each update reports only calls seen
        // since the previous update; swapping the two steps would send no calls.
        vitalSigns.setCallEvents(getPhoneCallEvents(callEventCollector))
        updateData.setVitalSigns(vitalSigns)
        callEventCollector.eventLog?.entries?.clear()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("trip_id", tripId)
            jsonObject.put("crash_id", updateData.crashId)
            jsonObject.put("update_dt", updateData.updateDt)
            jsonObject.put("location", shortLoc.toJsonObject())
            jsonObject.put("send_now", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_collects_extension_data, 6, jsonObject.toString())
        return updateData
    }

    /**
     * Trims the GPS trail to the last gpsTrailMaxDurationSec seconds, attaches it and the sensor
     * crash data to crashData and returns crashData as JSON, or an empty string when serialization
     * fails. With fewer than two trail timestamps the trail is attached empty.
     */
    fun buildTrailJson(locationStorage: SecureStore, sensorFreqList: ArrayList<SensorFreq>): String {
        val data = crashData
        val trail = Trail()
        val bufferMillis = TimeUnit.SECONDS.toMillis(config.crashDetect.gpsTrailMaxDurationSec.toLong())
        if (locationStorage.getTimestamps().size > 1) {
            val first = locationStorage.getTimestamps()[0] as Long
            val last = locationStorage.getTimestamps()[locationStorage.getTimestamps().size - 1] as Long
            // Example: with a 120 s window (120000 ms), a trail from 1000 to 90000 ms spans 89000
            // ms, which fits, so every list is used whole.
            if (last - first <= bufferMillis) {
                trail.setAccurM(locationStorage.getPoints())
                trail.setLatLong(locationStorage.getLevels())
                trail.setSpeedMph(locationStorage.getCounts())
                trail.setTimestamp(locationStorage.getTimestamps())
                if (config.crashDetect.reportTsd) {
                    val deliveryTimes = synchronized(locationStorage.store) {
                        (locationStorage.state as DriveSession).brakeSamples
                    }
                    trail.tsd = deliveryTimes
                }
            } else {
                // Otherwise the cut point is the index nearest last minus the window, e.g. a last
                // timestamp of 300000 ms and a 120000 ms window look for 180000; every list is
                // then taken from that index to its own current size.
                val index = CommonUtils2.findClosestIndex(locationStorage.getTimestamps() as LinkedList<Long>, last - bufferMillis)
                val accuracyCount = locationStorage.getPoints().size
                // Each sublist is taken while holding the store lock, so a list is not resized
                // while its size and slice are read.
                val accuracies = synchronized(locationStorage.store) {
                    (locationStorage.state as DriveSession).throttleSamples.subList(index, accuracyCount)
                }
                trail.setAccurM(accuracies)
                val latLongCount = locationStorage.getLevels().size
                val latLongs = synchronized(locationStorage.store) {
                    (locationStorage.state as DriveSession).gpsFixes.subList(index, latLongCount)
                }
                trail.setLatLong(latLongs)
                val speedCount = locationStorage.getCounts().size
                val speeds = synchronized(locationStorage.store) {
                    (locationStorage.state as DriveSession).headingSamples.subList(index, speedCount)
                }
                trail.setSpeedMph(speeds)
                val timestampCount = locationStorage.getTimestamps().size
                val timestamps = synchronized(locationStorage.store) {
                    (locationStorage.state as DriveSession).accelSamples.subList(index, timestampCount)
                }
                trail.setTimestamp(timestamps)
                if (config.crashDetect.reportTsd) {
                    trail.tsd = locationStorage.getSublist(index, locationStorage.getTimestamps().size)
                }
            }
        }
        // crashData is read with !!, so this throws when no crash has started.
        data!!.setTrail(trail)
        if (sensorCrashData != null) {
            // GPS frequency is added with the trail store's own sample rate, after the accel, gyro
            // and baro entries that startCrashProcessing put in the list.
            val freq = SensorFreq(SensorType.gps, 1, locationStorage.getSampleRate(), 0f)
            sensorFreqList.add(freq)
            sensorCrashData!!.setSensorFrequencyDetails(sensorFreqList)
        }
        crashData!!.setSensorCrashData(sensorCrashData)
        // Cleared so the same sensor data is not attached to a later report.
        sensorCrashData = null

        try {
            return gson.toJson(crashData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Handles a crash state with a timeout in seconds. State 1 on a crash not yet handled notifies
     * the host listener once. A timeout of zero or more reschedules PostRunnable after that many
     * seconds while the sync window is still open; once it has run out, or for a negative timeout,
     * processing ends with the matching reason.
     */
    fun handleCrashState(state: Int, timeout: Int) {
        if (state == 1 && !crashHandled) {
            crashHandled = true

            if (!silentMode) {
                // Element 0 of latLong is read as latitude and element 1 as longitude.
                val lat = crashData!!.crashAlgoData.crashLocation.latLong[0] as Double
                val lon = crashData!!.crashAlgoData.crashLocation.latLong[1] as Double
                val timestamp = crashData!!.crashAlgoData.crashLocation.timestamp
                val loc = CrashLocation(lat, lon, timestamp)
                crashEvent = CrashEvent(crashData!!.crashId, loc)
                val crashDetector = ServiceLocator.getInstance().crashDetector as CrashDetector
                ValidationUtils.trackMethod("getCrashDetector", crashDetector, *arrayOf<Any?>(null))
                // With no listener registered nothing is called back, but the notification
                // analytics event is still logged.
                val listener = crashDetector.listener as DialogHolder?
                listener?.onCrashDetected(crashEvent)

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("crash_id", crashData!!.crashId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.getInstance().logEvent(AnalyticsEvent2.cd_sent_notification_to_hosting_app, 8, jsonObject.toString())
            } else {
                Analytics.getInstance().log(AnalyticsEvent2.debug, "crash feature is in silent mode")
            }
        }
        if (timeout >= 0) {
            // Example: with syncTimeoutMillis 300000, a first update sent 250 s ago reschedules,
            // one sent 310 s ago ends with syncTimeout; while no update has been sent (zero) it
            // always reschedules.
            if (lastCrashElapsed == 0L || SystemClock.elapsedRealtime() - lastCrashElapsed < syncTimeoutMillis) {
                mainHandler.postDelayed(PostRunnable(this, 0), TimeUnit.SECONDS.toMillis(timeout.toLong()))
            } else {
                endCrashProcessing(ConfigKey.syncTimeout)
            }
        } else {
            endCrashProcessing(ConfigKey.server)
        }
    }

    /**
     * Reads the flag under the same lock that writes it, so a caller on another thread sees the
     * latest value.
     */
    fun isSending(): Boolean {
        synchronized(lock) {
            return sending
        }
    }

    /**
     * Marks the report as being sent, logs the collect event and posts crashJson to the crashes
     * endpoint through a GZIP adapter. The callback carries both JSON strings; sending stays true
     * until endCrashProcessing clears it.
     */
    fun collectCrashData(crashJson: String, trailJson: String) {
        // Set before the post so isSending already reports true while the request is outstanding.
        synchronized(lock) {
            sending = true
        }
        val crashId = crashData!!.crashId
        val tripId = this.tripId
        val jsonObject = JSONObject()
        try {
            jsonObject.put("crash_id", crashId)
            jsonObject.put("trip_id", tripId)
            jsonObject.put("send_now", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_collect_data_for_report, 3, jsonObject.toString())
        val adapter = requestFactory.create(RequestType2.GZIP)
        val battLimit = BatteryUtils(9)
        val callback = RequestCallback(this, trailJson, crashJson, 3)
        ApiClient.post(adapter, "crashes", HashMap(), crashJson, "CrashReportApi", battLimit, CoreHelper(12, callback))
    }

    /**
     * Posts one follow-up update to the crash's own path; the first call stamps lastCrashElapsed,
     * which starts the sync window that handleCrashState checks.
     */
    fun sendUpdate(data: CrashUpdateData) {
        if (lastCrashElapsed == 0L) {
            lastCrashElapsed = SystemClock.elapsedRealtime()
        }
        val parser = ResponseParser(requestFactory.create(RequestType2.JSON), 1)
        val updateCallback = MultiCallback2(this, 12, data)
        val json = try {
            Gson().toJson(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        // The path joins the endpoint and the crash id, e.g. a crash id abc gives crashes/abc.
        val path = MessageFormatter.concat("crashes/", data.crashId)
        val deviceStore = DeviceStore(12, updateCallback)
        ApiClient.post(parser.client, path, HashMap(), json, "CrashUpdateApi", parser, deviceStore)
    }

    /**
     * Gzips crashJson and uploads it with PUT to the given url, tagging it with the crash id, and
     * hands the request to the adapter's enqueue.
     */
    fun uploadRawData(url: String, crashJson: String) {
        val adapter = requestFactory.create(RequestType2.PLANE)
        val cache = BoundedCache(9)
        val crashId = crashData!!.crashId
        val callback = RequestCallback(this, url, crashJson, 3)
        val hashMap = HashMap<String, String>()
        // The x-amz-meta- prefix is the S3 form for user metadata stored with an uploaded object.
        hashMap["x-amz-meta-crash_id"] = crashId
        val captureSetting = CaptureSetting(12, callback)
        val bytes = crashJson.toByteArray(StandardCharsets.UTF_8)
        val stream = ByteArrayOutputStream()
        val gzipStream: OutputStream = GZIPOutputStream(stream)
        gzipStream.write(bytes)
        // Closing the gzip stream writes its trailer; reading the bytes before this would give an
        // incomplete archive.
        gzipStream.close()
        val mediaType = "application/gzip".toMediaTypeOrNull()
        val compressed = stream.toByteArray()
        val length = compressed.size
        // The body covers the whole compressed array, from offset 0 for its full length.
        val body = compressed.toRequestBody(mediaType, 0, length)
        val builder = okhttp3.Request.Builder()
        builder.url(url)
        builder.method("PUT", body)
        builder.header("Connection", "close")
        builder.tag("CrashRawDataApi")
        // Each entry of the map becomes one request header.
        if (hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                builder.addHeader(key, hashMap[key].toString())
            }
        }
        // Through the enqueue extension below, the request runs on ApiClient.executor and its
        // result goes to captureSetting's onResult.
        adapter.enqueue(builder.build(), crashJson, cache, captureSetting, true)
    }

    /**
     * Ends crash processing for the given reason. In order it clears sending, removes every
     * pending callback so no further updates are scheduled, stops call monitoring, logs the end
     * event when a crash exists, resets crashHandled so the next crash can notify, releases the
     * "acn" wake lock and stops the detection helper if it is running. crashData itself is kept.
     */
    fun endCrashProcessing(reason: ConfigKey) {
        synchronized(lock) {
            sending = false
        }
        // A null token makes Handler remove every pending callback and message.
        mainHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
        callEventCollector.stopMonitoring()
        if (crashData != null) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("crash_id", crashData!!.crashId)
                jsonObject.put("reason", reason.value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Analytics.getInstance().log(AnalyticsEvent2.cd_processing_end, jsonObject.toString())
        }
        crashHandled = false
        DialogClickListener.getInstance().release(AppServices.appContext, "acn")
        val recorder = tripRecorder
        if (recorder != null) {
            val cd = recorder.target as CrashDetectionHelper
            try {
                // Stopping only while running avoids stopping an already stopped helper; any
                // exception from the stop is printed and swallowed.
                if (cd.running.get()) {
                    cd.configHolder.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Assembles and posts the crash report. It resets the sync window, logs the crash, acquires
     * the "acn" wake lock (released by endCrashProcessing), fills CrashData from the crash info
     * and trip collectors, stores it as crashData, measures sensor rates, builds the trail and
     * posts both, then starts call monitoring.
     */
    fun startCrashProcessing(trip: TripRecorder2, crashInfo: StateHolder, crashSensorData: SensorCrashData, detector: CrashDataCollector?) {
        lastCrashElapsed = 0L
        sensorCrashData = crashSensorData
        tripId = tripInfo.tripId
        // The crash id comes from the quinary slot of the crash info.
        val crashIdObj = crashInfo.quinary as String
        val jsonObject = JSONObject()
        try {
            jsonObject.put("trip_id", tripId)
            jsonObject.put("crash_id", crashIdObj)
            // Deceleration bounds are logged only when the detector and its state exist.
            if (detector != null && detector.decelState != null) {
                jsonObject.put("decel_start_tsf", detector.decelState!!.rangeStart)
                jsonObject.put("decel_end_tsf", detector.decelState!!.rangeEnd)
                jsonObject.put("decel_start_tsd", detector.decelState!!.splitStart)
                jsonObject.put("decel_end_tsd", detector.decelState!!.splitEnd)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_in_trip, 2, jsonObject.toString())
        DialogClickListener.getInstance().acquire(AppServices.appContext, "acn")
        val data = CrashData(0)
        data.crashId = crashInfo.quinary as String
        data.setTripId(tripId)
        data.setPhoneData(AddressUtils.getPhoneData())
        val bt = ServiceLocator.getCoreHelper()
        val isSdkMode = SdkConfigManager.getInstance().isSdkMode()
        // In SDK mode a minimal DriverInfo is made, with name and guid null, the hashed user id as
        // session id, the stored phone and the gender ordinal; otherwise the host's driver info is
        // used with its session id replaced by the hashed user id.
        val driverInfo = if (isSdkMode) {
            DriverInfo().apply {
                resetAge()
                setSessionId(CoreHelper.hashedUserId())
                setDriverGuid(null)
                setContactPhone(AppServices.userData.getPhone())
                setFirstName(null)
                setGender("" + (bt.gender as Gender).ordinal)
                setLastName(null)
                setConfigVer(AppServices.storageManager.read("user_id", 0))
            }
        } else {
            AppServices.applicationApi.getDriverInfo().also {
                it.sessionId = CoreHelper.hashedUserId()
            }
        }
        data.setDriverInfo(driverInfo)
        data.setFeatureStatus(FeatureRegistry.getInstance().getFeatureStatus())
        data.setSimulation((if (tripInfo.settings.mode == DriveMode.SIMULATION) ReportEnvironment.SDK_VALIDATION else ReportEnvironment.PRODUCTION).value)
        data.setCrashAlgoData(crashInfo.secondary as CrashAlgoData)
        val crashDataItem = CrashDataItem(0)
        // The crash location is the primary location if its timestamp is non-zero, else the
        // tertiary one if non-zero, else the quaternary one whatever its timestamp.
        val location = if ((crashInfo.primary as ShortLocation).timestamp != 0L) {
            crashInfo.primary as ShortLocation
        } else if ((crashInfo.tertiary as ShortLocation).timestamp != 0L) {
            crashInfo.tertiary as ShortLocation
        } else {
            crashInfo.quaternary as ShortLocation
        }
        crashDataItem.location = location
        // When the geocoder gives no address line, the literal "no address found" is sent.
        val address = AppUtils2.reverseGeocode(location.latLong[0] as Double, location.latLong[1] as Double, AppServices.appContext)
        if (address.found) {
            crashDataItem.setAddress(AddressUtils.format(address))
        } else {
            crashDataItem.setAddress("no address found")
        }
        crashDataItem.setLocalDt(DateUtils.formatTimestamp(location.timestamp, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        crashDataItem.setBatLevel(BatteryUtils.getNativeBatteryPercent(AppServices.appContext))
        data.crashData = crashDataItem
        val tripData = SessionData()
        val btTripData = trip.btTripDataCollector
        // The event list is cloned under its lock, so the loop below works on a copy that other
        // threads cannot change.
        val btEventList = synchronized(btTripData.lock) {
            (btTripData.store as LocationStore).btEvents.clone() as ArrayList<BtEventItem>
        }
        val bluetoothEvents = ArrayList<CrashBluetoothEvent>()
        for (btEvent in btEventList) {
            val eventTimestamp = btEvent.timestamp
            // Events with a timestamp of zero or less are skipped.
            if (eventTimestamp > 0L) {
                val crashBluetoothEvent = CrashBluetoothEvent(0)
                crashBluetoothEvent.setTimestamp(eventTimestamp)
                crashBluetoothEvent.setConnected(btEvent.device.isConnected)
                crashBluetoothEvent.setEventDt(DateUtils.formatTimestamp(btEvent.timestamp, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                // Any type not listed is reported as a device change.
                val message = when (btEvent.type) {
                    BtEventType.before_trip -> "Before trip"
                    BtEventType.start_trip -> "Trip start"
                    BtEventType.device_change -> "BT device changed"
                    BtEventType.end_trip -> "Trip end"
                    else -> "BT device changed"
                }
                crashBluetoothEvent.setMessage(message)
                val btInfo = BluetoothInfo(0)
                btInfo.setIsHeadphones(if (btEvent.device.isHeadphones) 0 else -1)
                btInfo.setName(btEvent.device.name)
                btInfo.clearPortType()
                btInfo.setUid(btEvent.device.address)
                crashBluetoothEvent.setBluetoothInfo(btInfo)
                bluetoothEvents.add(crashBluetoothEvent)
            }
        }
        tripData.setBluetoothEvents(bluetoothEvents)
        tripData.setPhoneCallEvents(getPhoneCallEvents(trip.callRelatedEventsCollector))
        val batteryCollector = trip.tripBatteryMonitorCollector
        // The battery events are cloned under the collector's lock, for the same reason as the
        // Bluetooth list.
        var chargingEvents = LinkedList<ChargeEvent?>()
        synchronized(batteryCollector.lock) {
            chargingEvents = batteryCollector.store.batteryEvents.clone() as LinkedList<ChargeEvent?>
        }
        tripData.setChargingEvents(chargingEvents)
        tripData.setDetectionDt(DateUtils.formatTimestamp(tripInfo.detectionTs, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        tripData.setDetectionTs(tripInfo.detectionTs)
        val sensorDataList = sensorCrashData!!.sensorData
        // The reference time is filled only when the trail has timestamps: create from the first
        // GPS timestamp and delivery from the first brake sample; it is appended to the list
        // either way.
        if (trip.getGpsTrailCollector().getTimestamps().size > 0) {
            sensorRefTime.setCreate(trip.getGpsTrailCollector().getTimestamps()[0] as Long)
            val refCollector = trip.getGpsTrailCollector()
            val samples = synchronized(refCollector.store) {
                (refCollector.state as DriveSession).brakeSamples
            }
            sensorRefTime.setDelivery(samples[0] as Long)
        }
        sensorDataList.add(sensorRefTime)
        tripData.setSensorsRefTime(sensorDataList)
        // Fields are zeroed first and then set from tripInfo, so no value from a previous state
        // leaks in.
        val holder = AppRefTime()
        holder.appStartTs = 0
        holder.appStartElapsed = 0
        holder.detectionTs = 0
        holder.detectionDt = null
        holder.detectionDt = DateUtils.formatTimestamp(tripInfo.detectionTs, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        holder.appStartTs = tripInfo.appStartTs
        holder.detectionTs = tripInfo.detectionTs
        holder.appStartElapsed = tripInfo.appStartElapsed
        tripData.setAppRefTime(holder)
        data.setSessionData(tripData)
        val activityRecognition = CrashActivityRecognition(0)
        // Activity recognition is attached only when the trip has an activity window; its events
        // are copied under the holder's lock.
        val activityHolder = trip.activityCollector?.collector as SharedHolder2?
        if (activityHolder != null) {
            val activities = LinkedList<Any?>()
            synchronized(activityHolder.lock) {
                activities.addAll(activityHolder.activities as LinkedList<Any?>)
            }
            activityRecognition.setAndroidActivity(activities)
            data.setActivityRecognition(activityRecognition)
        }
        data.setDefaultFormatVer()
        // crashData must be assigned before buildTrailJson, which reads it with !!.
        crashData = data
        crashTimeMillis = SystemClock.elapsedRealtime()
        lastUpdateMillis = SystemClock.elapsedRealtime()
        // Serialized before buildTrailJson adds the trail and sensor data, so crashJson lacks them
        // while trailJson includes them.
        val crashJson = gson.toJson(crashData)

        val locationCollector = trip.getGpsTrailCollector()
        // tripRecorder is read with !!, so it must be set before a crash starts.
        val cd = tripRecorder!!.target as CrashDetectionHelper
        val notifications = cd.configHolder
        val sensorFreqList = ArrayList<SensorFreq>()
        try {
            // Sample rate in Hz from the first and last sample times and the sample count
            val accelSampleRate = if (cd.accelCount > 0 && cd.accelLastTs > cd.accelFirstTs) {
                // Example: 500 accelerometer samples from 2000 to 12000 ms give 1000 × 500 / 10000
                // = 50.0 Hz, rounded half-even to one decimal.
                val accelSampleRateBD = BigDecimal(1000.0 * cd.accelCount / (cd.accelLastTs - cd.accelFirstTs))
                accelSampleRateBD.setScale(1, RoundingMode.HALF_EVEN).toFloat()
            } else {
                0f
            }
            // An exception anywhere in this block is printed and swallowed; entries already added
            // stay in the list and the report is still sent.
            val tripRecorder3 = notifications.target as TripRecorder3
            sensorFreqList.add(SensorFreq(SensorType.accel, cd.accelFreq, accelSampleRate, AppUtils.getSensorResolution(tripRecorder3.sensorManager, 1)))

            val gyroSampleRate = if (cd.gyroCount > 0 && cd.gyroLastTs > cd.gyroFirstTs) {
                val gyroSampleRateBD = BigDecimal(1000.0 * cd.gyroCount / (cd.gyroLastTs - cd.gyroFirstTs))
                gyroSampleRateBD.setScale(1, RoundingMode.HALF_EVEN).toFloat()
            } else {
                0f
            }
            sensorFreqList.add(SensorFreq(SensorType.gyro, cd.gyroFreq, gyroSampleRate, AppUtils.getSensorResolution(tripRecorder3.sensorManager, 4)))

            val baroSampleRate = if (cd.baroCount > 0 && cd.baroLastTs > cd.baroFirstTs) {
                val baroSampleRateBD = BigDecimal(1000.0 * cd.baroCount / (cd.baroLastTs - cd.baroFirstTs))
                baroSampleRateBD.setScale(1, RoundingMode.HALF_EVEN).toFloat()
            } else {
                0f
            }
            sensorFreqList.add(SensorFreq(SensorType.baro, cd.baroFreq, baroSampleRate, AppUtils.getSensorResolution(tripRecorder3.sensorManager, 6)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The trail is built, the report posted, and only then is the call log cleared and
        // monitoring started, so updates report calls made after the crash.
        val trailJson = buildTrailJson(locationCollector, sensorFreqList)
        collectCrashData(crashJson, trailJson)
        callEventCollector.eventLog?.entries?.clear()
        callEventCollector.startMonitoring()
        // In simulation mode the report JSON is also written to a temp file; only a missing file
        // is caught.
        if (tripInfo.settings.mode == DriveMode.SIMULATION) {
            val file = AppServices.fileSystemManager.getFilePath(StorageFolder.TEMP_CONTENT, "crash_report.json")
            try {
                val printWriter = PrintWriter(FileOutputStream(file))
                printWriter.print(crashJson)
                printWriter.flush()
                printWriter.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getPhoneCallEvents(monitor: DriveEventMonitor): ArrayList<CrashPhoneCallEvent> {
            val callEvents = ArrayList<CrashPhoneCallEvent>()
            val eventCollector = CallEventCollector()
            val phoneCallEvents = eventCollector.collectCallEvents(monitor.eventLog)
            if (phoneCallEvents.size > 0) {
                for (i in 0 until phoneCallEvents.size) {
                    val call = phoneCallEvents[i] as PhoneCallEvent
                    val str = if (call.callState == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                        "connected"
                    } else if (call.callState == TelephonyManager.EXTRA_STATE_RINGING) {
                        "ringing"
                    } else {
                        "disconnected"
                    }
                    val time = call.startTime
                    val accessoryIndex = CommonUtils2.maxFlagToIndex(call.accessories)
                    val bluetooth = call.type
                    val accessories = call.accessories
                    val accessoryFlags: Int
                    if (accessories.isNotEmpty()) {
                        var flags = 0
                        for (flag in accessories) {
                            flags = flags or flag
                        }
                        accessoryFlags = flags
                    } else {
                        accessoryFlags = 1
                    }
                    callEvents.add(CrashPhoneCallEvent(str, time, accessoryIndex, bluetooth, accessoryFlags))
                }
            }
            return callEvents
        }
    }
}

/** The reverse-geocoded address counts as found when the geocoder gave an address line. */
private val com.privilia.intsdk.model.data.BaseAddress.found: Boolean
    get() = addressLine != null

/** The battery collector's store is its trip data source; the battery events are that source's event list. */
private val BatteryStatusMonitor.store: DriveSession
    get() = dataSource
private val DriveSession.batteryEvents: LinkedList<*>
    get() = events

/** The activity collector is the trip's activity-recognition window; its collector holds that event list with the list itself as lock. */
private val TripRecorder2.activityCollector: PlayCoreAdapter?
    get() = tripDataSource.window
/**
 * Each access makes a new holder, but primary and secondary are the same target, so the lock is
 * the list itself on every call.
 */
private val PlayCoreAdapter.collector: SharedHolder2
    get() = SharedHolder2(target, target, null)
private val SharedHolder2.lock: Any
    get() = secondary!!
private val SharedHolder2.activities: Any?
    get() = primary

/** The sensor resolutions are read through the recording service's context. */
private val TripRecorder3.sensorManager: Context
    get() = context

/** Stopping the detection helper's recorder is its driving-service stop. */
private fun MultiCallback.stop() = stopDrivingService()

/**
 * The request adapter's enqueue: the built request goes out on the API client's thread, and its result goes to the
 * callback, as ApiClient.post does for the report.
 */
private fun ApiClient2.enqueue(request: okhttp3.Request, body: String, handler: Any?, callback: Any?, closeConnection: Boolean) =
    ApiClient.executor.execute { (callback as HttpResponseCallback).onResult(execute(request, handler as ResponseHandler2)) }

/** The "acn" hold over crash processing is the wake lock that the wake-lock holder keeps under that name. */
private fun DialogClickListener.acquire(context: Context?, name: String?) = acquireWakeLock(context, name)
/**
 * Releases the same "acn" wake lock that startCrashProcessing acquires through acquire.
 */
private fun DialogClickListener.release(context: Context?, name: String?) = releaseWakeLock(context, name)
