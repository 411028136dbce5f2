/*
 * Gathers unrelated roles behind one class: a `kind` code picks the value returned by get() and
 * initialize(), and the other methods each serve one interface or helper role on their own. Cipher
 * suites are looked up and registered in the shared TlsCipherSuite.CACHE, which getCipherSuite and
 * register both write under that map's own lock. Location updates are checked against the
 * geofences and then either sent with a PERIODIC reason or handed to the location service. The
 * companion holds fixed shared instances and loads a random driving tip from the app assets.
 */
package unnamed

import androidx.work.Data
import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.net.Uri
import android.util.Log
import com.privilia.intsdk.model.data.DrvLocation
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import kotlin.random.Random
import org.json.JSONObject
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.firebase.components.ComponentContainer
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import com.privilia.core.driving.analysis.drivingTips.Tip
import com.privilia.core.driving.detection.geo.GWrapper
import java.io.IOException
import okhttp3.Request

/**
 * `kind` is set once at construction and is read only by get() and initialize(); the companion's
 * ONE to FIVE pass 1 to 5, and the ComponentContainer constructor passes 13.
 */
open class Authenticator(@JvmField val kind: Int) : Resettable, IndexProvider, MessageInfoSelector,
    Formatter, ByteArrayCopier, Holder, AnimationValueParser, ValueSupplier, Listener, LocationListener2,
    FlagInitializer, HeaderResolver, WorkerTask {

    /**
     * Looks up RequiredComponent in the container before the object is used. With kind 13, get()
     * returns false and initialize() takes its last branch and returns the long flag.
     */
    constructor(container: ComponentContainer) : this(13) {
        container.get(RequiredComponent::class.java)
    }

    /**
     * The two branches give a String or a Boolean, so the inferred return type is Any and callers
     * must check the type. Kind 12 gives the events name, and every other kind, including 1 to 5
     * and 13, gives false.
     */
    override fun get() = when (kind) {
        12 -> "com.google.android.datatransport.events"
        else -> false
    }

    /**
     * Each branch fetches its flags holder, casts it to the expected implementation, and then
     * reads one static flag. The cast of that flag sets the returned type: kinds 26 and 27 give a
     * Boolean, 28 gives a nullable String, and every other kind gives a Long.
     */
    override fun initialize(): Any? {
        return when (kind) {
            26 -> {
                StateProviderHolder.INSTANCE.get() as StateProviderImpl
                StateProviderImpl.enabledFlag.get() as Boolean
            }
            27 -> {
                BooleanFlagsHolder.INSTANCE.get() as BooleanFlagsImpl
                BooleanFlagsImpl.flag.get() as Boolean
            }
            28 -> {
                ConfigFlagsHolder.INSTANCE.get() as ConfigFlagsImpl
                ConfigFlagsImpl.stringFlag.get() as String?
            }
            else -> {
                ConfigFlagsHolder.INSTANCE.get() as ConfigFlagsImpl
                // A flag value of another type makes this cast throw ClassCastException.
                ConfigFlagsImpl.longFlag.get() as Long
            }
        }
    }

    override fun reset() {

    }

    @Synchronized
    fun getCipherSuite(javaName: String): TlsCipherSuite {
        // CACHE is shared by all instances, so it is locked itself: @Synchronized only locks this instance.
        val result = TlsCipherSuite.CACHE
        synchronized(result) {
        var CipherSuite = result[javaName]
        if (CipherSuite == null) {
            // Accept both the TLS_ and the SSL_ prefix for the same suite.
            val name: String
            if (javaName.startsWith("TLS_")) {
                val substring = javaName.substring(4)
                name = "SSL_$substring"
            } else if (javaName.startsWith("SSL_")) {
                val substring = javaName.substring(4)
                name = "TLS_$substring"
            } else {
                name = javaName
            }
            // For example, a request for "TLS_X" looks up "TLS_X" and then "SSL_X". If "SSL_X" is
            // already cached, that same object is returned and is also stored under "TLS_X", so
            // both names map to one instance.
            CipherSuite = result[name]
            if (CipherSuite == null) {
                // A new suite keeps the name that was asked for, not the one with the swapped
                // prefix.
                CipherSuite = TlsCipherSuite(javaName)
            }

            // Storing under the requested name lets the next call for it return at the first
            // lookup.
            result[javaName] = CipherSuite
        }
        return CipherSuite
        }
    }

    fun isValid(sequence: CharSequence): Boolean {
        return false
    }

    /**
     * A valid location is sent only when GeoTripManager finds it far from all fences, given the
     * primary key, the configured periodic distance and the trip-detection state; a near location
     * is dropped. An invalid one goes to the location service instead, with code 4 and the
     * PERIODIC reason name.
     */
    override fun onLocationUpdate(location: DrvLocation?) {
        val manager = GeoTripManager.instance
        if (GeoTripManager.isLocationValid(location)) {
            val fenceConfig = AppServices.getConfigController().getConfig().detection.geofenceConfig
            val primaryKey = AppUtils.primaryKey.get()
            val fencesEnabled: Long = fenceConfig.periodicValidDistM
            val isDetectingTrip = SecureStore.getInstance().isDetectingTrip
            if (GeoTripManager.isFarFromAllFences(location, primaryKey, fencesEnabled, isDetectingTrip)) {
                Analytics.getInstance().log(AnalyticsEvent2.polling_cur_geo_upd,
                    "" + location!!.lat + "," + location.lon)
                manager.sendLocationWithReason(location, ChargingState.PERIODIC)
            }
        } else {
            GeoTripManager.startLocationService(AppServices.getAppContext(),
                4, ChargingState.PERIODIC.getName(), location)
        }
    }

    /**
     * While no trip is recording, the helper task runs in the background. During recording, FAILED
     * is posted at once, and a null permissionHelper then throws NullPointerException through
     * `!!`.
     */
    override fun start(context: Context?, workflowParams: Data?, permissionHelper: PermissionHelper?) {
        if (!SecureStore.getInstance().isRecordingTrip) {
            BackgroundRunner.execute(HelperTask(7, permissionHelper))
        } else {
            permissionHelper!!.postStatus(TaskResult.FAILED)
        }
    }

    /**
     * The token and the id are awaited one after the other, and a failure in either is logged and
     * leaves an empty string, so a result is always returned. The casts sit inside the try blocks,
     * so a null or other API object gives ("", "") rather than an exception.
     */
    suspend fun fetchInstallationId(firebaseInstallations: FirebaseInstallationsApi?): InstallationIdResult {
        var str = ""
        val str1 = try
        {
            (TaskAwait.await((firebaseInstallations as FirebaseInstallations).getToken()) as InstallationTokenResult).token
        } catch (exception: java.lang.Exception)
        {
            Log.w("InstallationId", "Error getting authentication token.", exception)
            ""
        }

        try
        {
            str = TaskAwait.await((firebaseInstallations as FirebaseInstallations).getId()) as String
        } catch (exception1: java.lang.Exception)
        {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception1)
        }

        // The id comes first and the token second.
        return InstallationIdResult(str, str1)
    }

    /**
     * Only a NullPointerException from the lookup is turned into UnknownHostException, with the
     * original kept as its cause. A normal UnknownHostException passes through unchanged.
     */
    fun lookupHost(hostname: String): List<InetAddress> {
        try {
            val all = InetAddress.getAllByName(hostname)
            return all.toList()
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    override fun indexOf(o: Any?): Int {
        // Throws ClassCastException when `o` is not a coroutine context element.
        val element: CoroutineContext.Element = o as CoroutineContext.Element
        return element.getIndex()
    }

    /**
     * Copies `length` bytes starting at `offset` into a new array. For example, source [1,2,3,4]
     * with offset 1 and length 2 gives [2,3]. A null source or a range outside the array makes
     * arraycopy throw, and a negative length fails when the array is created.
     */
    override fun copyBytes(source: ByteArray?, offset: Int, length: Int): ByteArray? {
        val result = ByteArray(length)
        System.arraycopy(source,
            offset, result, 0, length)
        return result
    }

    override fun getMessageInfo(type: Class<*>): MessageSchemaInfo {
        // Only GeneratedMessage subclasses are accepted. Failures from the reflective default-instance
        // call are wrapped in RuntimeException.
        if (!GeneratedMessage::class.java.isAssignableFrom(type)) {
            throw IllegalArgumentException("Unsupported message type: " + type.name)
        }
        try {
            return GeneratedMessage.getDefaultInstance(type.asSubclass(GeneratedMessage::class.java))
                .dynamicMethod(3) as MessageSchemaInfo
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + type.name, e)
        }
    }

    /**
     * Uses the same test as getMessageInfo, so true means that method will not throw its
     * IllegalArgumentException.
     */
    override fun isSupported(type: Class<*>): Boolean {
        return GeneratedMessage::class.java.isAssignableFrom(type)
    }

    override fun resolve(key: String?, value: String?): String? {
        return null
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        // Reads one number and scales it; 2.5 with scale 2 gives 5.0, boxed as Any.
        return JsonValues.readFloat(reader) * scale
    }

    companion object {
        @JvmField
        var cached: Authenticator? = null

        /**
         * These shared instances all fall outside the listed kinds, so each returns false from
         * get() and the long flag from initialize().
         */
        @JvmField
        val ONE: Authenticator = Authenticator(1)

        @JvmField
        val TWO: Authenticator = Authenticator(2)

        @JvmField
        val THREE: Authenticator = Authenticator(3)

        @JvmField
        val FOUR: Authenticator = Authenticator(4)

        @JvmField
        val FIVE: Authenticator = Authenticator(5)

        @JvmStatic
        fun register(authenticator: Authenticator, javaName: String): TlsCipherSuite {
            val CipherSuite = TlsCipherSuite(javaName)
            synchronized(TlsCipherSuite.CACHE) { TlsCipherSuite.CACHE[javaName] = CipherSuite }
            return CipherSuite
        }

        @JvmStatic
        fun lastModifiedModel(context: Context, locale: Locale, tipCategory: DrivingProblemType): Tip {
            val language = locale.language
            val country = locale.country
            val files = context.assets.list("tips")
            // Prefer a file for the full locale, then one for the language, then any file.
            val fileName = files?.firstOrNull { it.contains(language + "_" + country) }
                ?: files?.firstOrNull { it.contains(language) }
                ?: files?.firstOrNull()
            // This empty tip is returned when there are no files or no "tips" object. It is also
            // returned when anything throws, for example a missing category array, or an empty
            // one, where nextInt(0) fails.
            var tip = Tip("", "")
            if (fileName != null) {
                try {
                    val stream = context.assets.open("tips/$fileName")
                    BufferedReader(InputStreamReader(stream)).use { reader ->
                        val string = reader.readText()
                        val tipsObject = JSONObject(string).optJSONObject("tips")
                        if (tipsObject != null) {
                            val jsonArray = tipsObject.getJSONArray(tipCategory.value)
                            // Seeded with the current time, so calls made in the same millisecond
                            // pick the same index.
                            val random = Random(System.currentTimeMillis())
                            val jsonObject = jsonArray.getJSONObject(random.nextInt(jsonArray.length()))
                            tip = Tip(jsonObject.optString("title"), jsonObject.optString("tip"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return tip
        }
    }

    /**
     * Copies the request's URL text, method, body and headers into a new context and then attaches
     * the tag, which may be null.
     */
    fun mergeFrom(request: Request, tag: Any?): ProducerContext {
        val url = request.url.toString()
        val body = request.body
        val headers = request.headers
        val method = request.method
        val context = ProducerContext(url, method, body, headers)
        context.tag = tag
        return context
    }

    /**
     * Wraps the URI's full string form.
     */
    fun fromUri(uri: Uri): UriModel {
        return UriModel(uri.toString())
    }
}

/** The stored fences, as Authenticator's location role reads them off the geofence manager. */
@Suppress("UNCHECKED_CAST")
private fun GeofenceManager.get(): ArrayList<GWrapper> = getGeofences() as ArrayList<GWrapper>
