/*
 * Gathers app-wide helpers around three shared concerns: converting and checking
 * measurement-runtime values, a persisted queue of reverse-geocoding requests, and posting alert
 * notifications. The expression helpers turn JsonValue subtypes into plain maps, lists, doubles
 * and strings, compare them, coerce doubles to 32-bit integers and enforce parameter counts and an
 * instruction budget. Address requests are added by queueAddressRequest and drained by
 * retryPendingAddressRequests; both rewrite one JSON list in storage through
 * loadPendingAddressRequests and savePendingAddressRequests while holding this object's monitor.
 * The notification helpers build with a localized context and post only when POST_NOTIFICATIONS is
 * granted, while the saved-state and coroutine helpers reach library internals through bridge
 * calls.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle as LifecycleStateHolder
import androidx.savedstate.SavedStateRegistry
import kotlinx.serialization.modules.SerializersModule
import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.core.graphics.drawable.IconCompat
import androidx.core.app.NotificationCompat.BigTextStyle as ExpandedTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

import com.privilia.bestdriver.app.receiver.NotificationActionReceiver
import com.privilia.core.common.AddressRequest
import com.privilia.intsdk.model.data.BaseAddress
import com.privilia.intsdk.model.data.DrvLocation
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.targatelematics.targadrive.R

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.AbstractList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.NoSuchElementException

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sign
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializerOrNull

import kotlinx.coroutines.CancellableContinuation as CancellableContinuationImpl
import kotlinx.coroutines.CoroutinesBridge
import kotlinx.coroutines.CoroutinesBridge as ContinuationStates
import kotlinx.coroutines.CoroutinesBridge as DispatchedContinuation
import kotlinx.coroutines.CoroutinesBridge as DispatchedContinuationSymbols

import com.google.android.gms.internal.measurement.zzae as JsonArrayValue
import com.google.android.gms.internal.measurement.zzaf as BooleanValue
import com.google.android.gms.internal.measurement.zzah as NumberValue
import com.google.android.gms.internal.measurement.zzam as JsonObjectValue
import com.google.android.gms.internal.measurement.zzan as NullValue
import com.google.android.gms.internal.measurement.zzap as JsonValue
import com.google.android.gms.internal.measurement.zzat as StringValue
import com.google.android.gms.internal.measurement.zzau as UndefinedValue
import com.google.android.gms.internal.measurement.zzbl as ExpressionType
import com.google.android.gms.internal.measurement.zzg as ExpressionRuntime

object AppUtils2 {
    /**
     * Feature named CLIENT_TELEMETRY with version 1, wrapped in a one-element array on the next
     * line.
     */
    val clientTelemetryType = com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L)
    val telemetryTypes = arrayOf(clientTelemetryType)
    val LOCK = Any()

    /**
     * Reads the presence flag written by writeNullableParcelable: a nonzero int means a payload
     * follows and the creator consumes it, zero means null and nothing more is read, so reads must
     * stay in the same order as the writes.
     */
    fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }

    /**
     * Truncates toward zero: NaN becomes 0.0, and infinities and both zeros are returned
     * unchanged. For example, -3.7 gives sign -1 times floor(3.7) = 3, so the result is -3.0.
     */
    fun truncateDouble(number: Double): Double = when {
        number.isNaN() -> 0.0
        number.isInfinite() || number == 0.0 -> number
        else -> {
            val wholePart = floor(abs(number))
            sign(number) * wholePart
        }
    }

    /**
     * Recursively maps a runtime value: zzg becomes null, zzf becomes the empty string, objects
     * become HashMaps, arrays become ArrayLists, and any other value becomes its toNumber()
     * double, or its toJsString() text when that number is NaN.
     */
    fun toJavaObject(expr: JsonValue): Any? {
        return when (expr) {
            JsonValue.zzg -> null
            JsonValue.zzf -> ""
            is JsonObjectValue -> toJavaMap(expr)
            is JsonArrayValue -> {
                // Elements that convert to null are skipped, so the list can be shorter than the
                // source array and later elements shift to lower indexes.
                val items = arrayListOf<Any>()
                for (index in 0 until expr.size()) {
                    if (index >= expr.size()) {
                        throw NoSuchElementException(RuntimeChecks.concat(index, "Out of bounds index: "))
                    }
                    toJavaObject(expr[index])?.let { items.add(it) }
                }
                items
            }
            else -> {
                expr.toNumber().takeUnless { it.isNaN() } ?: expr.toJsString()
            }
        }
    }

    /**
     * Keys come from zzb(), cast to strings; an entry whose value converts to null is left out, so
     * that key is absent from the map rather than mapped to null.
     */
    fun toJavaMap(expr: JsonObjectValue): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        (expr.zzb() as List<String>).forEach {
            toJavaObject(expr[it])?.let { valid ->
                map[it] = valid
            }
        }
        return map
    }

    /**
     * The id is parsed as a decimal int before ExpressionType.zza resolves it; a null or empty id
     * throws IllegalArgumentException, while non-numeric text throws NumberFormatException from
     * toInt().
     */
    fun commandForId(commandId: String?): ExpressionType {
        return commandId?.takeIf {
            it.isNotEmpty()
        }?.let {
            ExpressionType.zza(it.toInt())
        } ?: throw IllegalArgumentException("Unsupported commandId $commandId")
    }

    /**
     * Adds one to the runtime.counter value, coerced through doubleToInt, and stores it back. The
     * call that would push it past 1,000,000 throws before assigning, so the stored counter never
     * exceeds 1,000,000.
     */
    @JvmStatic
    fun incrementRuntimeCounter(runtime: ExpressionRuntime) {
        val counter = doubleToInt(runtime.lookup("runtime.counter").toNumber() + 1.0)
        if (counter > 1000000) {
            throw IllegalStateException("Instructions allowed exceeded")
        }
        runtime.assign("runtime.counter", NumberValue(counter.toDouble()))
    }

    /**
     * Throws unless the list size matches exactly; for example, expecting 2 with 3 params gives "X
     * operation requires 2 parameters found 3".
     */
    fun checkExactParamCount(name: String, expectedCount: Int, params: List<*>) {
        if (params.size != expectedCount) {
            throw IllegalArgumentException("$name operation requires $expectedCount parameters found ${params.size}")
        }
    }

    /**
     * Uses the enum constant's name as the operation name in the message.
     */
    fun checkCommandParamCount(name: ExpressionType, expectedCount: Int, params: List<*>) {
        checkExactParamCount(name.name, expectedCount, params)
    }

    /**
     * Values of different runtime classes are never equal, so a number and a string with the same
     * text differ. Two null values, or two undefined values, are always equal. NaN equals nothing,
     * not even itself, and any other kind is compared by identity, so two separate objects with
     * the same contents are unequal.
     */
    fun areValuesEqual(lhs: JsonValue, rhs: JsonValue): Boolean {
        if (lhs::class != rhs::class) {
            return false
        }
        return when (lhs) {
            is NullValue -> true
            is UndefinedValue -> true
            is NumberValue -> if (lhs.toNumber().isNaN() || rhs.toNumber().isNaN()) {
                false
            } else {
                lhs.toNumber().equals(rhs.toNumber())
            }
            is StringValue -> lhs.toJsString() == rhs.toJsString()
            is BooleanValue -> lhs.toBoolean() == rhs.toBoolean()
            else -> lhs === rhs
        }
    }

    /**
     * Converts to a 32-bit int: NaN, infinities and zero give 0. Otherwise the value is truncated
     * toward zero, reduced by the remainder modulo 2^32 (the sign is kept), and the Long is
     * narrowed to its low 32 bits. For example, 4294967297.5 gives 1, 3000000000.0 gives
     * -1294967296, and -1.9 gives -1.
     */
    fun doubleToInt(number: Double): Int {
        val uInt32 = 4_294_967_296.0
        return number.takeIf {
            !it.isNaN() && !it.isInfinite() && it != 0.0
        }?.let {
            val wholePart = floor(abs(it))
            ((sign(it) * wholePart) % uInt32).toLong().toInt()
        } ?: 0
    }

    /**
     * Only a lower bound; any number of extra parameters passes.
     */
    fun checkMinParamCount(name: String, minCount: Int, params: List<*>) {
        if (params.size < minCount) {
            throw IllegalArgumentException("$name operation requires at least $minCount parameters found ${params.size}")
        }
    }

    fun checkCommandMinParamCount(name: ExpressionType, minCount: Int, params: List<*>) {
        checkMinParamCount(name.name, minCount, params)
    }

    /**
     * Unlike the other checks, the count comes before the name and the list must be an ArrayList.
     */
    fun checkMaxParamCount(maxParamCount: Int, name: String, params: ArrayList<*>) {
        if (params.size > maxParamCount) {
            throw IllegalArgumentException("$name operation requires at most $maxParamCount parameters found ${params.size}")
        }
    }

    /**
     * For example, 3.0 gives true, 2.5 and -1.0 give false, and positive infinity gives true
     * because floor leaves it unchanged.
     */
    fun isNonNegativeInteger(value: JsonValue?): Boolean {
        // Not null, not NaN, >= 0 and == floor(number)
        return value?.let {
            it.toNumber().takeUnless { num ->
                num.isNaN()
            }?.takeIf {
                it >= 0
            }?.let {
                it == floor(it)
            }
        } ?: false
    }

    /**
     * Writes a 1 flag followed by the payload (flags 0), or a lone 0 for null; this is the layout
     * readNullableParcelable expects.
     */
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Does nothing unless the start time is positive and a location is given. The load, add and
     * save run under the object's monitor, so a concurrent queue or retry cannot drop an entry.
     * Duplicates are not checked, so calling twice queues two requests.
     */
    fun queueAddressRequest(tripStartTime: Long, driverLoc: DrvLocation?, isStart: Boolean): Unit = synchronized(this) {
        if (tripStartTime > 0 && driverLoc != null) {
            val location = doubleArrayOf(driverLoc.lat, driverLoc.lon)
            val pendingAddressRequests = loadPendingAddressRequests()

            // Queue a reverse geocoding request
            val requestModel = AddressRequest()
            requestModel.tripStartTime = tripStartTime
            requestModel.location = location
            requestModel.isStartLocation = isStart
            pendingAddressRequests.add(requestModel)

            savePendingAddressRequests(pendingAddressRequests)
        }
    }

    @JvmStatic
    fun reverseGeocode(lat: Double, lng: Double, context: Context): BaseAddress {
        // Uses US locale and only the first match. An IOException, a null list and an empty list
        // all return an empty BaseAddress(), so callers cannot tell a failure from a lookup with
        // no results.
        val geocoder = Geocoder(context, Locale.US)
        try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    return BaseAddress(addresses[0])
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return BaseAddress()
    }

    /**
     * Acts only when an attacher is stored under the tag key and is not yet attached; in that case
     * it attaches to the registry and lifecycle and then schedules the recreator. Otherwise
     * nothing happens.
     */
    fun CloseableHolder.attachSavedStateHandle(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        val attacher = getCloseable("androidx.lifecycle.savedstate.vm.tag") as SavedStateAttacher?
        if (attacher != null) {
            if (!attacher.attached) {
                attacher.attachTo(registry, lifecycle)
                tryToAddRecreator(registry, lifecycle)
            }
        }
    }

    fun createSavedStateHandle(registry: SavedStateRegistry, lifecycle: Lifecycle, key: String, defaultValue: Bundle?): SavedStateAttacher {
        // The registry hands back restored state for a key once, so a later call for the same key
        // starts from the default bundle instead.
        val restoredState = registry.consumeRestoredStateForKey(key)
        val handle = SavedStateAttacher(key, androidx.lifecycle.SavedStateHandle.createHandle(restoredState, defaultValue))
        handle.attachTo(registry, lifecycle)
        tryToAddRecreator(registry, lifecycle)
        return handle
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. The result
     * reflects only the top-level file; failures on children are ignored, and an unlistable
     * directory (null listFiles) is simply not emptied.
     */
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                deleteRecursively(it)
            }
        }
        return file.delete()
    }

    @JvmStatic
    fun retryPendingAddressRequests(): Unit = synchronized(this) {
        AppServices.appContext?.let { context ->
            // Check network connection
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                // Try to resolve all reverse address requests
                val pendingAddressRequests = loadPendingAddressRequests()
                // The copy shares the same request objects, so a retry count changed through one
                // list is seen in the other.
                val validRequests = LinkedList(pendingAddressRequests)
                if (pendingAddressRequests.isNotEmpty()) {
                    for (requestModel in pendingAddressRequests) {
                        // Try load trip
                        val trip = (AppServices.tripStorageRepo.value as CoreRepository).loadTrip(requestModel.tripStartTime)
                        // A request whose trip can no longer be loaded is dropped without
                        // geocoding.
                        if (trip == null) {
                            // Trip not exists for any reason, so remove request
                            validRequests.remove(requestModel)
                            savePendingAddressRequests(validRequests)
                        } else {
                            val location = requestModel.location
                            val address = reverseGeocode(location[0], location[1], context)
                            // An address counts as found only when its formatted text is not
                            // empty; then it is stored on the trip as the start or end address and
                            // the request is removed.
                            if (!PermissionUtils.isEmpty(AddressUtils.formatAddress(address))) {
                                // Received valid address store and finalize request processing
                                if (requestModel.isStartLocation) {
                                    trip.setStartAddressStorable(address, true)
                                } else {
                                    trip.setEndAddressStorable(address, true)
                                }

                                // Update trip on storage
                                AppServices.tripStorageRepo.saveTrip(trip, true)

                                validRequests.remove(requestModel)
                                savePendingAddressRequests(validRequests)
                            } else {
                                // Address is empty, so assume that no location is available at this moment
                                var retriesCounter = requestModel.retriesCounter
                                // A request stays queued until its stored counter has reached 5;
                                // the next empty result then marks the address as requested
                                // without one. For example, a counter of 4 becomes 5 and the
                                // request is kept, and the next failing run finalizes it.
                                if (retriesCounter >= 5) {
                                    // Reached max retries, so finalize the request without an address
                                    if (requestModel.isStartLocation) {
                                        trip.markStartAddressRequested()
                                    } else {
                                        trip.markEndAddressRequested()
                                    }

                                    // Update trip on storage
                                    AppServices.tripStorageRepo.saveTrip(trip, true)

                                    // Remove pending request from storage
                                    validRequests.remove(requestModel)
                                } else {
                                    // Only the shared object changes here; the save below persists
                                    // the new count because validRequests holds the same object.
                                    retriesCounter++
                                    requestModel.retriesCounter = retriesCounter
                                }

                                savePendingAddressRequests(validRequests)
                            }
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun loadPendingAddressRequests(): ArrayList<AddressRequest> {
        var pendingAddressRequests = arrayListOf<AddressRequest>()
        // A missing key gives an empty list. Malformed JSON is logged and also gives an empty
        // list, so the next save replaces the stored text.
        val pendingAddressRequestsJSON = AppServices.storageManager["pe_add_re"] ?: return pendingAddressRequests
        try {
            pendingAddressRequests = AppServices.gson.fromJson<ArrayList<AddressRequest>>(
                pendingAddressRequestsJSON,
                object : TypeToken<ArrayList<AddressRequest>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return pendingAddressRequests
    }

    @Synchronized
    fun savePendingAddressRequests(pendingAddressRequests: AbstractList<*>) {
        // An empty list removes the key instead of storing an empty array, and the load then takes
        // its missing-key path.
        if (pendingAddressRequests.isEmpty()) {
            AppServices.storageManager.remove("pe_add_re")
        } else {
            AppServices.storageManager.put("pe_add_re", AppServices.gson.toJson(pendingAddressRequests), false)
        }
    }

    /**
     * Looks up a serializer for a reflective Type through PermissionUtils; if none is found, it
     * throws SerializationException with a message built from the type's raw class.
     */
    fun SerializersModule.serializerForType(type: Type): KSerializer<*> {
        return PermissionUtils.findSerializerOrNull(this, type, true) ?: run {
            val rawClass = PermissionUtils.toRawClass(type)
            val message = Logger2.errorMessage(rawClass.kotlin)
            throw SerializationException(message)
        }
    }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun KClass<*>.serializerForClass(): KSerializer<*> {
        return (this as KClass<Any>).serializerOrNull()
            ?: builtinSerializers[this] as KSerializer<*>?
            ?: throw SerializationException(Logger2.errorMessage(this))
    }

    @JvmStatic
    fun Any.parseImageUri(imageData: String?): Uri {
        if (imageData == null) {
            return Uri.EMPTY
        }
        try {
            // Check if it's a resource
            var resId = -1
            try {
                resId = imageData.toInt()
            } catch (e: NumberFormatException) {
                // Not a resource id
            }
            if (resId != -1) {
                return Uri.parse("res:///$resId")
            }
            // Check if it's a web URL
            if (imageData.startsWith("http://") ||
                imageData.startsWith("https://")
            ) {
                return Uri.parse(imageData)
            }
            // Check if it's a file path
            if (imageData.contains("mnt/") ||
                imageData.contains("storage/") ||
                imageData.contains("data/")
            ) {
                return Uri.fromFile(File(imageData))
            }
            // Asset
            return if (imageData.contains("asset")) {
                Uri.parse("asset:///$imageData")
            } else {
                Uri.EMPTY
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Uri.EMPTY
    }

    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    @JvmStatic
    fun Context.formatHtmlResource(resId: Int, vararg args: Any): Spanned {
        val alteredArgs = args.map {
            if (it is Int) {
                try {
                    resources.getString(it)
                } catch (e: Exception) {
                    it.toString()
                }
            } else {
                it.toString()
            }
        }
        val result = resources.getString(resId, *alteredArgs.toTypedArray())
        return Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
    }

    fun View.setViewVisible(value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

    // Registers the recreator now, unless the lifecycle is created but not yet started
    fun tryToAddRecreator(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        val currentState = (lifecycle as LifecycleStateHolder).currentState
        // A CREATED or DESTROYED lifecycle gets a RecreatorObserver; INITIALIZED, STARTED and
        // RESUMED lifecycles register on the registry at once.
        if (currentState != LifecycleState.INITIALIZED && !currentState.isAtLeast(LifecycleState.STARTED)) {
            lifecycle.addObserver(RecreatorObserver(registry, lifecycle))
        } else {
            registry.runOnNextRecreation()
        }
    }

    @JvmStatic
    fun scheduleLocalPush(pushType: String) {
        val now = System.currentTimeMillis()
        val localNotificationParams = hashMapOf<String, Any?>()
        localNotificationParams["type"] = pushType
        localNotificationParams["time"] = DateUtils.formatTimestamp(now, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        localNotificationParams["alert"] = 1
        localNotificationParams["sound"] = 0
        localNotificationParams["badge"] = -1
        (AppContainer.getInstance().appComponent as AppComponent).getAnalytics()
            .track(AnalyticsEvent2.local_push_scheduled, SystemUtils.mapToJsonString(localNotificationParams))
    }

    @JvmStatic
    fun showNotification(context: Context, notificationId: Int, title: String?, body: String?, largeIcon: Bitmap?, ticker: String?, timeoutAfter: Long?, contentIntent: PendingIntent?, deleteIntent: PendingIntent?) {
        val localizedContext = (AppContainer.getInstance().localeManager as LocaleManager).createLocalizedContext(context)
        val builder = NotificationBuilder(localizedContext, "com.privilia.app.channel.id.alert")
        builder.setWhen(System.currentTimeMillis())
        ticker?.let {
            builder.setTicker(it)
        }
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        builder.setSound(null)
        builder.setPriority(3)
        if (timeoutAfter != null) {
            builder.setTimeoutAfter(timeoutAfter)
        }
        builder.setSmallIcon(
            IconCompat.createWithResource(context, R.drawable.ic_notification)
        )
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }
        builder.setContentTitle(title)
        if (body != null) {
            builder.setContentText(body)
            val style = ExpandedTextStyle()
            style.bigText(body)
            style.setBigContentTitle(title)
            builder.setStyle(style)
        }
        contentIntent?.let {
            builder.setContentIntent(contentIntent)
        }
        deleteIntent?.let {
            builder.setDeleteIntent(deleteIntent)
        }

        if (PermissionUtils.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationHelper(localizedContext).postNotification(notificationId, builder.build())
        }
    }

    fun showNotificationSimple(context: Context, notificationId: Int, titleId: Int, bodyId: Int, largeIcon: Bitmap?, timeoutAfter: Long?, pendingIntent: PendingIntent?) {
        // Passes no ticker and no delete intent; the single pending intent becomes the content
        // intent.
        showNotificationFromResources(context, notificationId, titleId, bodyId, largeIcon, tickerId = null, timeoutAfter, pendingIntent, null)
    }

    @JvmStatic
    fun showNotificationFromResources(context: Context, notificationId: Int, titleId: Int, bodyId: Int, largeIcon: Bitmap?, tickerId: Int?, timeoutAfter: Long?, contentIntent: PendingIntent?, deleteIntent: PendingIntent?) {
        val localizedContext = (AppContainer.getInstance().localeManager as LocaleManager).createLocalizedContext(context)
        val body = localizedContext.getString(bodyId)
        val ticker = tickerId?.let { localizedContext.getString(it) }
        val title = localizedContext.getString(titleId)
        showNotification(context, notificationId, title, body, largeIcon, ticker, timeoutAfter, contentIntent, deleteIntent)
    }

    /**
     * The fixed notification id means each new link notification replaces the previous one. The
     * fixed broadcast request code with FLAG_UPDATE_CURRENT makes the existing PendingIntent take
     * the latest link extra. A tap sends the open-link action with the id and link to
     * NotificationActionReceiver.
     */
    fun showLinkNotification(context: Context, title: String, body: String, link: String) {
        val localizedContext = (AppContainer.getInstance().localeManager as LocaleManager).createLocalizedContext(context)
        val notificationId = 85
        val replyIntent = Intent(localizedContext, NotificationActionReceiver::class.java)
        val builder = NotificationBuilder(localizedContext, "com.privilia.app.channel.id.alert")
        builder.setSmallIcon(
            IconCompat.createWithResource(context, R.drawable.ic_notification)
        )
        builder.setContentTitle(title)
        builder.setContentText(body)
        val style = ExpandedTextStyle()
        style.bigText(body)
        style.setBigContentTitle(title)
        builder.setStyle(style)
        replyIntent.action = "user_notif_action_open_link"
        replyIntent.putExtra("notif_extra_id", notificationId)
        replyIntent.putExtra("notif_extra_link", link)
        builder.setContentIntent(PendingIntent.getBroadcast(
            localizedContext, 447, replyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))
        builder.setPriority(0)
        builder.setAutoCancel(true)
        builder.setSound(null)
        builder.setShowWhen(true)
        val notificationHelper = NotificationHelper(localizedContext)
        if (PermissionUtils.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationHelper.postNotification(notificationId, builder.build())
        }
    }

    // Device apps
    fun getInstalledPackagesList(context: Context): List<PackageInfo> {
        val pm: PackageManager = context.packageManager
        try {
            return pm.getInstalledPackages(PackageManager.GET_META_DATA)
        } catch (exception: Exception) {
            // Fall back to listing packages through the package manager shell command
            val packageList: MutableList<PackageInfo> = ArrayList()
            var reader: BufferedReader? = null
            try {
                val cmd = "pm list packages"
                val process = Runtime.getRuntime().exec(cmd)
                reader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String? = reader.readLine()
                while (line != null) {
                    val packageName = line.substring(line.indexOf(':') + 1)
                    packageList.add(pm.getPackageInfo(packageName, PackageManager.GET_META_DATA))
                    line = reader.readLine()
                }
                process.waitFor()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return packageList
        }
    }

    /**
     * Calls onDirectoryEnter before the directory's contents and onDirectoryExit after them, so
     * calls for nested directories nest inside their parent's. A directory whose listFiles is null
     * still gets enter and exit, with no visits in between.
     */
    fun File.walkFileTree(visitor: FileVisitor) {
        visitor.onDirectoryEnter(this)
        listFiles()?.forEach {
            if (it.isDirectory) {
                it.walkFileTree(visitor)
            } else {
                visitor.onFileVisit(it)
            }
        }
        visitor.onDirectoryExit(this)
    }

    /**
     * A continuation that is not dispatched gets a fresh one in mode 1. Otherwise the loop reads
     * the reusable slot: an empty slot is marked claimed and a fresh mode 2 continuation follows,
     * a held continuation is taken by compare-and-set (retried while the slot still holds it), a
     * claimed marker or a Throwable makes the loop read again, and any other state throws.
     */
    fun <T> obtainCancellableContinuation(continuation: Continuation<T>): CancellableContinuationImpl<T> {
        if (!DispatchedContinuation.isInstance(continuation)) {
            return CancellableContinuationImpl(1, continuation)
        }
        // Claim a reusable continuation held by the dispatched continuation, if any
        var claimed: CancellableContinuationImpl<T>? = null
        claim@ while (true) {
            val updater = DispatchedContinuation.reusableContinuationUpdater
            val state = updater.get(continuation)
            if (state == null) {
                updater.set(continuation, DispatchedContinuationSymbols.REUSABLE_CLAIMED)
                break
            }
            if (state is CancellableContinuationImpl<*>) {
                do {
                    if (updater.compareAndSet(continuation, state, DispatchedContinuationSymbols.REUSABLE_CLAIMED)) {
                        @Suppress("UNCHECKED_CAST")
                        claimed = state as CancellableContinuationImpl<T>
                        break@claim
                    }
                } while (updater.get(continuation) === state)
                continue
            }
            if (state !== DispatchedContinuationSymbols.REUSABLE_CLAIMED && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state")
            }
        }
        // A claimed continuation is reused only if idempotentResume gives null for its state; its
        // decision-and-index field is then reset to the constant and its state to ACTIVE.
        // Otherwise it is detached and a fresh mode 2 continuation is returned.
        if (claimed != null) {
            // Reset the claimed continuation so it can be reused
            val stateUpdater = CoroutinesBridge.stateUpdater
            val state = stateUpdater.get(claimed)
            if (CoroutinesBridge.idempotentResume(state) != null) {
                claimed.detachChild()
            } else {
                CoroutinesBridge.decisionAndIndexUpdater.set(claimed, 536870911)
                stateUpdater.set(claimed, ContinuationStates.ACTIVE)
                return claimed
            }
        }
        return CancellableContinuationImpl(2, continuation)
    }

    /**
     * Returns a task already completed with the exception, passing null as the second argument.
     */
    fun createFailedResult(exception: Throwable): FailedTask {
        val task = FailedTask()
        task.setException(exception, null)
        return task
    }

    /**
     * A shared zero-length array; it has no elements to read, so the cast from an array of
     * nullable elements never exposes a null.
     */
    val emptyContinuations = arrayOfNulls<Continuation<*>>(0) as Array<Continuation<*>>
}

/** Has the registry run the saved-state handle re-attachment on the next recreation. */
private fun SavedStateRegistry.runOnNextRecreation() = runOnNextRecreation(RecreatorObserver.ON_RECREATION)

/** The library's CancellableContinuationImpl(delegate, resumeMode), made through CoroutinesBridge. */
private fun <T> CancellableContinuationImpl(resumeMode: Int, delegate: Continuation<T>): CancellableContinuationImpl<T> =
    CoroutinesBridge.newContinuation(resumeMode, delegate)

/** The library's internal CancellableContinuationImpl.detachChild. */
private fun CancellableContinuationImpl<*>.detachChild() = CoroutinesBridge.detachChild(this)
