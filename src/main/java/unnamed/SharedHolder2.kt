/*
 * Holds three untyped slots (primary, secondary, tertiary), and each method casts them to the
 * types that one job needs. The jobs include building a transport context, a keystore master key
 * and a multipart body, writing a trip recording as JSON, queueing camera frames, running a Room
 * update, storing car-connection and odometer lists through StorageManager and Gson, showing a
 * Firebase Messaging notification, and opening a location-fix dialog. The caller must fill the
 * slots with the types the chosen method expects, through a constructor or the setters; a slot of
 * the wrong type makes that method's cast throw. The companion object builds lists of permission
 * and device-setting states from the global app context and builds a settings URL from a holder.
 */
package unnamed

import unnamed.DevicesPayload as TripEvent
import kotlinx.serialization.json.Json
import com.google.android.datatransport.runtime.TransportContext as TransportTarget
import com.google.android.datatransport.Priority as DeliveryPriority
import unnamed.SortComparator as ReadingOrder

import androidx.room.RoomDatabase

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.core.graphics.drawable.IconCompat
import com.privilia.core.car_awareness.CarConnectionItem
import com.privilia.core.car_awareness.CarConnectionList
import com.privilia.core.car_awareness.ShownConnectionList
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import com.targatelematics.targadrive.R
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.MalformedURLException
import java.net.URL
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellationException as FutureCancelledException
import unnamed.EmptyRequestData as TripJson
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.KeyGenerator
import unnamed.DetectionState as AutostartState
import unnamed.DeviceRestrictionType as DeviceSetting
import unnamed.DeviceUtils as DeviceHelpers
import unnamed.FlaggedValue as PermissionStatus
import unnamed.LockState as AppLockState
import okhttp3.MediaType as MimeType
import okhttp3.MultipartBody as MultipartPayload
import okio.ByteString.Companion.encodeUtf8
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures as FuturePropagation
import com.google.common.util.concurrent.ListenableFuture as ValueFuture
import unnamed.PermissionType2 as PermissionType
import unnamed.ValueHolder as DeviceSettingStatus
import com.google.firebase.messaging.NotificationParams as BundleHolder
import com.google.firebase.messaging.ImageDownload
import unnamed.DriveSession as TripRecording
import unnamed.MasterKey as KeystoreKey
import okio.ByteString as ByteSequence
import unnamed.JsonWritable as PendingTask2
import unnamed.ErrorHandler as FutureListener
import androidx.camera.core.ImageProxy as CameraFrame
import androidx.camera.core.internal.CameraCaptureResultImageInfo as CaptureResultInfo
import androidx.camera.core.impl.CameraCaptureResult as CaptureStatus
import androidx.camera.core.impl.CameraCaptureMetaData.AfState as FocusState
import androidx.camera.core.impl.CameraCaptureMetaData.AeState as ExposureState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState as WhiteBalanceState
import androidx.room.SharedSQLiteStatement as ValueUpdateStatement
import unnamed.DeviceGlobals as AppGlobals

/**
 * Each interface override and each public method reads the three slots as different types, so one
 * instance can serve only the roles whose slot types match what it was built with.
 */
class SharedHolder2 : BluetoothCallback, PendingTask2, UriContent, FutureListener, BodyConverter, ValueProvider3 {
    /**
     * The first slot. Depending on the role it holds a key alias or backend name String, a Uri, a
     * MimeType, an ArrayDeque of frames, a StorageManager, a RoomDatabase, a TripEventStore, an
     * ExecutorService or a ByteString boundary.
     */
    @JvmField
    var primary: Any? = null
    /**
     * The second slot. Depending on the role it holds a KeyGenParameterSpec, a multipart MimeType,
     * the lock object for the frame deque, a Gson, a Context, an Activity, a completer or a trip
     * recording.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * The third slot. Depending on the role it holds a KeyScheme, a DeliveryPriority, the
     * multipart part list, a Gson, notification params, a Uri, a listener or an API object.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Stores the three values exactly as given; nothing is checked until a method casts them.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 11 sets up the multipart builder state that setContentType and buildMultipartBody use.
     * Every other kind sets up the frame queue state that pushAndTrim and popLast use.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                // A random UUID string serves as the multipart boundary, so bodies built by
                // different instances do not share a boundary.
                val boundary = UUID.randomUUID().toString()
                this.primary = boundary.encodeUtf8()
                this.secondary = MultipartPayload.MIXED
                this.tertiary = ArrayList<Any?>()
            }
            else -> {
                // Frame-queue mode: a deque of frames, a plain object whose monitor guards the
                // deque, and a handler in the third slot that pushAndTrim checks for null before
                // closing dropped frames.
                this.primary = ArrayDeque<Any?>()
                this.secondary = Any()
                this.tertiary = DefaultHandler(0)
            }
        }
    }

    /**
     * Leaves all three slots null so that the builder-style setters (setPrimary, setKeyScheme,
     * setBackendName, setContentType) can fill them before a build method is called.
     */
    constructor()

    /** The master key's alias (the first slot), under the name TripDataExporter sets it by. */
    fun setPrimary(alias: String) {
        primary = alias
    }

    /**
     * Only AES256_GCM is accepted, and only while no KeyGenParameterSpec sits in the second slot,
     * so the scheme must be chosen before any spec. The scheme goes into the third slot, where
     * buildKeyStoreKey turns it into a spec.
     */
    fun setKeyScheme(scheme: KeyScheme) {
        when (scheme) {
            KeyScheme.AES256_GCM -> {
                // The check relies on the second slot holding either null or a
                // KeyGenParameterSpec; any other object there makes the cast throw.
                if (secondary as KeyGenParameterSpec? != null) {
                    throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                }
                tertiary = scheme
                return
            }
            else -> throw IllegalArgumentException("Unsupported scheme: $scheme")
        }
    }

    fun setContentType(type: MimeType) {
        // Only the top-level type is compared. "multipart/form-data" passes, while
        // "application/json" throws with the message "multipart != application/json".
        if (type.type != "multipart") {
            val message = "multipart != $type"
            throw IllegalArgumentException(message)
        }
        this.secondary = type
    }

    /**
     * Sends one POST per list item. Each request gets its own CarConnectionUpdateCallback, and all
     * of them share one countdown, one failure flag and this holder. An empty list sends nothing,
     * and this method never calls the listener itself.
     */
    fun uploadCarConnections(list: ArrayList<CarConnectionItem>, listener: CarConnectionUpdateListener) {
        // The countdown starts at the full list size even if some items are later skipped for lack
        // of an account id.
        val remaining = AtomicInteger(list.size)
        val failed = BooleanHolder()
        for (item in list) {
            // The account id is read again for every item. While it is null the item is skipped
            // without a request and without touching the counter.
            val accountId = AppGlobals.accountStore().accountId()
            if (accountId != null) {
                val callback = CarConnectionUpdateCallback(failed, remaining, listener, this)
                // The third slot must hold the CarConnectionApi; its header factory and the static
                // URL and body helpers shape each request.
                val api = tertiary as CarConnectionApi
                val body = CarConnectionApi.toRequestJson(item)
                // The request uses JSON headers, the per-account update URL, an empty map, the
                // item's JSON body and a fixed tag, and its response goes through a
                // ResponseAdapter wrapping the shared callback.
                ApiClient.post((api.headerFactory as HeaderFactory).create(BodyFormat.JSON),
                    CarConnectionApi.updateUrl(accountId), HashMap(), body,
                    "CarConnectionApi_UPDATE", api, ResponseAdapter(9, callback))
            }
        }
    }

    /**
     * Acts as a provider. The first and second slots are ValueProvider3s whose values become the
     * backend and the clock, and the third slot's ContextProvider supplies the Context. Each call
     * builds a new ContextBoundService.
     */
    override fun get2(): Any {
        val backend = (this.primary as ValueProvider3).getValue()
        val clock = (secondary as ValueProvider3).getValue() as ServiceClock
        // A missing context throws NullPointerException here instead of creating a service without
        // one.
        val context = ((tertiary as ContextProvider).source.context as Context?)
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return ContextBoundService(backend as ServiceBackend, clock, context)
    }

    /**
     * Writes name/value pairs into a JSON object the caller has already opened, since the first
     * call is name() with no beginObject of its own. The second slot must hold the trip recording
     * and the third slot its TripConfig2. The parallel per-sample arrays (coordinates, altitude,
     * timestamps, speeds and so on) are written in separate passes, one after another.
     */
    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        // The SDK core is refreshed before any field is written, so the header written by
        // DeviceJson reflects the refreshed state.
        com.privilia.intsdk.SdkCore.getInstance().refresh()
        writer.name("format_ver").value(9)
        writer.name("testing").value(0)
        DeviceJson.writeHeader(writer)
        val recording = this.secondary as TripRecording
        val timestamps = recording.timestamps
        writer.name("Summary")
        writer.beginObject()
        // With no timestamps the startDT_TS key is left out entirely instead of being written as
        // null.
        if (timestamps.size > 0) {
            val startTimeWriter = writer.name("startDT_TS")
            startTimeWriter.value((timestamps[0] as Number).toLong())
        }
        // detectionDT_TS is written unconditionally, whereas startDT below appears only when at
        // least one date-time string exists.
        writer.name("detectionDT_TS").value(recording.detectedAt)
        val dateTimes = recording.dateTimes
        if (!dateTimes.isEmpty()) {
            writer.name("startDT").value(dateTimes[0] as String)
        }
        // The end time is formatted with the fixed pattern month-day-year, comma, 24-hour time,
        // for example "03-07-2024,14:05:09".
        writer.name("endDT").value(DateUtils.formatTimestamp(recording.summary().endTime, "MM-dd-yyyy,HH:mm:ss"))
        val secondsWriter = writer.name("seconds")
        val summary = recording.summary()
        // Main and extra durations are added before converting to seconds. For example, 125400 ms
        // plus 600 ms gives 126.
        secondsWriter.value((summary.durationMs + summary.extraDurationMs) / 1000)
        val milesWriter = writer.name("miles")
        val distanceSummary = recording.summary()
        val miles = distanceSummary.miles + distanceSummary.extraMiles
        // Going through toString keeps the decimal the double prints. For example, 12.345 becomes
        // 12.35, whereas BigDecimal(12.345) built from the raw double would round down to 12.34.
        milesWriter.value(BigDecimal(miles.toString()).setScale(2, RoundingMode.HALF_UP).toDouble())
        TripJson.writeLocation("startLoc", recording.summary().startLocation, writer)
        TripJson.writeLocation("endLoc", recording.summary().endLocation, writer)
        writer.endObject()
        writer.name("BaroData")
        writer.beginObject()
        // The buffer length comes from the barometer section of the trip config in the third slot,
        // not from the recording.
        writer.name("MaxBufferLen").value((tertiary as TripConfig2).sensors.barometer.buffer.maxLength)
        writer.name("Units").value("deciPascal")
        writer.name("Data")
        writer.beginArray()
        // The pressure samples must be a LinkedList of SensorSample, or the cast throws. Each
        // sample becomes a two-element [time, value] array.
        for (sample in recording.pressureSamples as LinkedList<SensorSample>) {
            writer.beginArray()
            writer.value(sample.timestamp)
            writer.value(sample.values[0])
            writer.endArray()
        }
        writer.endArray()
        writer.endObject()
        writer.name("StreamingData")
        writer.beginObject()
        // The GPS delta is written as a constant 0.
        writer.name("gpsDelta").value(0L)
        TripJson.writeStreamingData(writer, "AccelStreamingData", recording.accelData)
        TripJson.writeStreamingData(writer, "GyroStreamingData", recording.gyroData)
        TripJson.writeStreamingData(writer, "MagnetStreamingData", recording.magnetData)
        writer.endObject()
        writer.name("LatLongPair")
        writer.beginArray()
        // Each coordinate entry must be a LinkedList with at least two Numbers; elements 0 and 1
        // are written in that order as doubles.
        for (pair in recording.coordinates) {
            val coordinates = pair as LinkedList<*>
            writer.beginArray()
            writer.value((coordinates[0] as Number).toDouble())
            writer.value((coordinates[1] as Number).toDouble())
            writer.endArray()
        }
        writer.endArray()
        writer.name("Alt")
        writer.beginArray()
        // Altitudes are truncated to Int by toInt, so 123.9 is written as 123.
        for (altitude in recording.altitudes) {
            writer.value((altitude as Number).toInt())
        }
        writer.endArray()
        writer.name("TimeStamp")
        writer.beginArray()
        for (timestamp in recording.timestamps) {
            writer.value((timestamp as Number).toLong())
        }
        writer.endArray()
        writer.name("tsd")
        writer.beginArray()
        for (delta in recording.timestampDeltas) {
            writer.value((delta as Number).toLong())
        }
        writer.endArray()
        writer.name("DateTime")
        writer.beginArray()
        for (dateTime in recording.dateTimes) {
            writer.value(dateTime as String)
        }
        writer.endArray()
        writer.name("SpeedMPH")
        writer.beginArray()
        for (speed in recording.speeds) {
            writer.value((speed as Number).toFloat())
        }
        writer.endArray()
        writer.name("BearingDeg")
        writer.beginArray()
        for (bearing in recording.bearings) {
            writer.value((bearing as Number).toFloat())
        }
        writer.endArray()
        writer.name("AccurM")
        writer.beginArray()
        val accuracies = recording.accuracies
        for (accuracy in accuracies) {
            writer.value((accuracy as Number).toInt())
        }
        writer.endArray()
        writer.name("speed_accuracy_mps")
        writer.beginArray()
        for (speedAccuracy in recording.speedAccuracies) {
            writer.value((speedAccuracy as Number).toFloat())
        }
        writer.endArray()
        // The sample count is taken from the accuracy list, so it matches the number of AccurM
        // entries rather than the number of timestamps.
        val size = accuracies.size
        // The rate is samples per second of trip time scaled to an hour. For example, 900 samples
        // over 1800 s gives 1800. Float division by a zero duration gives Infinity, which toLong
        // turns into Long.MAX_VALUE, or NaN when there are no samples, which becomes 0.
        val samplesPerHour = (size.toFloat() / recording.timing.seconds * 3600).toLong()
        // These last two fields close out the object's fields, and closing the object is left to
        // the caller.
        writer.name("ActualSampleCount").value(size)
        writer.name("AvgSamplesPerHour").value(samplesPerHour)
    }

    override fun getClipDescription(): ClipDescription {
        return this.secondary as ClipDescription
    }

    override fun onResult(value: Any?) {
        val surface = value as Surface
        // A direct executor runs the transform on whichever thread completes the source future.
        val executor = CameraXExecutors.directExecutor()
        // The identity transform hands the first slot's future result to the completer in the
        // second slot unchanged.
        FuturePropagation.propagateTransform(this.primary as ValueFuture<Any?>, { it }, this.secondary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>, executor)
    }

    override fun getDefault(): Any? {
        return null
    }

    override fun getFirstUri(): Uri {
        return this.primary as Uri
    }

    override fun onReset() {}

    override fun getSecondUri(): Uri {
        return this.tertiary as Uri
    }

    /**
     * Serialises the value with the Json format held by the converter in the third slot, using the
     * serializer in the second slot, and then wraps the text in a body of the first slot's media
     * type.
     */
    override fun encodeContent(value: Any?): Any {
        val converter = this.tertiary as SerializingConverter
        val contentType = this.primary as MimeType
        val saver = this.secondary as ValueSerializer
        return PlatformHelpers.createBody((converter.format as Json).encodeToString(saver, value), contentType)
    }

    override fun onError(e: Throwable) {
        // Only java.util.concurrent's CancellationException counts as cancellation here.
        val cancelled = e is CancellationException
        val completer = this.secondary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
        if (cancelled) {
            // A cancellation is passed on as a coroutine CancellationException whose message is
            // the third slot's text followed by " cancelled.", with the original exception as its
            // cause.
            StateChecks.check(null, completer.setException(FutureCancelledException(
                StringHelper.appendAll(StringBuilder(), this.tertiary as String?, " cancelled."), e)))
        } else {
            // Any other error completes the completer with a null value rather than with an
            // exception.
            completer.set(null)
        }
    }

    fun buildResult(): TransportTarget {
        var missing = ""
        // Collects the name of every missing required property so that one exception reports all
        // of them. With both missing, the message is "Missing required properties: backendName
        // priority".
        if (this.primary as String? == null) {
            missing = " backendName"
        }
        // Priority in the third slot is required, whereas the extras byte array in the second slot
        // may stay null.
        if (this.tertiary as DeliveryPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The casts are safe only after the checks above, which guarantee the name and priority
        // are non-null.
        return TransportTarget.builder().setBackendName(this.primary as String).setExtras(this.secondary as ByteArray?).setPriority(this.tertiary as DeliveryPriority).build()
    }

    override fun sendTripData(list: ArrayList<*>) {
        val store = this.primary as TripEventStore
        val currentTimeMillis = System.currentTimeMillis()
        // The second slot is an optional detail string; a null detail is passed straight into the
        // event.
        val detail = this.secondary as String?
        store.add(TripEvent("bluetooth", currentTimeMillis, detail, "trip", list))
        // The optional listener in the third slot is told only after the event is already in the
        // store.
        val listener = this.tertiary as TripEventListener?
        listener?.onEventAdded()
    }

    fun buildKeyStoreKey(): KeystoreKey {
        // Build either needs a scheme from setKeyScheme or a spec already in the second slot,
        // otherwise it throws.
        val scheme = this.tertiary as KeyScheme?
        if (scheme == null && this.secondary as KeyGenParameterSpec? == null) {
            throw IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.")
        }
        // Choosing AES256_GCM replaces the second slot with a spec built for the alias in the
        // first slot. Purpose 3 is the encrypt-and-decrypt combination that the purposes check
        // below names.
        if (scheme == KeyScheme.AES256_GCM) {
            this.secondary = KeyGenParameterSpec.Builder(this.primary as String, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
        }
        // Every spec, whether built here or supplied earlier, goes through the same checks below.
        val spec = this.secondary as KeyGenParameterSpec?
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        // Each rule rejects one spec property: size other than 256, block modes other than exactly
        // GCM, purposes other than 3, padding other than exactly NoPadding.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
        }
        // Authentication may be required only with a validity window of at least one second. For
        // example, validity 0 or -1 with authentication required is rejected.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        synchronized(KeystoreLock.lock) {
            val keystoreAlias = spec.keystoreAlias
            // The lock keeps two threads from both seeing the alias missing and generating two
            // keys under it.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // AndroidKeyStore is loaded with no input stream before it can be queried.
            keyStore.load(null)
            // A key is generated only when the alias is absent, so later builds reuse the key
            // already stored under that alias.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    generator.init(spec)
                    generator.generateKey()
                } catch (e: ProviderException) {
                    // A provider failure during generation is rethrown as a checked
                    // GeneralSecurityException that keeps the original as its cause.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        // The returned key carries the validated spec and its keystore alias; the key material
        // itself stays in the keystore.
        val keystoreAlias = spec.keystoreAlias
        return KeystoreKey(this.secondary as KeyGenParameterSpec, keystoreAlias)
    }

    fun buildMultipartBody(): MultipartPayload {
        val parts = this.tertiary as ArrayList<*>
        // The part list in the third slot must not be empty when build is called.
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        // The boundary is the UTF-8 text of the first slot's ByteString and the type comes from
        // the second slot; parts are added in list order.
        return MultipartPayload.Builder((this.primary as ByteSequence).utf8()).setType(this.secondary as MimeType).also { builder -> parts.forEach { builder.addPart(it as MultipartPayload.Part) } }.build()
    }

    fun updateValue(value: String?) {
        val database = this.primary as RoomDatabase
        // Checked before the statement is acquired, so a main-thread call fails without taking the
        // shared statement.
        database.assertNotMainThread()
        val statement = this.secondary as ValueUpdateStatement
        // Acquiring borrows the shared compiled statement, and the finally block below hands it
        // back.
        val bound = statement.acquire()
        // Parameter 1 gets SQL NULL for a null value and the string otherwise.
        if (value == null) {
            bound.bindNull(1)
        } else {
            bound.bindString(1, value)
        }
        // Without setTransactionSuccessful, which is skipped if executeUpdateDelete throws,
        // endTransaction rolls the update back.
        database.beginTransaction()
        try {
            bound.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            // Runs on success and on failure alike, so the transaction is always closed and the
            // statement always released.
            database.endTransaction()
            statement.release(bound)
        }
    }

    fun popLast(): Any? {
        // Uses the same monitor object as pushAndTrim, so the deque is never changed by both at
        // once.
        synchronized(this.secondary!!) {
            // Items are added at the front, so the last element is the oldest. An empty deque
            // makes removeLast throw NoSuchElementException.
            return (this.primary as ArrayDeque<*>).removeLast()
        }
    }

    fun checkCaptureReady(frame: CameraFrame) {
        // The frame's info must be a CaptureResultInfo; any other info leaves the result null and
        // the !! below throws.
        val info = frame.info()
        val result: CaptureStatus? = if (info is CaptureResultInfo) info.result else null
        // A frame counts as ready only when focus is locked or passively focused and both exposure
        // and white balance have converged.
        if (result!!.focusState() != FocusState.LOCKED_FOCUSED && result.focusState() != FocusState.PASSIVE_FOCUSED
            || result.exposureState() != ExposureState.CONVERGED
            || result.whiteBalanceState() != WhiteBalanceState.CONVERGED) {
            // Frames that are not ready are closed at once so that their buffers are released.
            frame.close()
        } else {
            // Ready frames are queued, which may close the oldest queued frame.
            pushAndTrim(frame)
        }
    }

    // Keeps at most three items; the oldest one is closed when it is dropped.
    @Throws(Exception::class)
    fun pushAndTrim(item: Any?) {
        var removed: Any? = null
        // The lock is re-entered by popLast, which works because JVM monitors are reentrant.
        // Popping and pushing happen as one step under the lock.
        synchronized(this.secondary!!) {
            // With three frames held, the oldest is removed before the new one goes in front, so
            // the count stays at three.
            removed = if ((this.primary as ArrayDeque<*>).size >= 3) popLast() else null
            (this.primary as ArrayDeque<Any?>).addFirst(item)
        }
        // Closing happens outside the lock, and only when the third slot is non-null.
        if (this.tertiary as FrameRemovalListener? != null && removed != null) {
            (removed as CameraFrame).close()
        }
    }

    /**
     * Reads the stored JSON from the first slot's StorageManager and parses it with the second
     * slot's Gson.
     */
    fun readCarConnections(): CarConnectionList {
        val json = (this.primary as StorageManager).getString("p_car_conn__j")
        val type: Type = object : com.google.gson.reflect.TypeToken<CarConnectionList>() {}.type
        // Gson returns null for null text, so a missing entry falls through to an empty list.
        val list = (this.secondary as Gson).fromJson<CarConnectionList>(json, type)
        return list ?: CarConnectionList(emptyList())
    }

    /**
     * Returns true when the message is handled here, either because it asks for no UI or because a
     * notification was posted. Returns false when the app's process is in the foreground. The
     * first slot must be an ExecutorService, the second a Context, and the third the message
     * params.
     */
    fun showNotification(): Boolean {
        if ((this.tertiary as BundleHolder).getBoolean("gcm.n.noui")) {
            return true
        }
        val context = this.secondary as Context
        run checkForeground@{
            // While the lock screen restricts input, the foreground check is skipped and the
            // notification is shown.
            if (!(context.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
                val myPid = android.os.Process.myPid()
                val runningAppProcesses = (context.getSystemService("activity") as ActivityManager)
                    .runningAppProcesses
                // A null process list also skips the check and goes on to show the notification.
                if (runningAppProcesses != null) {
                    var info: ActivityManager.RunningAppProcessInfo
                    val iterator: Iterator<ActivityManager.RunningAppProcessInfo> = runningAppProcesses.iterator()
                    // Walks the process list until it reaches this process's pid. If the pid is
                    // absent, control leaves the block and the notification is shown.
                    do {
                        if (!iterator.hasNext()) {
                            return@checkForeground
                        }
                        info = iterator.next()
                    } while (info.pid != myPid)
                    // The app is in the foreground, so no notification is shown.
                    if (info.importance == 100) {
                        return false
                    }
                }
            }
        }
        // A malformed image URL only logs a warning; the notification is still built without an
        // image.
        val imageUrl = (this.tertiary as BundleHolder).getString("gcm.n.image")
        var imageDownload: ImageDownload? = null
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = ImageDownload.create(imageUrl)
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
                imageDownload = null
            }
        }
        // The download starts now so it runs while the notification is built, and it is awaited
        // near the end.
        if (imageDownload != null) {
            val executor = this.primary as ExecutorService
            // start submits the blocking download to the executor and keeps its future and task.
            imageDownload.start(executor)
        }
        val appContext = this.secondary as Context
        val params = this.tertiary as BundleHolder
        val packageManager = appContext.packageManager
        val packageName = appContext.packageName
        var metaData: BaseBundle? = null
        try {
            // Metadata from the app's own ApplicationInfo holds the manifest defaults for channel,
            // icon and color.
            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(packageName, 128)
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
        // An empty bundle stands in when no metadata exists, so later lookups return null or their
        // given default instead of failing.
        if (metaData == null) {
            metaData = Bundle.EMPTY
        }
        // Channel choice runs in order: the requested channel if it exists, then the manifest
        // default if it exists, then the fallback channel.
        var channelId: String? = params.getString("gcm.n.android_channel_id")
        run channel@{
            // Below API 26, or when the app targets below 26, or when its own info cannot be read,
            // the channel id ends up null.
            if (Build.VERSION.SDK_INT >= 26) {
                var skip = false
                try {
                    if (appContext.packageManager.getApplicationInfo(appContext.packageName, 0).targetSdkVersion < 26) {
                        skip = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    skip = true
                }
                if (!skip) {
                    // A channel id is accepted only if the channel has actually been created;
                    // otherwise the next source is tried.
                    val notificationManager = appContext.getSystemService(NotificationManager::class.java)!!
                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            return@channel
                        }
                        Log.w("FirebaseMessaging",
                            "Notification Channel requested ($channelId) has not been created by the app. Manifest configuration, or default, value will be used.")
                    }
                    // The manifest default channel is tried next and must also already exist.
                    channelId = metaData!!.getString("com.google.firebase.messaging.default_notification_channel_id")
                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            return@channel
                        }
                        Log.w("FirebaseMessaging",
                            "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.")
                    } else {
                        Log.w("FirebaseMessaging",
                            "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.")
                    }
                    // The fallback channel is created only when it does not exist yet. Its label
                    // comes from the string resource, or "Misc" if that resource is missing.
                    if (ChannelHelpers.fallbackChannel(notificationManager) == null) {
                        val labelId = appContext.resources
                            .getIdentifier("fcm_fallback_notification_channel_label", "string", appContext.packageName)
                        val channelName: String
                        if (labelId == 0) {
                            Log.e("FirebaseMessaging",
                                "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.")
                            channelName = "Misc"
                        } else {
                            channelName = appContext.getString(labelId)
                        }
                        notificationManager.createNotificationChannel(ChannelHelpers.newFallbackChannel(channelName))
                    }
                    channelId = "fcm_fallback_notification_channel"
                    return@channel
                }
            }
            // Reached only when the API or target-SDK check fails; a null id is then passed to the
            // builder.
            channelId = null
        }
        val ownPackage = appContext.packageName
        val resources = appContext.resources
        val ownPackageManager = appContext.packageManager
        // Fields below are set only when the message supplies valid values, leaving the builder's
        // own defaults otherwise.
        val builder = NotificationBuilder(appContext, channelId)
        val title = params.getLocalizedString(resources, ownPackage, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        val body = params.getLocalizedString(resources, ownPackage, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            // The body text is also placed in a big-text style, trimmed by limitLength.
            builder.setText(body)
            val bigText = BigTextLayout()
            bigText.text = NotificationBuilder.limitLength(body)
            builder.setStyle(bigText)
        }
        // The icon is chosen in order: the named drawable, the named mipmap, the manifest default
        // icon, the app's own icon, and finally the system default app icon. Each step must pass
        // isValidIcon.
        val iconName = params.getString("gcm.n.icon")
        var identifier: Int
        run icon@{
            if (!TextUtils.isEmpty(iconName)) {
                identifier = resources.getIdentifier(iconName, "drawable", ownPackage)
                if (identifier != 0 && NotificationUtils.isValidIcon(resources, identifier)) {
                    return@icon
                }
                identifier = resources.getIdentifier(iconName, "mipmap", ownPackage)
                if (identifier != 0 && NotificationUtils.isValidIcon(resources, identifier)) {
                    return@icon
                }
                Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
            }
            // Reached when no icon name is given or neither named lookup gives a valid icon.
            identifier = metaData!!.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (identifier == 0 || !NotificationUtils.isValidIcon(resources, identifier)) {
                try {
                    identifier = ownPackageManager.getApplicationInfo(ownPackage, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
                }
            }
            if (identifier == 0 || !NotificationUtils.isValidIcon(resources, identifier)) {
                identifier = android.R.drawable.sym_def_app_icon
            }
        }
        builder.setSmallIcon(identifier)
        // The "sound2" key takes precedence over "sound".
        var sound = params.getString("gcm.n.sound2")
        if (TextUtils.isEmpty(sound)) {
            sound = params.getString("gcm.n.sound")
        }
        // No sound name means no sound is set. A name matching a raw resource, other than
        // "default", becomes an android.resource URI. Any other name, including "default", uses
        // the system default URI.
        val uri: Uri? = if (TextUtils.isEmpty(sound)) {
            null
        } else if ("default" != sound && resources.getIdentifier(sound, "raw", ownPackage) != 0) {
            Uri.parse("android.resource://$ownPackage/raw/$sound")
        } else {
            RingtoneManager.getDefaultUri(2)
        }
        if (uri != null) {
            builder.setSound(uri)
        }
        // The tap target is chosen in order: the click action, then the Android-specific link,
        // then the generic link, then the app's launch intent. If none exists, the notification
        // has no content intent.
        val clickAction = params.getString("gcm.n.click_action")
        var intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            // The click-action intent is limited to this package so that only the app's own
            // activities can receive it.
            intent = Intent(clickAction)
            intent.setPackage(ownPackage)
            intent.flags = 268435456
        } else {
            var link = params.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link")
            }
            val linkUri: Uri? = if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
            if (linkUri != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(ownPackage)
                intent.setData(linkUri)
            } else {
                // The launch intent may be null when the app has no launcher activity; the
                // notification is then posted without a tap action.
                intent = ownPackageManager.getLaunchIntentForPackage(ownPackage)
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app")
                }
            }
        }
        val requestCodes = NotificationUtils.requestCodes
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            // Copies the message data, then removes keys starting with "google.c.", "gcm.n." or
            // "gcm.notification.", so only the app's own data keys reach the activity. For
            // example, "gcm.n.title" is dropped and "orderId" is kept.
            intent.addFlags(67108864)
            val data = params.bundle as Bundle
            val extras = Bundle(data)
            for (key in data.keySet()) {
                if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
                    continue
                }
                extras.remove(key)
            }
            intent.putExtras(extras)
            // When the analytics flag is set, the analytics bundle is attached under its own key.
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.analyticsBundle())
            }
            // Each PendingIntent takes a fresh request code from the shared counter, so successive
            // notifications do not reuse one another's PendingIntent.
            contentIntent = PendingIntent.getActivity(appContext, requestCodes.incrementAndGet(), intent, 1140850688)
        }
        builder.contentIntent = contentIntent
        // A dismiss intent exists only when analytics is enabled. It wraps the dismiss action
        // inside a RECEIVE broadcast addressed to this package.
        val deleteIntent: PendingIntent?
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null
        } else {
            val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.analyticsBundle())
            deleteIntent = PendingIntent.getBroadcast(appContext, requestCodes.incrementAndGet(),
                Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(appContext.packageName)
                    .putExtra("wrapped_intent", dismissIntent), 1140850688)
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent)
        }
        // An unparsable color string falls back to the manifest's default color resource. A
        // missing or unfound resource leaves the color unset.
        val colorValue = params.getString("gcm.n.color")
        var color: Int? = null
        run color@{
            if (!TextUtils.isEmpty(colorValue)) {
                try {
                    color = Color.parseColor(colorValue)
                    return@color
                } catch (e: IllegalArgumentException) {
                    Log.w("FirebaseMessaging", "Color is invalid: $colorValue. Notification will use default color.")
                }
            }
            val colorRes = metaData!!.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorRes != 0) {
                try {
                    color = ColorResources.get(appContext, colorRes)
                } catch (e: Resources.NotFoundException) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                    color = null
                }
            } else {
                color = null
            }
        }
        if (color != null) {
            builder.color = color
        }
        // Flag 16 is set for ordinary notifications and cleared when the message marks itself
        // sticky.
        builder.setFlag(16, !params.getBoolean("gcm.n.sticky"))
        builder.localOnly = params.getBoolean("gcm.n.local_only")
        val ticker = params.getString("gcm.n.ticker")
        if (ticker != null) {
            builder.setTicker(NotificationBuilder.limitLength(ticker))
        }
        // Out-of-range values are logged and ignored, not clamped. For example, 3 leaves the
        // priority unset, while -2 through 2 are applied.
        var priority = params.getInteger("gcm.n.notification_priority")
        if (priority != null) {
            if (priority < -2 || priority > 2) {
                Log.w("FirebaseMessaging",
                    "notificationPriority is invalid $priority. Skipping setting notificationPriority.")
                priority = null
            }
        }
        if (priority != null) {
            builder.priority = priority
        }
        // Visibility is accepted only from -1 to 1; anything else is dropped with a warning.
        var visibility = params.getInteger("gcm.n.visibility")
        if (visibility != null) {
            if (visibility < -1 || visibility > 1) {
                Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
                visibility = null
            }
        }
        if (visibility != null) {
            builder.visibility = visibility
        }
        // Negative counts are dropped; zero and above are applied as the badge number.
        var count = params.getInteger("gcm.n.notification_count")
        if (count != null) {
            if (count < 0) {
                Log.w("FirebaseMessaging",
                    "notificationCount is invalid: $count. Skipping setting notificationCount.")
                count = null
            }
        }
        if (count != null) {
            builder.number = count
        }
        // An event time turns on the timestamp display and sets it to that time.
        val eventTime = params.eventTime()
        if (eventTime != null) {
            builder.showWhen = true
            builder.setWhen(eventTime)
        }
        val vibrateTimings = params.vibrateTimings()
        if (vibrateTimings != null) {
            builder.setVibrate(vibrateTimings)
        }
        val lightSettings = params.lightSettings()
        if (lightSettings != null) {
            // The light settings array is read as color, on duration and off duration, in that
            // order.
            val argb = lightSettings[0]
            val onMs = lightSettings[1]
            val offMs = lightSettings[2]
            // setLights sets the three LED fields, and sets bit 1 (FLAG_SHOW_LIGHTS) only when both the
            // on and off durations are non-zero; all other flag bits are kept as they were.
            builder.setLights(argb, onMs, offMs)
        }
        // Builds the defaults mask from three flags: sound adds 1, vibrate adds 2 and lights adds
        // 4. For example, sound and lights give 5.
        var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        // setDefaults also sets FLAG_SHOW_LIGHTS when default lights are asked for.
        builder.setDefaults(defaults)
        val tag = params.getString("gcm.n.tag")
        // Without a tag, the uptime-based tag makes each notification distinct. Since all of them
        // use id 0, a shared tag would make them replace one another.
        val notificationTag = if (TextUtils.isEmpty(tag)) "FCM-Notification:" + SystemClock.uptimeMillis() else tag
        // The started download is awaited for at most 5 seconds. A bitmap sets the large icon and
        // a big-picture style whose collapsed view shows the picture.
        if (imageDownload != null) {
            try {
                val task = imageDownload.task
                NonNullChecks.check(task)
                val bitmap = TaskAwait.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                val bigPicture = BigPictureLayout()
                val icon: IconCompat? = if (bitmap == null) {
                    null
                } else {
                    IconCompat.createWithBitmap(bitmap)
                }
                bigPicture.picture = icon
                bigPicture.largeIcon = null
                bigPicture.showWhenCollapsed = true
                builder.setStyle(bigPicture)
            } catch (e: ExecutionException) {
                // A failed download only logs; the notification is shown without the image.
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                // The download is closed, and the interrupt flag is restored for code further up
                // the stack.
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                imageDownload.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                // After the 5-second timeout the download is closed and the notification goes out
                // without an image.
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                imageDownload.close()
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        (((this.secondary as Context).getSystemService("notification")) as NotificationManager).notify(notificationTag, 0, builder.build())
        // Reached after posting, so the message counts as handled.
        return true
    }

    /** The stored car connections (readCarConnections, "p_car_conn__j"), read afresh each time it is asked. */
    val connectionState: androidx.lifecycle.LiveData<List<CarConnectionItem>>
        get() = androidx.lifecycle.MutableLiveData(readCarConnections().list)

    /** Stores the shown-connections list under the key readShownConnections reads ("p_car_ign__j"). */
    fun saveShownConnections(list: ShownConnectionList) {
        (this.primary as StorageManager).put("p_car_ign__j", (this.secondary as Gson).toJson(list), false)
    }

    /**
     * Same read path as readCarConnections but under "p_car_ign__j"; a missing entry yields an
     * empty list.
     */
    fun readShownConnections(): ShownConnectionList {
        val json = (this.primary as StorageManager).getString("p_car_ign__j")
        val type: Type = object : com.google.gson.reflect.TypeToken<ShownConnectionList>() {}.type
        val list = (this.secondary as Gson).fromJson<ShownConnectionList>(json, type)
        return list ?: ShownConnectionList(ArrayList())
    }

    /**
     * Odometer readings are stored per vehicle under "p_odo_read__j_" plus the vehicle id, parsed
     * with the Gson in the third slot.
     */
    fun readOdometer(vehicleId: String): List<*> {
        var readings: List<*> = emptyList<Any?>()
        val key = "p_odo_read__j_".plus(vehicleId)
        val store = this.primary as StorageManager
        val json = store.getString(key)
        // A null entry parses to null and returns the empty list without touching storage.
        try {
            val list = (this.tertiary as Gson).fromJson<List<*>>(json, OdometerListType().type)
            if (list != null) {
                // Readings come back sorted by ReadingOrder(22), while saveOdometer sorts by
                // ReadingOrder(23) before storing.
                readings = CollectionOps.sortedWith(list as Iterable<*>, ReadingOrder(22))
            }
        } catch (e: Exception) {
            // Any parse or sort failure deletes the stored entry for that vehicle, so the next
            // read starts empty instead of failing again.
            e.printStackTrace()
            store.remove("p_odo_read__j_".plus(vehicleId))
        }
        return readings
    }

    /**
     * The first slot must be a LocationDialogController, the second an Activity and the third an
     * optional LocationFixListener. The screen view is tracked before anything else happens.
     */
    fun showLocationDialog(e: ResolvableApiException?) {
        (AppServices.getInstance().tracking as AppComponent).tracker().trackScreen(TrackedScreen.location_dialog, "show")
        val controller = this.primary as LocationDialogController
        val activity = this.secondary as Activity
        val applicationContext = activity.applicationContext
        // The in-app dialog path is taken only when location resolution is not supported and the
        // API level is below 28; otherwise the resolution from the exception is used.
        val supported = PlatformHelpers.supportsLocationResolution(applicationContext)
        val listener = this.tertiary as LocationFixListener?
        if (!supported && Build.VERSION.SDK_INT < 28) {
            // No listener waits for an activity result on this path.
            controller.pendingListener = null
            val dialog: Dialog? = controller.dialog
            // The dialog is built once and kept on the controller. Later calls only show it again
            // if it is hidden, and a visible dialog is left alone.
            if (dialog == null) {
                EventLogger.getInstance().log(EventCategory.app_action, "ls_dialog", "app_assistance", "prompt", "ls_dialog_appeared")
                // A specific manufacturer string selects an alternative title and explanation
                // text.
                val samsung = controller.deviceInfo.manufacturer() == "samsung"
                val title: CharSequence = activity.resources
                    .getText(if (samsung) R.string.configure_location_service_alert_popup_samsung_title
                    else R.string.configure_location_service_alert_popup_generic_title)
                val messageRes = if (samsung) R.string.configure_location_service_alert_popup_lollipop_samsung_explanation_text
                    else R.string.configure_location_service_alert_popup_lollipop_generic_explanation_text
                val alert = AlertBuilder(activity)
                alert.setTitle(title)
                alert.setMessage(activity.resources.getText(messageRes))
                // The dialog cannot be dismissed by back or an outside tap; leaving it goes
                // through its buttons or the cancel handler.
                alert.cancelable = false
                alert.cancelListener = CancelHandler(controller, listener, 2)
                val fixNowText = activity.resources.getString(R.string.common_button_fix_now)
                val fixNowHandler = FixNowHandler(controller, activity, listener, 6)
                alert.positiveText = fixNowText
                alert.positiveListener = fixNowHandler
                controller.dialog = alert.create()
                controller.dialog?.show()
            } else if (!dialog.isShowing) {
                // The same prompt event is logged when a hidden dialog is shown again.
                EventLogger.getInstance().log(EventCategory.app_action, "ls_dialog", "app_assistance", "prompt", "ls_dialog_appeared")
                dialog.show()
            }
        } else if (e != null) {
            try {
                // A missing resolution launches nothing, but the listener is still stored as
                // pending.
                val resolution = e.status.resolution
                if (resolution != null) {
                    NonNullChecks.check(resolution)
                    // The result returns to the activity with request code 123.
                    activity.startIntentSenderForResult(resolution.intentSender, 123, null, 0, 0, 0)
                }
                // The listener is kept on the controller so that the activity result can reach it.
                controller.pendingListener = listener
            } catch (e1: IntentSender.SendIntentException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Stores the list sorted with ReadingOrder(23) as JSON under the vehicle's odometer key.
     */
    fun saveOdometer(vehicleId: String, list: List<*>) {
        val sorted = CollectionOps.sortedWith(list as Iterable<*>, ReadingOrder(23))
        val json = (this.tertiary as Gson).toJson(sorted)
        val key = "p_odo_read__j_".plus(vehicleId)
        (this.primary as StorageManager).putString(key, json, false)
    }

    /**
     * Rejects null at once, so buildResult's missing-property check can only report a name that
     * was never set.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = name
    }

    /**
     * Holds process-wide state and the status collectors, which read only AppGlobals and the
     * platform.
     */
    companion object {
        /**
         * A single shared holder instance, null until some code assigns it.
         */
        @JvmStatic
        var instance: SharedHolder2? = null

        /**
         * A plain static flag that starts as false.
         */
        @JvmField
        var initialized: Boolean = false

        /**
         * Each entry pairs a permission type with true when that permission is missing or in an
         * unwanted state. Seven entries are added in a fixed order, and the list is empty when no
         * app context is set.
         */
        @JvmStatic
        fun collectPermissionStates(): LinkedList<PermissionStatus> {
            val context: Context? = AppGlobals.appContext
            val list = LinkedList<PermissionStatus>()
            if (context != null) {
                val recognitionType = PermissionType.USER_ACTIVITY_RECOGNITION
                val sdk = Build.VERSION.SDK_INT
                // Activity recognition is a runtime permission only from API 29, so it is never
                // reported missing below that.
                val recognitionMissing = sdk >= 29 && !FileUtil.isPermissionGranted(context, PermissionRequirements.ACTIVITY_RECOGNITION.name)
                list.add(PermissionStatus(recognitionType, recognitionMissing))
                val locationType = PermissionType.LOCATION_ALWAYS
                // Location rules depend on the API level. From 31, coarse and fine permissions are
                // both required. On 29 and 30, the base check and fine location are required.
                // Below 29 only the base check applies.
                var locationGranted = FileUtil.hasLocationPermissions(context)
                if (sdk >= 31) {
                    locationGranted = FileUtil.isPermissionGranted(context, PermissionRequirements.COARSE_LOCATION.name) &&
                        FileUtil.hasFineLocation(context)
                } else if (sdk >= 29) {
                    locationGranted = locationGranted && FileUtil.hasFineLocation(context)
                }
                list.add(PermissionStatus(locationType, !locationGranted))
                val phoneType = PermissionType.PHONE_USE
                val phoneMissing = !FileUtil.isPermissionGranted(context, PermissionRequirements.PHONE_STATE.name)
                list.add(PermissionStatus(phoneType, phoneMissing))
                val autoResetType = PermissionType.AUTO_RESET_PERMISSIONS
                // Auto-reset is flagged only from API 30, when the app is not exempt from
                // automatic permission revocation.
                val autoResetActive = sdk >= 30 && !context.packageManager.isAutoRevokeWhitelisted
                list.add(PermissionStatus(autoResetType, autoResetActive))
                val preciseType = PermissionType.PRECISE_LOCATION
                // Precise location is treated as granted below API 31.
                val preciseGranted = if (sdk < 31) true else FileUtil.isPermissionGranted(context, PermissionRequirements.FINE_LOCATION.name)
                list.add(PermissionStatus(preciseType, !preciseGranted))
                val nearbyType = PermissionType.NEAR_BY_DEVICES
                val nearbyMissing = !FileUtil.hasBluetoothPermissions(context)
                list.add(PermissionStatus(nearbyType, nearbyMissing))
                val notificationsType = PermissionType.NOTIFICATIONS
                // The notification permission is treated as granted below API 33.
                val notificationsGranted = sdk < 33 || FileUtil.isPermissionGranted(context, PermissionRequirements.POST_NOTIFICATIONS.name)
                list.add(PermissionStatus(notificationsType, !notificationsGranted))
            }
            return list
        }

        @JvmStatic
        fun collectSystemSettingStates(): LinkedList<DeviceSettingStatus> {
            val context: Context? = AppGlobals.appContext
            val list = LinkedList<DeviceSettingStatus>()
            if (context != null) {
                val highAccuracyType = DeviceSetting.LOCATION_SERVICES_HIGH_ACCURACY
                val locationEnabled = !BatteryUtils.isLocationDisabled(context)
                // High accuracy counts only when location is enabled at all, so disabled location
                // is also flagged here.
                val highAccuracy = locationEnabled && PlatformHelpers.isHighAccuracyLocation(context)
                list.add(DeviceSettingStatus(highAccuracyType, !highAccuracy))
                val wifiType = DeviceSetting.WIFI
                // Wi-Fi is flagged when it is switched off.
                val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
                val wifiOff = !wifiManager.isWifiEnabled
                list.add(DeviceSettingStatus(wifiType, wifiOff))
                val mobileDataType = DeviceSetting.MOBILE_DATA
                val mobileDataOff = !DeviceHelpers.isMobileDataEnabled(context)
                list.add(DeviceSettingStatus(mobileDataType, mobileDataOff))
                val powerSavingType = DeviceSetting.POWER_SAVING_MODE
                // Power-save mode is flagged when it is on, with no negation.
                val powerSaving = AppGlobals.deviceState.current().isPowerSaveMode(context)
                list.add(DeviceSettingStatus(powerSavingType, powerSaving))
                val batteryType = DeviceSetting.BATTERY_OPTIMIZATION
                // Battery optimisation is flagged while the app is not exempt from it.
                val batteryOptimized = !BatteryUtils.isIgnoringBatteryOptimizations(context)
                list.add(DeviceSettingStatus(batteryType, batteryOptimized))
                val backgroundDataType = DeviceSetting.BACKGROUND_DATA_USE_RESTRICTION
                AppGlobals.deviceState.current()
                val connectivityManager = context.applicationContext.getSystemService("connectivity") as ConnectivityManager
                val restrictBackgroundStatus = connectivityManager.restrictBackgroundStatus
                // True only when the restrict-background status equals 3, since that value already
                // passes the two inequality tests.
                val backgroundDataRestricted = restrictBackgroundStatus != 1 && restrictBackgroundStatus != 2 && restrictBackgroundStatus == 3
                list.add(DeviceSettingStatus(backgroundDataType, backgroundDataRestricted))
                val wifiScanType = DeviceSetting.WIFI_SCAN
                var scanAlwaysAvailable = true
                // Below API 29, or while airplane mode is on, scanning is assumed available. Any
                // failure reading the setting also leaves it assumed available.
                if (Build.VERSION.SDK_INT >= 29) {
                    var airplane = false
                    try {
                        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on") == 1) {
                            airplane = true
                        }
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    if (!airplane) {
                        val manager = context.getSystemService("wifi") as WifiManager
                        try {
                            scanAlwaysAvailable = manager.isScanAlwaysAvailable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The Wi-Fi scan entry is flagged when scanning is not always available.
                list.add(DeviceSettingStatus(wifiScanType, !scanAlwaysAvailable))
                val bluetoothType = DeviceSetting.BLUETOOTH
                // A device without a Bluetooth adapter counts as Bluetooth off and is flagged.
                val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                val bluetoothOn = defaultAdapter?.isEnabled ?: false
                list.add(DeviceSettingStatus(bluetoothType, !bluetoothOn))
                val restrictionType = DeviceSetting.BACKGROUND_RESTRICTION
                val backgroundRestricted: Boolean
                // Background restriction can only be queried from API 28; earlier devices report
                // it as not restricted.
                if (Build.VERSION.SDK_INT >= 28) {
                    val activityManager = context.getSystemService("activity") as ActivityManager
                    backgroundRestricted = activityManager.isBackgroundRestricted
                } else {
                    backgroundRestricted = false
                }
                list.add(DeviceSettingStatus(restrictionType, backgroundRestricted))
                val airplaneType = DeviceSetting.AIRPLANE_MODE
                var airplaneOn: Boolean
                try {
                    // A missing airplane setting is treated as off.
                    airplaneOn = Settings.Global.getInt(context.contentResolver, "airplane_mode_on") == 1
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    airplaneOn = false
                }
                list.add(DeviceSettingStatus(airplaneType, airplaneOn))
                val osType = DeviceSetting.NOT_SUPPORTED_OS
                // The OS check compares the major Android release with the maximum version in the
                // app config.
                val maxOs = AppGlobals.component().appConfig().osSupport.maxVersion
                var currentMajor = -1
                var maxMajor = -1
                // An unparsable maximum leaves maxMajor at -1.
                try {
                    maxMajor = Integer.parseInt(maxOs.value)
                } catch (e: NumberFormatException) {
                    // leaves maxMajor at -1, which disables the check
                }
                val osSupported: Boolean
                // With a negative maximum the OS always counts as supported.
                if (maxMajor >= 0) {
                    val release = Build.VERSION.RELEASE
                    try {
                        // The major version is the part before the first dot. For example, "8.1.0"
                        // gives 8 and "13" gives 13.
                        if (release.contains(".")) {
                            val major = release.substring(0, release.indexOf("."))
                            currentMajor = Integer.parseInt(major)
                        } else {
                            currentMajor = Integer.parseInt(release)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // An unparsable release leaves currentMajor at -1, which counts as supported.
                    // For example, with a maximum of 12, release "13" is unsupported and gets
                    // flagged.
                    osSupported = !(currentMajor > 0 && currentMajor > maxMajor)
                } else {
                    osSupported = true
                }
                list.add(DeviceSettingStatus(osType, !osSupported))
                val appLockType = DeviceSetting.APP_LOCK_MODE
                // The app-lock entry is flagged when the lock mode is APP_UNLOCKED.
                val appUnlocked = AppGlobals.deviceState.current().appLockMode() == AppLockState.APP_UNLOCKED
                list.add(DeviceSettingStatus(appLockType, appUnlocked))
                val autostartType = DeviceSetting.AUTOSTART_MODE
                // The autostart entry is flagged when autostart is OFF.
                val autostartOff = if (AppGlobals.deviceState.current().autostartMode() != AutostartState.OFF) false else true
                list.add(DeviceSettingStatus(autostartType, autostartOff))
            }
            return list
        }

        /**
         * Builds an https URL whose host comes from the holder's third slot and whose path is spi,
         * v2, platforms, android, gmp, then the app id and settings. The first slot must be a
         * SessionAppInfo.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(holder: SharedHolder2): URL {
            // Uri.Builder encodes each appended path segment and query value, so an app id with
            // reserved characters still yields a valid path.
            val builder = Uri.Builder().scheme("https").authority(holder.tertiary as String?)
                .appendPath("spi").appendPath("v2").appendPath("platforms")
                .appendPath("android").appendPath("gmp")
            val appInfo = holder.primary as SessionAppInfo
            val settingsBuilder = builder.appendPath(appInfo.appId).appendPath("settings")
            val androidInfo = appInfo.androidInfo
            // The build version and the display version name go in as two query parameters.
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", androidInfo.appBuildVersion)
                .appendQueryParameter("display_version", androidInfo.versionName)
            // The Uri text goes through java.net.URL, which throws MalformedURLException if that
            // text cannot be parsed as a URL.
            return URL(queryBuilder.build().toString())
        }
    }
}
