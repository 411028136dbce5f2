/*
 * Answers device-state questions about battery, charging, power, screen, location, root and
 * emulator status, and turns a recorded trip session JSON into typed samples and events on a trip
 * target. parseTripSession reads the stream and sets the reference time and platform on rs before
 * anything else. It then hands sub-objects to parseGpsTrail, parseTripEvents, parseDeviceEvents,
 * parseExternalDeviceEvents and parseExternalDeviceConfig. These convert times relative to that
 * reference and file entries through addEvent, setEventTimestamps and addToMap, which group them
 * by payload time in maps on rs. The class also implements many small callback and factory
 * interfaces, several of them empty or returning fixed values, and start posts pending trip ids
 * for speed limits.
 */
package unnamed

import androidx.work.Data
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Rect
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.privilia.core.data.device.bt.BTDeviceData
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.security.Provider
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import javax.crypto.Cipher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.privilia.core.data.device.device_events.events.AudioRouteStateEvent as RouteEvents
import com.privilia.core.data.device.device_events.monitors.TouchMonitorLog as TouchLog
import unnamed.TripRecording as NetworkManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.core.view.WindowInsetsCompat as SystemInsets
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as WindowInsetsHandler
import com.google.android.material.internal.ViewUtils.RelativePadding as InitialPadding
import com.google.firebase.components.ComponentContainer as ComponentLookup
import com.google.firebase.components.Qualified as QualifiedKey
import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import unnamed.RequestType2 as ContentFormat
import unnamed.ResponseParser as ApiRequest
import unnamed.ExternalEvent
import unnamed.ExternalEvent as TripRecord
import unnamed.EnrollmentSession as AppSession
// The instance supplier's value: a kind-0 holder, the wake-lock registry (MultiRoleAdapter names the same holder so).
import unnamed.CameraMetadataHolder as ValueHolder

/** createTask's future (TaskFactory): the project's ListenableFuture, as FutureUtils completes it. */
private typealias ResultFuture = unnamed.ListenableFuture

/**
 * kind picks the behavior of getPreferenceValue (25 to 28, with a fallback) and of toString (13);
 * no other method reads it, so every other method acts the same for every kind.
 */
class BatteryUtils(@JvmField val kind: Int) : ResponseBodyParser, FlagValueSupplier, TripSessionReader,
    WindowInsetsHandler, PathProvider, InstanceSupplier, CipherFactory, CloseFunction, RectFactory,
    TaskFactory, ExecutorComponentFactory, ResultListener, ValueExtractor, WorkerTask, DelegateCallbacks,
    LifecycleCallbacks, ActionRunnable {

    /**
     * Posts the pending trip ids for speed limits, or reports success at once when none are
     * pending. On the non-empty path the body is {"iid": user_id preference, "trips": ids as
     * longs}, so user 7 with pending ids 11 and 12 sends {"iid":7,"trips":[11,12]}, and a missing
     * user_id preference sends 0. On that path jj is only wrapped into the object handed to
     * ApiClient.post; it is not told of any outcome here.
     */
    override fun start(context: Context, workParams: Data?, jj: PermissionHelper) {
        // jj is wrapped first so that pe, q and sn, built below, each contain the one before,
        // ending with jj.
        val pe = ResultRelay(jj)
        val itr = CrashKitUtils.pendingTripIds()
        if (!itr.isEmpty()) {
            // Only p.baseUrl is read here; the object itself is also passed to post along with the
            // baseUrl.
            val p = ApiRequest(ServiceLocator.requestFactory.create(ContentFormat.JSON), 2)
            val authIdUser: Int = ServiceLocator.getPreferenceStore().getInt("user_id", 0)
            val q = SpeedLimitsResponseHandler(context, pe)
            val root = JSONObject()
            // A JSONException is printed and ignored, so the post still goes out carrying whatever
            // keys were set before the failure.
            try {
                root.put("iid", authIdUser)
                val tripsArray = JSONArray()
                for (tripId in itr) {
                    // Each queued id must be a Number, or ClassCastException leaves start;
                    // converting to Long keeps ids beyond Int range intact.
                    tripsArray.put((tripId as Number).toLong())
                }
                root.put("trips", tripsArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonString: String = root.toString()
            val params = HashMap<String, String>()
            val sn = PermissionHelper(29, q)
            // The params map is empty and the JSON string is the body. The last argument is
            // PermissionHelper(29, q), where q wraps pe.
            ApiClient.post(p.baseUrl, "trips/posted_speed", params, jsonString, "SpeedLimitsApi", p, sn)
        } else {
            // With no pending ids nothing is sent and SUCCESS is posted directly, so the caller
            // sees completion without a network call.
            ServiceLocator.logger.debug("No speed limits, empty queue!")
            jj.postStatus(TaskResult.SUCCESS)
        }
    }

    /**
     * Reads the whole stream, then fills rs in a fixed order: reference time and platform come
     * first because the GPS, trip-event and device-event parsers subtract rs.refTime, and the
     * Bluetooth branches read rs.platform. A JSONException or ParseException from any step stops
     * the later steps but keeps what earlier ones wrote to rs. An unreadable stream leaves nothing
     * parsed.
     */
    override fun parseTripSession(input: InputStream, rs: NetworkManager) {
        var rput: String? = null
        try {
            val r = BufferedReader(InputStreamReader(input))
            val total = StringBuilder()

            var line: String?
            while (r.readLine().also { line = it } != null) {
                total.append(line).append('\n')
            }

            // Set only after the loop completes, so a read error midway leaves rput null and skips
            // parsing instead of parsing a truncated document.
            rput = total.toString()
        } catch (re: Exception) {
            re.printStackTrace()
        } finally {
            try {
                input.close()
            } catch (e: Exception) {
            }
        }

        if (rput != null) {
            try {
                val tripSessionData = JSONObject(rput)

                // Without trip_session, no reference time, platform, GPS trail or trip events are
                // read.
                val jsSession = tripSessionData.optJSONObject("trip_session")
                if (jsSession != null) {

                    // optLong gives 0 when detectionDT_TS is missing or not numeric, and relative
                    // times then equal absolute ones.
                    var refTime: Long = jsSession.optLong("detectionDT_TS")
                    if (jsSession.has("app_ref_time")) {
                        val jsTime = jsSession.optJSONObject("app_ref_time")
                        if (jsTime != null) {
                            // getLong throws if app_ref_time lacks time_since_epoch_ms; the outer
                            // catch then abandons the rest of the parse, including the GPS trail
                            // and every event list.
                            refTime = jsTime.getLong("time_since_epoch_ms")
                        }
                    }
                    rs.refTime = refTime

                    val jsPhone = jsSession.optJSONObject("phone_data")
                    if (jsPhone != null) {
                        val os = jsPhone.optString("os")
                        val low = os.lowercase(Locale.ROOT)
                        // Only an iOS os string changes the platform; any other value, or no
                        // phone_data, leaves rs.platform as it was, and that value decides how
                        // Bluetooth device entries are read later.
                        if (low.equals("ios")) {
                            rs.platform = Platform.IOS
                        }
                    }

                    // The GPS trail is looked up on the top-level object, not inside trip_session,
                    // yet it is parsed only when trip_session exists.
                    parseGpsTrail(tripSessionData, rs)
                    parseTripEvents(jsSession, rs)
                }

                // Device, external event and external config arrays are parsed whether or not
                // trip_session was present; without it rs.refTime is not set here, so their
                // relative times use whatever value rs already held.
                val jsDeviceEvents = tripSessionData.optJSONArray("device_events")
                if (jsDeviceEvents != null) {
                    parseDeviceEvents(jsDeviceEvents, rs)
                }

                val jsExternalDeviceEvents = tripSessionData.optJSONArray("external_device_events")
                if (jsExternalDeviceEvents != null) {
                    parseExternalDeviceEvents(jsExternalDeviceEvents, rs)
                }

                val jsExternalDeviceConfig = tripSessionData.optJSONArray("external_device_config")
                if (jsExternalDeviceConfig != null) {
                    parseExternalDeviceConfig(jsExternalDeviceConfig, rs)
                }
            } catch (jEx: JSONException) {
                jEx.printStackTrace()
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
        }
    }

    // Reads the flag value selected by kind
    override fun getPreferenceValue(): Any? {
        // Each branch fetches the holder's supplier value only to cast it, so another type throws
        // ClassCastException, and then reads the flag from the implementation's companion. Kind 27
        // narrows a Long to Int, so 5L becomes 5 and values beyond Int range keep only their low
        // 32 bits. Kinds other than 25 to 28, including the companion's 1 to 4, read
        // defaultLongFlag.
        when (this.kind) {
            25 -> {
                BooleanFlagsHolder.supplier.get() as BooleanFlagsImpl
                return BooleanFlagsImpl.enabledFlag.read() as Boolean
            }
            26 -> {
                FeatureFlagsHolder.supplier.get() as FeatureFlagsImpl
                return FeatureFlagsImpl.featureFlag.read() as Boolean
            }
            27 -> {
                ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
                return (ConfigFlagsImpl.intFlag.read() as Long).toInt()
            }
            28 -> {
                ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
                return ConfigFlagsImpl.longFlag.read() as Long
            }
            else -> {
                ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
                return ConfigFlagsImpl.defaultLongFlag.read() as Long
            }
        }
    }

    override fun onCleared() {
    }

    /**
     * Always null; no delegate is created.
     */
    override fun createNothing(): SessionDelegate? {
        return null
    }

    /**
     * Adds system insets to the padding passed in and applies it, so the view ends with its
     * starting padding plus insets; top is left as it was. Start and end follow layout direction:
     * with a left inset of 10 and a right inset of 30, an RTL view gets start +30 and end +10,
     * while an LTR view gets start +10 and end +30. The insets are returned as received.
     */
    override fun onApplyWindowInsets(view: View, insets: SystemInsets, padding: InitialPadding): SystemInsets {
        padding.bottom += insets.systemBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.systemLeft()
        val right = insets.systemRight()
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        // setPaddingRelative maps start and end to left or right by the view's own direction,
        // matching the swap above.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    override fun attachDelegate(delegate: SessionDelegate?) {
    }

    /**
     * Returns element 0 of the list segments builds from the user key, "vehicles" and null, cast
     * to String; the cast throws if that element is anything else.
     */
    override fun getName3(): String {
        val builder = AppSession.pathBuilder()
        val userKey = AppSession.userKey()
        return builder.segments(userKey ?: "", "vehicles", null)[0] as String
    }

    /**
     * Each call makes a new holder of kind 0, so callers of this method never share an instance
     * through it.
     */
    override fun get(): Any {
        return ValueHolder(0)
    }

    /**
     * Without a provider, the JCA chooses the first installed provider that supports the
     * transformation, such as "AES/GCM/NoPadding"; with one, only that provider is asked. An
     * unsupported name throws NoSuchAlgorithmException or NoSuchPaddingException out of this
     * method.
     */
    override fun getInstance(s: String?, provider: Provider?): Any? {
        val result: Cipher?
        if (provider == null) {
            result = Cipher.getInstance(s)
        } else {
            result = Cipher.getInstance(s, provider)
        }

        return result
    }

    override fun onStopped() {
    }

    /**
     * The argument must be a non-null SessionHandle or the cast throws; the return value is always
     * null.
     */
    override fun closeResource(o: Any?): Any? {
        (o as SessionHandle).close()
        return null
    }

    /**
     * A fresh Rect with all edges 0 on every call.
     */
    override fun createRect(): Rect {
        return Rect()
    }

    override fun onStatusChanged(status: Int) {
    }

    /**
     * The arguments are ignored; the future is already complete with an empty list, so listeners
     * run at once with no items.
     */
    override fun createTask(list: ArrayList<*>?, first: Int, second: Int): ResultFuture {
        return FutureUtils.completed(Collections.emptyList<Any>())
    }

    override fun onReset() {
    }

    override fun onSessionUpdate(session: SessionInfo?) {
    }

    override fun onPaused() {
    }

    // The lifecycle callbacks' start and stop do nothing either.
    override fun start() {
    }

    override fun stop() {
    }

    /**
     * Asks the Firebase component container for the Executor registered under the Background
     * qualifier and wraps it; the cast throws if the lookup yields anything else.
     */
    override fun provideExecutor(v2: ComponentLookup): Any {
        val executor = v2.lookup(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
        return ExecutorWrapper(executor)
    }

    override fun run() {
    }

    /**
     * Only kind 13 has its own name; every other kind falls back to Any.toString, the class name
     * and hash.
     */
    override fun toString(): String {
        return when (this.kind) {
            13 -> "EmptyAction"
            else -> super.toString()
        }
    }

    // 0: first strong character is right-to-left, 1: left-to-right, 2: none found
    fun getTextDirection(str: CharSequence, size: Int): Int {
        // Scans at most size characters and stops at the first strong one. For "12 abc", the
        // digits and the space are weak or neutral and leave 2, then 'a' gives 1 and ends the
        // loop. size must not exceed str.length, or indexing throws.
        var result = 2
        var i = 0
        while (i < size && result == 2) {
            // Embedding and override marks count as strong too, so a leading LRE or RLO control
            // character decides the result on its own.
            result = when (Character.getDirectionality(str[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            i++
        }
        return result
    }

    override fun onResult(result: OperationResult) {
    }

    override fun getTripValue(zj: TripRecord): Any? {
        return zj.payload
    }

    /**
     * Builds details only for HTTP 200 with a non-null body; any other code, such as 204 or 500,
     * or a null body returns null. data must hold system_confirmed and sync_interval_sec as ints
     * and raw_data_url as a string. A missing key throws JSONException to the caller, and the
     * partly filled object is dropped.
     */
    @Throws(JSONException::class)
    override fun parseResponseBody(i: Int, body: String?): Any? {
        var scDetails: CrashReportDetails? = null

        if (i == 200 && body != null) {
            scDetails = CrashReportDetails()
            scDetails.confirmed = 0
            scDetails.syncInterval = 0
            scDetails.rawDataUrl = null

            // getJSONObject throws when "data" is absent or is not an object, so a body of {}
            // fails here.
            val data = JSONObject(body).getJSONObject("data")
            scDetails.confirmed = data.getInt("system_confirmed")
            scDetails.syncInterval = data.getInt("sync_interval_sec")
            scDetails.rawDataUrl = data.getString("raw_data_url")
        }

        return scDetails
    }

    companion object {

        @JvmField
        var cachedInstance: BatteryUtils? = null

        /**
         * Shared instances of kinds 1 to 4. None matches a kind case in getPreferenceValue or
         * toString, so they take the fallback flag and the default name.
         */
        @JvmField
        val VARIANT_ONE = BatteryUtils(1)

        @JvmField
        val VARIANT_TWO = BatteryUtils(2)

        @JvmField
        val VARIANT_THREE = BatteryUtils(3)

        @JvmField
        val VARIANT_FOUR = BatteryUtils(4)

        /** Whether the device's location is turned on (a trip-end timeout with it off is taken as GPS off). */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            // A null service returns false before LocationManagerCompat is asked.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
            return manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager)
        }

        /**
         * Computes level / scale × 100 from the intent returned for ACTION_BATTERY_CHANGED: level
         * 3 with scale 4 gives 75.0, and level 45 with scale 100 gives 45.0. The result is -1 when
         * no intent comes back and 0 when either extra is missing.
         */
        @JvmStatic
        fun getNativeBatteryLevel(context: Context): Float {
            var batteryLevel = -1F
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Passes the application context, while the other battery helpers below pass the
            // context they are given.
            val intent =
                PermissionUtils.registerReceiver(context.applicationContext, null, intentFilter, 2)
            intent?.let {
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // scale is converted to Float first, so this is not integer division; with Int
                // division, 45 / 100 would be 0.
                if (level != -1 && scale != -1) batteryLevel = ((level / scale.toFloat()) * 100f)
                else batteryLevel = 0F
            }
            return batteryLevel;
        }

        @JvmStatic
        fun getNativeBatteryPercent(context: Context): Int {
            // toInt truncates toward zero, so 74.9 becomes 74, and the -1 for no intent stays -1.
            return getNativeBatteryLevel(context).toInt()
        }

        /**
         * Maps the raw EXTRA_STATUS values 2, 3, 4 and 5 to 1, 0, 3 and 2. Any other value, a
         * missing extra or no intent at all returns -1.
         */
        @JvmStatic
        fun getBatteryStatus(context: Context): Int {
            var batteryState = -1
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent =
                PermissionUtils.registerReceiver(context, null, intentFilter, 2)
                    ?: return batteryState
            val statusIndicator = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            when (statusIndicator) {
                2 -> batteryState = 1
                3 -> batteryState = 0
                4 -> batteryState = 3
                5 -> batteryState = 2
            }
            return batteryState
        }

        /**
         * Returns 1 for charging or full, 0 for any other status including a missing extra, and -1
         * only when no intent comes back; a full battery still on the charger counts as charging.
         */
        @JvmStatic
        fun getChargingState(context: Context): Int {
            var chargingState: Int = -1
            val mIntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent = PermissionUtils.registerReceiver(context, null, mIntentFilter, 2)
                ?: return chargingState
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val isCharging =
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            if (isCharging) chargingState = 1 else chargingState = 0
            return chargingState
        }

        /**
         * Fills a new Point from the default display's getSize, with x as the width and y as the
         * height in pixels.
         */
        @JvmStatic
        fun getScreenSize(context: Context): Point {
            val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowService.defaultDisplay
            val screenSize: Point = Point()
            display.getSize(screenSize)
            return screenSize
        }

        /**
         * Returns what ExitInfoHelper reports for this package's processes; a null ActivityManager
         * makes the cast throw.
         */
        @JvmStatic
        fun getProcessExitReasons(context: Context): List<ApplicationExitInfo> {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val reasons: List<ApplicationExitInfo> = ExitInfoHelper.getHistoricalProcessExitReasons(
                activityManager,
                context.getPackageName()
            )
            return reasons;
        }

        /**
         * True when PowerManager reports the device interactive; isDeviceUnlocked also requires
         * this.
         */
        @JvmStatic
        fun isScreenInteractive(context: Context): Boolean {
            var screenInteractive: Boolean = false
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) screenInteractive = true
            return screenInteractive
        }

        /**
         * Applies the same test as getChargingState but returns a Boolean, so no intent gives
         * false rather than -1.
         */
        @JvmStatic
        fun isBatteryCharging(context: Context): Boolean {
            var isCharging: Boolean = false
            val mIntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent = PermissionUtils.registerReceiver(context, null, mIntentFilter, 2)
                ?: return isCharging
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            if (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL) isCharging = true
            return isCharging
        }

        /**
         * Reports rooted at the first positive of three checks, in this order: test-keys in
         * Build.TAGS, a Superuser.apk file, then a list of su binary paths. The first and third
         * checks apply only when isEmulator is false, while the Superuser.apk check runs on any
         * device. isEmulator is computed once and reused by the loop.
         */
        @JvmStatic
        fun isDeviceRooted(): Boolean {
            var isRooted: Boolean = false
            val isEmul = isEmulator()
            val serial = Build.TAGS
            // The tag string is null-checked first; a build with no tags moves on to the file
            // checks.
            if (!isEmul && serial != null && StringUtils.contains(
                    serial,
                    "test-keys"
                )
            ) {
                isRooted = true
            } else if (File("/system/app/Superuser.apk").exists()) {
                isRooted = true
            } else {
                val testPaths = arrayOf<String>(
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
                )
                // The loop breaks at the first path that exists, so one match is enough; on an
                // emulator no path can set the flag.
                for (path in testPaths) {
                    if (!isEmul && File(path).exists()) {
                        isRooted = true
                        break
                    }
                }
            }
            return isRooted
        }

        /**
         * Unlocked means both no keyguard lock and an interactive screen, so an awake device
         * showing the lock screen and an unlocked device with its screen off both give false.
         */
        @JvmStatic
        fun isDeviceUnlocked(context: Context): Boolean {
            var isUnlocked: Boolean = false
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (!keyguardManager.isDeviceLocked && isScreenInteractive(context)) isUnlocked = true
            return isUnlocked;
        }

        /**
         * True when PRODUCT contains "sdk" or HARDWARE contains "goldfish" or "ranchu"; these are
         * substring matches, so any product name with sdk inside it counts.
         */
        @JvmStatic
        fun isEmulator(): Boolean {
            return (StringUtils.contains(
                Build.PRODUCT,
                "sdk"
            )
                    || StringUtils.contains(
                Build.HARDWARE,
                "goldfish"
            )
                    || StringUtils.contains(Build.HARDWARE, "ranchu"))
        }

        /**
         * Any exception from the provider query is printed and reported as false, so callers see a
         * failed query the same as GPS off.
         */
        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            var gpsEnabled: Boolean = false
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return gpsEnabled;
        }

        /**
         * Whether this package is exempt from the device's battery optimizations, as PowerManager
         * reports it.
         */
        @JvmStatic
        fun isIgnoringBatteryOptimizations(context: Context): Boolean {
            var isIgnoring: Boolean = false
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.packageName
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
            return isIgnoring;
        }

        /**
         * Starts as disabled and clears the flag when either the network or the GPS provider is
         * on; unlike isGpsEnabled, exceptions from the query are not caught here.
         */
        @JvmStatic
        fun isLocationDisabled(context: Context): Boolean {
            var locationDisabled: Boolean = true
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) locationDisabled = false
            return locationDisabled;
        }

        /**
         * Network-provider counterpart of isGpsEnabled; an exception is printed and reported as
         * false in the same way.
         */
        @JvmStatic
        fun isNetworkLocationEnabled(context: Context): Boolean {
            var networkEnabled: Boolean = false
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return networkEnabled
        }

        /**
         * Turns each device_events entry into a typed event, wraps it in EventWrapper and files it
         * through addEvent, which makes its times relative to rs.refTime and puts it in
         * rs.eventsMap under its ts. Every handled type needs ts, timing and session_type. A
         * missing key throws JSONException, which ends the loop and keeps the entries already
         * added. Entries whose type matches no case are passed over.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseDeviceEvents(rput: JSONArray, rs: NetworkManager) {
            // One Gson instance serves every wifi_scan entry in this call.
            val gson = Gson()

            if (rput.length() > 0) {
                val count = rput.length()
                for (i in 0 until count) {
                    val entry = rput.getJSONObject(i)
                    if (entry != null) {
                        val type = entry.getString("type")
                        if (type != null) {
                            // The raw type string is also handed to each event's constructor, so
                            // stored events keep names such as "screen_touch".
                            when (type) {
                                "screen_touch" -> {
                                    // screen_touches is optional; each touch object must carry
                                    // tsc_uptime_ms, tsd_elapsed_ms and tsd_uptime_ms, which are
                                    // passed in that order.
                                    val touches = arrayListOf<TouchLog.ScreenTouch>()

                                    if (entry.has("screen_touches")) {
                                        val touchesArr = entry.getJSONArray("screen_touches")
                                        if (touchesArr.length() > 0) {
                                            val touchesCount = touchesArr.length()
                                            for (j in 0 until touchesCount) {
                                                val touchArrEntry = touchesArr.optJSONObject(j)
                                                val tsc = touchArrEntry.getLong("tsc_uptime_ms")
                                                val tsd = touchArrEntry.getLong("tsd_elapsed_ms")
                                                val tst = touchArrEntry.getLong("tsd_uptime_ms")
                                                val touch = TouchLog.ScreenTouch(tsc, tsd, tst)
                                                touches.add(touch)
                                            }
                                        }
                                    }

                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")
                                    val canDrawOverlays = entry.getBoolean("can_draw_overlays")

                                    val touchEvent = ScreenTouchEvent(
                                            type,
                                            ts,
                                            timing,
                                            sessionType,
                                            touches,
                                            canDrawOverlays)

                                    addEvent(rs, ts, EventWrapper(touchEvent))
                                }
                                "proximity" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    // value and max_value are read as doubles and narrowed to
                                    // Float for the event.
                                    val value = entry.getDouble("value")
                                    val max_value = entry.getDouble("max_value")

                                    val prox = ProximityEvent(
                                        type,
                                        ts,
                                        timing,
                                        sessionType,
                                        value.toFloat(),
                                        max_value.toFloat()
                                    )
                                    addEvent(rs, ts, EventWrapper(prox))
                                }
                                "audio" -> {
                                    // Elements of devices that are not objects are skipped; each
                                    // one kept needs name, device_type and description.
                                    val devices = arrayListOf<RouteEvents.RouteData>()

                                    if (entry.has("devices")) {
                                        val devicesArr = entry.getJSONArray("devices")
                                        if (devicesArr.length() > 0) {
                                            val devCount = devicesArr.length()
                                            for (j in 0 until devCount) {
                                                val devEntry = devicesArr.optJSONObject(j)
                                                if (devEntry != null) {
                                                    val deviceObj = RouteEvents.RouteData(
                                                            devEntry.getString("name"),
                                                            devEntry.getString("device_type"),
                                                            devEntry.getString("description"))
                                                    devices.add(deviceObj)
                                                }
                                            }
                                        }
                                    }

                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val audioRoute = RouteEvents(
                                            type,
                                            ts,
                                            timing,
                                            sessionType,
                                            devices)

                                    addEvent(rs, ts, EventWrapper(audioRoute))
                                }
                                "bt_scan" -> {
                                    // rs.platform decides how each device is read, and
                                    // parseTripSession sets it from phone_data before this runs.
                                    // Android entries supply mac, name, class and type, with a
                                    // missing class or type read as 0; entries from other
                                    // platforms supply uID in the address slot, with class and
                                    // type fixed at 0.
                                    val devices = arrayListOf<BTDeviceData>()
                                    if (entry.has("devices")) {
                                        val devicesArr = entry.getJSONArray("devices")
                                        if (devicesArr.length() > 0) {
                                            val btCount = devicesArr.length()
                                            for (j in 0 until btCount) {
                                                val btDevEntry = devicesArr.getJSONObject(j)
                                                val btDevice: BTDeviceData
                                                if (rs.platform == Platform.ANDROID) {
                                                    val mac = btDevEntry.optString("mac")
                                                    val name = btDevEntry.optString("name")
                                                    val deviceClass = btDevEntry.optInt("class")
                                                    val deviceType = btDevEntry.optInt("type")

                                                    btDevice = BTDeviceData(
                                                        deviceClass,
                                                        deviceType,
                                                        mac,
                                                        name
                                                    )
                                                } else {
                                                    val uID = btDevEntry.optString("uID")
                                                    val name = btDevEntry.optString("name")
                                                    btDevice = BTDeviceData(0, 0, uID, name)
                                                }
                                                devices.add(btDevice)
                                            }
                                        }
                                    }

                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val devCont = DevicesPayload(
                                        type,
                                        ts,
                                        timing,
                                        sessionType,
                                        devices
                                    )
                                    addEvent(rs, ts, EventWrapper(devCont))
                                }
                                "lock_state" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val state = entry.getString("state")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    // lock_state and app_state are both built with WifiScanEvent
                                    // and a string state; the last argument, 1 here and 0 for
                                    // app_state, tells them apart.
                                    val scanEvent =
                                        WifiScanEvent(type, ts, state, timing, sessionType, 1)
                                    addEvent(rs, ts, EventWrapper(scanEvent))
                                }
                                "wifi_scan" -> {
                                    val hotspots = arrayListOf<Any>()

                                    if (entry.has("hotspots")) {
                                        // hotspots holds JSON text in a string rather than an
                                        // array, so Gson decodes it with the list type from
                                        // WifiScanResultListType; a value of "[{},{}]" adds two
                                        // items.
                                        val hotspotsStr = entry.getString("hotspots")
                                        val hotspotsArr =
                                            gson.fromJson<ArrayList<Any>>(
                                                hotspotsStr,
                                                WifiScanResultListType().getType()
                                            )
                                        hotspots.addAll(hotspotsArr)
                                    }

                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val scanEvent = WifiScanEvent(
                                        type,
                                        ts,
                                        timing,
                                        sessionType,
                                        hotspots
                                    )
                                    addEvent(rs, ts, EventWrapper(scanEvent))
                                }
                                "charging" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")
                                    // level and state are both read as ints alongside the common
                                    // fields.
                                    val level = entry.getInt("level")
                                    val state = entry.getInt("state")

                                    val charging =
                                        ChargingEvent(type, ts, timing, sessionType, level, state)
                                    addEvent(rs, ts, EventWrapper(charging))
                                }
                                "bt_radio" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val state = entry.getInt("state")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val bluetooth =
                                        BluetoothEvent(type, ts, state, timing, sessionType)
                                    addEvent(rs, ts, EventWrapper(bluetooth))
                                }
                                "app_state" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val state = entry.getString("state")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val appState =
                                        WifiScanEvent(type, ts, state, timing, sessionType, 0)
                                    addEvent(rs, ts, EventWrapper(appState))
                                }
                                "connectivity" -> {
                                    // Needed properties
                                    val ts = entry.getLong("ts")

                                    // ssid, bssid and mac stay null when info is missing or is not
                                    // an object; otherwise each comes from optString, so a key
                                    // missing from info still yields a non-null string.
                                    var ssid: String? = null
                                    var bssid: String? = null
                                    var mac: String? = null

                                    var info: JSONObject? = null
                                    if (entry.has("info")) {
                                        info = entry.optJSONObject("info")
                                        if (info != null) {
                                            ssid = info.optString("ssid")
                                            bssid = info.optString("bssid")
                                            mac = info.optString("mac")
                                        }
                                    }

                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")
                                    // network is required and read as an int; an entry without it
                                    // throws and ends the loop.
                                    val networkType = entry.getInt("network")

                                    val connectivity = ConnectivityEvent(
                                        type,
                                        ts,
                                        timing,
                                        sessionType,
                                        networkType,
                                        ssid,
                                        bssid,
                                        mac
                                    )
                                    addEvent(rs, ts, EventWrapper(connectivity))
                                }
                                "bluetooth" -> {
                                    // Reads devices the same way as bt_scan, except that devices
                                    // is required here, so an entry without it throws
                                    // JSONException and ends the parse.
                                    val devices = arrayListOf<BTDeviceData>()
                                    val devicesArr = entry.getJSONArray("devices")
                                    if (devicesArr.length() > 0) {
                                        val btCount = devicesArr.length()
                                        for (j in 0 until btCount) {
                                            val btDevEntry = devicesArr.optJSONObject(j)
                                            val btDevice: BTDeviceData
                                            if (rs.platform == Platform.ANDROID) {
                                                val mac = btDevEntry.optString("mac")
                                                val name = btDevEntry.optString("name")
                                                val deviceClass = btDevEntry.optInt("class")
                                                val deviceType = btDevEntry.optInt("type")

                                                btDevice = BTDeviceData(
                                                    deviceClass,
                                                    deviceType,
                                                    mac,
                                                    name
                                                )
                                            } else {
                                                val uID = btDevEntry.optString("uID")
                                                val name = btDevEntry.optString("name")
                                                btDevice = BTDeviceData(0, 0, uID, name)
                                            }
                                            devices.add(btDevice)
                                        }
                                    }

                                    // Needed properties
                                    val ts = entry.getLong("ts")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    val devCont = DevicesPayload(
                                        type,
                                        ts,
                                        timing,
                                        sessionType,
                                        devices
                                    )
                                    addEvent(rs, ts, EventWrapper(devCont))
                                }
                                "screen_state" -> {
                                    val ts = entry.getLong("ts")
                                    val state = entry.getString("state")
                                    val timing = entry.getString("timing")
                                    val sessionType = entry.getString("session_type")

                                    // ScreenStateEvent takes ts last, after the session type,
                                    // unlike the other constructors here.
                                    val scanEvent = ScreenStateEvent(type, state, timing, sessionType, ts)
                                    addEvent(rs, ts, EventWrapper(scanEvent))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reads the events array, where each event is itself an array: element 0 names the kind,
         * element 1 is a time in "MM-dd-yyyy,HH:mm:ss" form, and the later elements depend on the
         * kind. Each known kind becomes a TripEventEntry appended to rs.eventList, timed relative
         * to rs.refTime. Every index read must exist and parse, because the getters throw
         * JSONException; that exception, or a ParseException from the time, stops the loop and
         * keeps earlier events. Unknown kinds are passed over.
         */
        @JvmStatic
        @Throws(ParseException::class, JSONException::class)
        fun parseTripEvents(jsonObject: JSONObject, rs: NetworkManager) {
            val jsTripEvents = jsonObject.optJSONArray("events")
            if (jsTripEvents != null) {
                if (jsTripEvents.length() > 0) {

                    val events = jsTripEvents.length()
                    for (i in 0 until events) {
                        val event = jsTripEvents.getJSONArray(i)
                        if (event != null) {

                            // A formatter is created for each event with the default locale; the
                            // comma in the pattern separates the date from the time of day.
                            val dtParser = DateUtils.createDateFormat(
                                "MM-dd-yyyy,HH:mm:ss",
                                Locale.getDefault()
                            )
                            val ts = event.getString(1)
                            val dtObj = dtParser.parse(ts)
                            // If parsing returns null, dt stays null and each branch stores a
                            // timestamp of 0.
                            var dt: Long? = null
                            if (dtObj != null) {
                                dt = dtObj.getTime()
                            }
                            val eventType = event.getString(0)
                            if (eventType != null) {
                                // rs.eventList must be an ArrayList, or this cast throws on the
                                // first event.
                                val tripEventWrapper = rs.eventList as ArrayList<TripEventEntry>
                                when (eventType) {
                                    "Call" -> {
                                        val basicEvent = TripEventEntry(TripEventKind.CALL_EVENT_S)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val distance = event.getInt(3)
                                        val speed = event.getInt(4)

                                        val speedStr = event.getString(5)
                                        val speedAvg = RuntimeChecks.parseFloat(speedStr)

                                        val fuel = event.getInt(6)

                                        // Call events take their start coordinates from elements 7
                                        // and 8 and their end coordinates from elements 9 and 10,
                                        // each parsed from a string.
                                        val lat = event.getString(7)
                                        val lng = event.getString(8)
                                        val coordinatesStart =
                                            doubleArrayOf(RuntimeChecks.parseDouble(lat), RuntimeChecks.parseDouble(lng))
                                        basicEvent.startCoordinates = coordinatesStart

                                        val latEnd = event.getString(9)
                                        val lngEnd = event.getString(10)
                                        val coordinatesEnd =
                                            doubleArrayOf(RuntimeChecks.parseDouble(latEnd), RuntimeChecks.parseDouble(lngEnd))
                                        basicEvent.endCoordinates = coordinatesEnd

                                        // relativeTs is the offset from the session reference: a
                                        // timestamp of 1,000,500 with refTime 1,000,000 gives 500.
                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)
                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "Corner" -> {
                                        // Corner, Accel, Turn and Brake share one layout: elements
                                        // 6 and 7 become startCoordinates, no end coordinates are
                                        // set, and element 8 must still read as a double.
                                        val basicEvent = TripEventEntry(TripEventKind.CORENRING)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val gForce = RuntimeChecks.parseFloat(event.getString(3))
                                        val speed = RuntimeChecks.parseFloat(event.getString(4))
                                        val heading = RuntimeChecks.parseFloat(event.getString(5))
                                        val pos = RuntimeChecks.parseDouble(event.getString(6))
                                        val neg = RuntimeChecks.parseDouble(event.getString(7))
                                        basicEvent.startCoordinates = doubleArrayOf(pos, neg)
                                        val rxAccel = event.getDouble(8)

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)

                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "Accel" -> {
                                        val basicEvent = TripEventEntry(TripEventKind.ACCELERATION)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val gForce = RuntimeChecks.parseFloat(event.getString(3))
                                        val speed = RuntimeChecks.parseFloat(event.getString(4))
                                        val heading = RuntimeChecks.parseFloat(event.getString(5))
                                        val angle = RuntimeChecks.parseDouble(event.getString(6))
                                        val speedRate = RuntimeChecks.parseDouble(event.getString(7))
                                        basicEvent.startCoordinates = doubleArrayOf(angle, speedRate)
                                        val rxAccel = event.getDouble(8)

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)

                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "PhoneUsage" -> {
                                        // PhoneUsage takes its start coordinates from elements 5
                                        // and 6 and its end coordinates from elements 7 and 8.
                                        val basicEvent = TripEventEntry(TripEventKind.PHONE_USE_EVENT_S)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val avgSpeed = event.getString(3)
                                        val avgSpeedVal = RuntimeChecks.parseFloat(avgSpeed)

                                        val durationVal = event.getInt(4)
                                        val latitudeStr = event.getString(5)
                                        val longitudeStr = event.getString(6)

                                        val startCoordinates =
                                            doubleArrayOf(RuntimeChecks.parseDouble(latitudeStr), RuntimeChecks.parseDouble(longitudeStr))
                                        basicEvent.startCoordinates = startCoordinates

                                        val endLatitudeStr = event.getString(7)
                                        val endLongitudeStr = event.getString(8)

                                        val endCoordinates =
                                            doubleArrayOf(
                                                RuntimeChecks.parseDouble(endLatitudeStr),
                                                RuntimeChecks.parseDouble(endLongitudeStr)
                                            )
                                        basicEvent.endCoordinates = endCoordinates

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)
                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "ExSpeed" -> {
                                        // ExSpeed takes its start coordinates from elements 6 and
                                        // 7 and its end coordinates from elements 8 and 9.
                                        val basicEvent = TripEventEntry(TripEventKind.SPEEDING)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val gForce = RuntimeChecks.parseFloat(event.getString(3))
                                        val speed = RuntimeChecks.parseFloat(event.getString(4))
                                        val durationP = event.getInt(5)

                                        val posL = event.getString(6)
                                        val pos = RuntimeChecks.parseDouble(posL)

                                        val negL = event.getString(7)
                                        val neg = RuntimeChecks.parseDouble(negL)
                                        basicEvent.startCoordinates = doubleArrayOf(pos, neg)

                                        val pos2L = event.getString(8)
                                        val pos2 = RuntimeChecks.parseDouble(pos2L)

                                        val neg2L = event.getString(9)
                                        val neg2 = RuntimeChecks.parseDouble(neg2L)
                                        basicEvent.endCoordinates = doubleArrayOf(pos2, neg2)

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)

                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "Turn" -> {
                                        val basicEvent = TripEventEntry(TripEventKind.TURN)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val gForce = RuntimeChecks.parseFloat(event.getString(3))
                                        val speed = RuntimeChecks.parseFloat(event.getString(4))
                                        val heading = RuntimeChecks.parseFloat(event.getString(5))
                                        val pos = RuntimeChecks.parseDouble(event.getString(6))
                                        val neg = RuntimeChecks.parseDouble(event.getString(7))
                                        basicEvent.startCoordinates = doubleArrayOf(pos, neg)
                                        val rxAccel = event.getDouble(8)

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)

                                        tripEventWrapper.add(basicEvent)
                                    }
                                    "Brake" -> {
                                        val basicEvent = TripEventEntry(TripEventKind.BRAKING)
                                        basicEvent.timestamp = dt ?: 0L

                                        val tripID = event.getInt(2)

                                        val gForce = RuntimeChecks.parseFloat(event.getString(3))
                                        val speed = RuntimeChecks.parseFloat(event.getString(4))
                                        val heading = RuntimeChecks.parseFloat(event.getString(5))
                                        val angle = RuntimeChecks.parseDouble(event.getString(6))
                                        val speedRate = RuntimeChecks.parseDouble(event.getString(7))
                                        basicEvent.startCoordinates = doubleArrayOf(angle, speedRate)
                                        val rxAccel = event.getDouble(8)

                                        basicEvent.relativeTs = basicEvent.timestamp.minus(rs.refTime)

                                        tripEventWrapper.add(basicEvent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each element is a JSON string decoded by JsonConfig.json with EventStats' serializer and
         * stored in rs.externalConfig under its id. A later record with the same id replaces the
         * earlier one, and a string that does not decode throws out of the method.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseExternalDeviceConfig(records: JSONArray, rs: NetworkManager) {
            if (records.length() > 0) {
                val count = records.length()
                for (i in 0 until count) {
                    val json = JsonConfig.json
                    val s = records.getString(i)
                    val stats = json.decodeFromString(EventStats.serializer(), s) as EventStats
                    (rs.externalConfig as HashMap<Any?, Any?>)[stats.id] = stats
                }
            }
        }

        /**
         * Converts each external tag record into an ExternalEvent built from its mac and tag id,
         * then groups it by payload time in rs.eventsMapByMac through addToMap. Every record needs
         * originator, type, mac, tag_id and ts, while tag_trip_id is optional. The four motion
         * kinds also need tag_event_ts and store its offset from rs.refTime as tagEventOffset;
         * connect, disconnect and trip records use ts alone. Records of any other type are
         * dropped.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseExternalDeviceEvents(rput: JSONArray, rs: NetworkManager) {
            if (rput.length() > 0) {
                val count = rput.length()
                for (i in 0 until count) {
                    // getJSONObject throws for an element that is not an object, ending the loop
                    // with earlier records kept.
                    val entry = rput.getJSONObject(i)

                    val originator = entry.getString("originator")

                    val type = entry.getString("type")
                    val mac = entry.getString("mac")
                    val tagId = entry.getString("tag_id")
                    val ts = entry.getLong("ts")

                    // optString returns a non-null string even when tag_trip_id is absent, so
                    // motion and trip records always receive one.
                    val tripId = entry.optString("tag_trip_id")

                    var event: ExternalEvent? = null

                    if (type != null) {
                        when (type) {
                            "cornering" -> {
                                val gForce = entry.getDouble("magnitude_g")
                                val eventTs = entry.getLong("tag_event_ts")
                                val direction = entry.getString("direction")
                                // Only the exact string "left" gives LEFT; "Left", "right" or any
                                // other value gives RIGHT.
                                val directionState =
                                    if (direction == "left") DrivingDirection.LEFT else DrivingDirection.RIGHT

                                // magnitude_g is narrowed from Double to Float for the event.
                                val cornering = DrivingEventCornering(tripId, eventTs, gForce.toFloat(), directionState)
                                val extBase = CorneringTag(tagId, mac, cornering)
                                val created = ExternalEvent(mac, tagId, extBase)

                                // Cornering, accel and brake are timed by the record's ts, while
                                // tagEventOffset comes from tag_event_ts: ts 2000, tag_event_ts
                                // 1800 and refTime 1000 give a relativeTime of 1000 and a
                                // tagEventOffset of 800.
                                setEventTimestamps(created, ts, rs.refTime)

                                val adjustedRelativeTime = eventTs.minus(rs.refTime)
                                created.tagEventOffset = adjustedRelativeTime
                                event = created
                            }

                            "car_crash" -> {
                                val eventTs = entry.getLong("tag_event_ts")
                                val xPos = entry.getBoolean("x_pos")
                                val xNeg = entry.getBoolean("x_neg")
                                val yPos = entry.getBoolean("y_pos")
                                val yNeg = entry.getBoolean("y_neg")
                                val zPos = entry.getBoolean("z_pos")
                                val zNeg = entry.getBoolean("z_neg")

                                // All six axis flags must be present as booleans, or the record
                                // throws and ends the loop.
                                val axisEvents = EventRecord(
                                    tripId, eventTs,
                                    xPos, xNeg,
                                    yPos, yNeg,
                                    zPos, zNeg
                                )

                                val crashTag = CrashTag(tagId, mac, axisEvents)
                                val created = ExternalEvent(mac, tagId, crashTag)

                                // Crash records are timed by tag_event_ts rather than ts, so
                                // relativeTime and tagEventOffset are equal and the map groups
                                // these records under tag_event_ts.
                                setEventTimestamps(created, eventTs, rs.refTime)

                                val adjustedRelativeTime = eventTs.minus(rs.refTime)
                                created.tagEventOffset = adjustedRelativeTime
                                event = created
                            }
                            "accel" -> {
                                val gForce = entry.getDouble("magnitude_g")
                                val eventTs = entry.getLong("tag_event_ts")

                                val acceleration = DrivingEventAcceleration(tripId, eventTs, gForce.toFloat())
                                val extBase = AccelTag(tagId, mac, acceleration)
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)

                                val adjustedRelativeTime = eventTs.minus(rs.refTime)
                                created.tagEventOffset = adjustedRelativeTime
                                event = created
                            }
                            "brake" -> {
                                val gForce = entry.getDouble("magnitude_g")
                                val eventTs = entry.getLong("tag_event_ts")

                                val braking = DrivingEventBraking(tripId, eventTs, gForce.toFloat())
                                val extBase = BrakeTag(tagId, mac, braking)
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)

                                val adjustedRelativeTime = eventTs.minus(rs.refTime)
                                created.tagEventOffset = adjustedRelativeTime
                                event = created
                            }
                            "disconnect" -> {
                                val extBase = TagDisconnectEvent(tagId, mac, originator)
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)
                                event = created
                            }
                            "trip_start" -> {
                                val extBase = TripEvent(tagId, mac, TripState2.STARTED, originator)
                                // Trip start and trip end records keep the tag_trip_id value in
                                // note.
                                extBase.note = tripId
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)
                                event = created
                            }
                            "connect" -> {
                                val extBase = ConnectEvent(tagId, mac, originator)
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)
                                event = created
                            }
                            "trip_end" -> {
                                val extBase = TripEvent(tagId, mac, TripState2.STOPPED, originator)
                                extBase.note = tripId
                                val created = ExternalEvent(mac, tagId, extBase)

                                setEventTimestamps(created, ts, rs.refTime)
                                event = created
                            }

                            else -> {
                                event = null
                            }
                        }
                    }

                    // Grouping uses payload time, not mac, so events from two tags with the same
                    // time share one list.
                    event?.let { evt -> addToMap(rs.eventsMapByMac as HashMap<Any, Any>, evt) }
                }
            }
        }

        /**
         * Reads the parallel arrays of gps_trail, indexed together by position, into location
         * samples grouped by payload time in rs.locationSamples. LatLongPair sets the count, so
         * Alt, TimeStamp, SpeedMPH, BearingDeg, AccurM and speed_accuracy_mps must each be at
         * least that long. Otherwise an index read throws JSONException and stops the loop,
         * keeping earlier samples. tsd is optional.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseGpsTrail(jsonObject: JSONObject, rs: NetworkManager) {
            val jsTrail = jsonObject.optJSONObject("gps_trail")

            if (jsTrail != null) {
                val lat_lng = jsTrail.getJSONArray("LatLongPair")
                val alt = jsTrail.getJSONArray("Alt")
                val tme = jsTrail.getJSONArray("TimeStamp")
                val realTime = jsTrail.optJSONArray("tsd")

                val speedMPH = jsTrail.getJSONArray("SpeedMPH")
                val bearing = jsTrail.getJSONArray("BearingDeg")
                val accuracy = jsTrail.getJSONArray("AccurM")
                val speedAccuracy = jsTrail.getJSONArray("speed_accuracy_mps")

                val count = lat_lng.length()
                for (i in 0 until count) {
                    // A new sample is made for each index, and all its coordinates, times, speeds,
                    // bearing and accuracies are filled before it is filed.
                    val ts = ViewAttributes()
                    ts.coordinates = DoubleArray(0)

                    ts.type = TripEventType.LOCATION_SAMPLE

                    // Each pair is a two-element array holding the latitude string and then the
                    // longitude string.
                    val coord = lat_lng.getJSONArray(i)

                    val lat = coord.getString(0)
                    val latValue = RuntimeChecks.parseDouble(lat)

                    val lng = coord.getString(1)
                    val lngValue = RuntimeChecks.parseDouble(lng)

                    ts.coordinates = doubleArrayOf(latValue, lngValue)

                    val almString = alt.getString(i)
                    // Values are rounded half-up to six decimal places. Altitude is then truncated
                    // to an int, so 12.75 becomes 12.
                    ts.altitude = BigDecimal(almString).setScale(6, RoundingMode.HALF_UP).toInt()
                    ts.timestamp = tme.getLong(i)

                    val speedMPHValue = speedMPH.getString(i)
                    // setScale rounds to six decimals before toFloat, so "12.3456789" is stored as
                    // about 12.345679.
                    ts.speedMph = BigDecimal(speedMPHValue).setScale(6, RoundingMode.HALF_UP).toFloat()

                    // mph to m/s
                    val speedStr = BigDecimal(ts.speedMph.toString()).setScale(6, RoundingMode.HALF_UP)
                    // One mph is exactly 0.44704 m/s, so 60 mph gives 26.8224. The stored float is
                    // passed back through its decimal text before the multiplication.
                    val speedFloat = speedStr.multiply(BigDecimal("0.44704")).toFloat()
                    ts.speedMps = speedFloat

                    val bearingStr = bearing.getString(i)
                    ts.bearing = BigDecimal(bearingStr).setScale(6, RoundingMode.HALF_UP).toFloat()

                    ts.accuracy = accuracy.getInt(i)

                    val speedAccuracyMps = speedAccuracy.getString(i)
                    ts.speedAccuracy = RuntimeChecks.parseFloat(speedAccuracyMps)

                    // A tsd array that is present but empty falls back to TimeStamp; a non-empty
                    // one must cover every index.
                    if (realTime != null && realTime.length() > 0) {
                        ts.payloadTime = realTime.getLong(i)
                    } else {
                        ts.payloadTime = ts.timestamp
                    }

                    // Both offsets subtract the same reference: timestamp 5000, tsd 4800 and
                    // refTime 1000 give a relativeTs of 4000 and a relativeTime of 3800.
                    ts.relativeTs = ts.timestamp.minus(rs.refTime)
                    ts.relativeTime = ts.payloadTime.minus(rs.refTime)

                    // Samples that share a payload time end up in one list in the map.
                    addToMap(rs.locationSamples as HashMap<Any, Any>, ts)
                }

                var userObj = jsTrail.optJSONObject("phoneData")
                if (userObj == null) {
                    userObj = jsTrail.optJSONObject("phone_data")
                }
                if (userObj != null) {
                    var userID: String? = null
                    if (userObj.has("id")) {
                        userID = userObj.optString("id")
                    } else if (userObj.has("iid")) {
                        userID = userObj.optString("iid")
                    }
                }
            }
        }

        /**
         * Stamps a device event with ts as both timestamp and payload time, puts the same offset
         * from rs.refTime in both relative fields, then files the event in rs.eventsMap. With ts
         * 1500 and refTime 1000, both relative fields are 500; with refTime left at 0, they equal
         * ts.
         */
        @JvmStatic
        fun addEvent(rs: NetworkManager, ts: Long, ca: EventWrapper) {
            ca.timestamp = ts
            ca.payloadTime = ts
            ca.relativeTime = ts.minus(rs.refTime)
            ca.relativeTs = ca.relativeTime
            addToMap(rs.eventsMap as HashMap<Any, Any>, ca)
        }

        // Groups events into lists keyed by their payload time
        @JvmStatic
        fun addToMap(map: HashMap<Any, Any>, rz: EventBase) {
            // Lists keep arrival order, so two events with payload time 2000 give one key holding
            // both in the order they came. An existing value that is not an ArrayList makes the
            // cast throw, and a key mapped to null leaves the event unstored.
            if (map.containsKey(rz.payloadTime)) {
                val obj = map[rz.payloadTime]
                val ts = obj as ArrayList<EventBase>?
                ts?.add(rz)
            } else {
                val ts = arrayListOf(rz)
                map[rz.payloadTime] = ts
            }
        }

        /**
         * Applies the same stamping as addEvent to external events but does not store them; the
         * caller chooses whether to pass ts or tag_event_ts.
         */
        @JvmStatic
        fun setEventTimestamps(h: ExternalEvent, ts: Long, refTime: Long) {
            h.timestamp = ts
            h.payloadTime = ts
            val relativeTimestamp = ts.minus(refTime)
            h.relativeTime = relativeTimestamp
            h.relativeTs = h.relativeTime
        }

        /**
         * Encodes the string with the media type's charset, or with UTF-8 when none is declared. A
         * type without a charset, such as application/json, is rewritten as "application/json;
         * charset=utf-8" so the header matches the bytes. A type declaring ISO-8859-1 keeps its
         * text and is encoded in that charset. A null type stays null and the body is UTF-8.
         */
        @JvmStatic
        fun toRequestBody(s: String, h: okhttp3.MediaType?): okhttp3.RequestBody {
            var contentType: okhttp3.MediaType? = h

            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                val c = contentType.charset(null)
                if (c == null) {
                    // If the extended text does not parse, toMediaTypeOrNull returns null and the
                    // body carries no type.
                    contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = c
                }
            }

            val bytes = s.toByteArray(charset)
            val len = bytes.size

            // Checks the range of offset 0 and a length equal to the array size before the bytes
            // are wrapped.
            okhttp3.internal.checkOffsetAndCount(bytes.size.toLong(), 0L, len.toLong())
            return bytes.toRequestBody(contentType, 0, len)
        }

        /**
         * Scales dp by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 10 dp
         * gives 30 px. Fractions are kept, with no rounding to whole pixels.
         */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Float {
            return (dp * (context.resources
                .displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
        }
    }
}
