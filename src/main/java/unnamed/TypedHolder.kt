/*
 * Gathers many unrelated roles into one holder: the integer type picks the role and the single
 * value slot holds that role's state. The constructors set value, and most methods cast it to what
 * their role expects. One role is a keystore SecretKey used for AES/GCM with one randomized retry.
 * Another is a coded output that the field writers encode protobuf-style wire data into. Callback
 * roles pass data onward: onResult branches on type, and onDeviceEvents turns Bluetooth, Wi-Fi and
 * screen events into connection events and screen-on intervals. A method called on a holder built
 * for another role fails with ClassCastException, so each instance must be paired with the methods
 * that match its value.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import unnamed.GmsTask as PendingTask
import androidx.work.OneTimeWorkRequest.Builder as RequestBuilder
import androidx.work.Data as WorkData
import androidx.work.Logger
import unnamed.DeviceType as ConnectionKind
import unnamed.ConnectionEventState as ConnectionState
import unnamed.DevicesPayload as BluetoothEvent
import unnamed.SecureStore as EventDispatcher
import unnamed.ResponseResolver as ResponseParser
import unnamed.ApiClient2 as ApiService
import unnamed.ConfigFetchResult as ResponsePayload
import unnamed.ResponseHandler as ResponseListener
import com.google.protobuf.ByteString as ByteSequence
import com.google.protobuf.MessageLite as Codec
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CameraCharacteristicsWrapper
import io.reactivex.internal.observers.ConsumerSingleObserver as ConsumerObserver
import unnamed.UiScreenHost as ScreenHost
import unnamed.SharedHolder2 as CarConnectionStore
import unnamed.ConstantsModule as Result

import androidx.work.NetworkType
import androidx.work.Constraints
import com.google.android.gms.common.internal.Preconditions

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.WorkSource
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import com.privilia.common_workers.EngCommandWorker
import com.privilia.core.car_awareness.CarConnectionList
import com.privilia.core.data.device.bt.BTDeviceData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.security.UnrecoverableKeyException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.ShortBufferException
import javax.crypto.spec.GCMParameterSpec

/**
 * The many interfaces let one instance be handed to any of those callback slots. Only the
 * callbacks matching the value it was built with can run; the others either do nothing or fail on
 * the cast of value.
 */
class TypedHolder(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : ResponseParser, PageChangeListener, MapClickListener, ActivityProvider, Provider2, ResultCallback,
    AccountInfo, TypeRefreshListener, MenuBuilder.Callback, HttpResponseCallback {

    /**
     * The boolean is ignored, so this makes a holder of the given type with a null value; roles
     * that fill value later start from here.
     */
    constructor(type: Int, flag: Boolean) : this(type, null) {}

    /**
     * Fills value from initialValue: TypedHolder(13) starts with an empty ArrayList, and a type
     * not listed there, such as 5, starts with an empty HashSet.
     */
    constructor(type: Int) : this(type, initialValue(type)) {}

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class
    )
    /**
     * Builds the type-4 key holder used by encrypt and decrypt, loading the key with a null
     * password. A missing key throws InvalidKeyException naming the ID; a stored entry that is not
     * a SecretKey fails the cast instead.
     */
    constructor(keyId: String, keyStore: KeyStore) : this(4, null) {
        value = keyStore.getKey(keyId, null) as SecretKey?
            ?: throw InvalidKeyException(MessageFormatter.concat("Keystore cannot load the key with ID: ", keyId))
    }

    /**
     * Type 12 wraps a coded output, and the output's writer is pointed back at this holder.
     * writeGroup and writeMessage hand that writer to the schema, so nested fields are encoded
     * through the same holder and the same output.
     */
    constructor(output: CodedOutput) : this(12, output) {
        NullChecks.checkNotNull(output, "output")
        output.writer = this
    }

    /**
     * Role 22, the trip recorder's test-data collector (ClientCallback.setEventSink): the drive
     * events submitted to it, in order. Made on the first submit.
     */
    @JvmField
    var submitted: MutableList<Any?>? = null

    /** Role 22: collects the drive events a recorded trip's replay hands on (SensorLocationSource). */
    @Synchronized
    fun submit(events: List<*>) {
        // The list is made on the first call only; @Synchronized keeps two concurrent first calls
        // from each creating a list and losing the other's events.
        val list = submitted ?: ArrayList<Any?>().also { submitted = it }
        // Events are appended in the order given, and duplicates are kept.
        list.addAll(events)
    }

    /**
     * Role 24, the trip history's trip-type sheet (TripSheetHandler 1, value: the TripHistoryFragment): the type picked
     * in the sheet is sent for the trip the sheet was opened for (BaseTripData.updateTripType, trips/tags); once the
     * server's answer is in, the list reloads from the store and the sheet closes.
     */
    fun onTripTypePicked(type: VehicleType) {
        val fragment = value as TripHistoryFragment
        // If there is no selection, no view model or no stored trip for the selection's start
        // time, the call ends without sending anything and the sheet stays open.
        val selection = fragment.adapter ?: return
        val viewModel = (fragment.binding as ListPanelBinding).viewModel ?: return
        val trip = TripDataProvider.repository().getTrip(selection.startTime) ?: return
        // The lambda runs only after the server's answer, so the refresh trigger and the
        // re-enabling of settings wait for the update to finish.
        trip.updateTripType(type) {
            viewModel.tripListRefresh.trigger()
            viewModel.isSettingsEnabled.postValue(true)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var sInstance: TypedHolder? = null

        // Allowed custom icon types for validateIcon
        @JvmField
        val DEFAULT = TypedHolder(1, intArrayOf(1, 2))

        /**
         * Maps a type to the starting value used by the one-argument constructor; every type not
         * listed gets a fresh HashSet.
         */
        private fun initialValue(t: Int): Any? = when (t) {
            13 -> ArrayList<Any>()
            16 -> HashMap<Any?, Any?>()
            // Type 23 backs removeFrameMetricsListener: nine metric slots, a list of tracked
            // activities and one shared listener that refers back to the recorder.
            23 -> FrameMetricsRecorder().apply {
                metrics = arrayOfNulls<SparseIntArray>(9)
                activities = ArrayList<Any>()
                listener = FrameMetricsListener(this)
                trackingFlags = 1
            }
            // Type 26 holds a TokenHolder, which fetchLocation reads for the cancellation token
            // passed to the location client.
            26 -> TokenHolder(8)
            else -> HashSet<Any>()
        }

        /**
         * Reads the dynamic-range profiles only on API 33 or higher. If the camera reports none,
         * or the API is lower, the shared default provider is returned; otherwise the profiles are
         * wrapped in a new type-18 holder.
         */
        @JvmStatic
        fun fromCharacteristics(cj1: CameraCharacteristicsWrapper): TypedHolder {
            return if (Build.VERSION.SDK_INT >= 33) {
                val res = cj1.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (res != null) {
                    Preconditions.checkState(Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.")
                    TypedHolder(18, DynamicRangeProfilesWrapper(res))
                } else DynamicRangeProvider.DEFAULT_PROVIDER
            } else DynamicRangeProvider.DEFAULT_PROVIDER
        }
    }

    /**
     * The listener callbacks left empty here are deliberate no-ops for this holder.
     */
    override fun onStateChanged(size: Int) {}

    override fun onSessionChanged(size: Int) {}

    /**
     * A map click is not handled by the host's own screen but passed on to the screen held in that
     * screen's mapHolder.
     */
    override fun onLocationChanged(latLng: LatLng) {
        val host = value as MapHost
        val screen = host.screen as MapScreen
        val target = screen.mapHolder.value as MapScreen
        target.onMapClicked(latLng)
    }

    override fun onProgress(progress: Int, max: Float) {}

    /** ResultCallback: no role of this holder takes a remote call's result (nothing registers one). */
    override fun onSuccess(result: Any?) {}

    override fun onFailure(error: Any?) {}

    override fun onCancelled(value: Any?) {}

    /** The app's drivers' repository, the one ProfileViewModel.driverRepository holds (ComponentListener). */
    fun driverRepository(): UserItemRepository =
        (AppContainer.getInstance().services as ServiceHolder2).getUserItemRepository()

    /**
     * Returns null when the host currently has no screen or the screen has no activity.
     */
    fun getCurrentActivity(): Activity? {
        val host = value as ScreenHost
        val screen = host.screen
        val activity = screen?.activity
        return activity
    }

    /**
     * The message is dropped without error when the host has no screen attached.
     */
    fun showMessage(message: String, z: Boolean) {
        val host = value as ScreenHost
        val screen = host.screen
        if (screen != null) {
            screen.showMessage(message, z)
        }
    }

    /**
     * This holder supplies no periodic request, so callers get null here.
     */
    override fun getRepository(): PeriodicWorkRequest? {
        return null
    }

    /**
     * Returns the activity held by the ActivityHolder in value.
     */
    override fun getActivity(): Activity {
        val av = value as ActivityHolder
        return av.activity
    }

    /**
     * Removes the first weak reference pointing at this exact activity, compared by identity. The
     * break right after remove stops the iterator from advancing over a list it did not modify
     * itself. The window listener is unregistered either way, even when no matching reference was
     * found.
     */
    fun removeFrameMetricsListener(activity: Activity) {
        val recorder = value as FrameMetricsRecorder
        val arrayList = recorder.activities as ArrayList<Any?>
        val mutableIterator = arrayList.iterator()
        while (mutableIterator.hasNext()) {
            val ref = mutableIterator.next() as WeakReference<*>
            if (ref.get() === activity) {
                arrayList.remove(ref)
                break
            }
        }
        val window = activity.getWindow()
        val listener = recorder.listener as FrameMetricsListener
        window.removeOnFrameMetricsAvailableListener(listener)
    }

    /**
     * Only custom icons (type 1) are checked; a null icon or any other type passes. With DEFAULT's
     * allowed list [1, 2], a backing icon of type 4 is rejected as not allowed. The content-scheme
     * check for URI icons applies only when an allowed list contains 4.
     */
    fun validateIcon(icon: CarIcon?) {
        if (icon != null && icon.type == 1) {
            val backing: IconCompat = icon.icon
                ?: throw IllegalStateException("Custom icon does not have a backing IconCompat")
            val iconType = backing.type
            val allowed = value as IntArray
            for (candidate in allowed) {
                if (iconType == candidate) {
                    // URI icons (type 4) must point to a content provider
                    if (iconType == 4 && !"content".equals(backing.uri.scheme, ignoreCase = true)) {
                        throw IllegalArgumentException("Unsupported URI scheme for: $backing")
                    }
                    return
                }
            }
            throw IllegalArgumentException(StringFormat.prefixed(iconType, "Custom icon type is not allowed: "))
        }
    }

    /**
     * Walks the contents from last to first and applies each visible trim to the same path. Start
     * and end are scaled from percent and offset from degrees. For example, start 25, end 75 and
     * offset 90 become 0.25, 0.75 and 0.25. Null or hidden entries are skipped.
     */
    fun applyTrimPaths(path: Path) {
        val contents = value as ArrayList<*>
        for (i in contents.size - 1 downTo 0) {
            val content = contents[i] as TrimPathContent?
            val cache = PathUtils.pathCache
            if (content != null && !content.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    content.start.getFloatValue() / 100.0f,
                    content.end.getFloatValue() / 100.0f,
                    content.offset.getFloatValue() / 360.0f
                )
            }
        }
    }

    /** The request role (type 27, RemoteAgent.handleCommands): value is the pushed "eng" command list. */
    override fun getName2(): String {
        // Fixed unique work name for the one-time command request, matching the name given to its
        // builder in getPreferences.
        return "EngCommandWorker_one_time"
    }

    /**
     * Fixed unique work name for the periodic counterpart of the command worker.
     */
    override fun getId2(): String {
        return "EngCommandWorker_periodic"
    }

    /**
     * Builds a one-time request for the command worker. It carries the command array under
     * "commands_key" as input, runs with no initial delay, and waits for a connected network. The
     * other constraint flags are false and the content-URI trigger set is empty.
     */
    override fun getPreferences(): OneTimeWorkRequest {
        val map = HashMap<String, Any>()
        map.put("commands_key", value as Array<String>)
        val data = WorkData(map)
        WorkData.toByteArrayInternal(data)
        val defaultNetworkType = NetworkType.NOT_REQUIRED
        val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
        val networkType = NetworkType.CONNECTED
        val triggerSet = triggers.toSet()
        val constraints = Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet)
        val builder = MessageFormatter.workRequestBuilder(EngCommandWorker::class.java, "EngCommandWorker_one_time") as RequestBuilder
        val delayed = builder.setInitialDelay(0L, TimeUnit.SECONDS) as RequestBuilder
        val constrained = delayed.setConstraints(constraints) as RequestBuilder
        val withInput = constrained.setInputData(data) as RequestBuilder
        val request = withInput.build() as OneTimeWorkRequest
        return request
    }

    /**
     * Passed as the response resolver in requestEnrollment: a 200 answer yields the raw body
     * string, and every other code yields null.
     */
    override fun resolve(x: Int, s2: String?): Any? {
        when (x) {
            200 -> return s2
        }
        return null
    }

    /**
     * Wire type 0 is a varint; a boolean always fits in one byte, so the value is written directly
     * as 1 or 0.
     */
    fun writeBool(fieldNumber: Int, value: Boolean) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 0)
        tn.writeRawByte((if (value) 1 else 0).toByte())
    }

    /**
     * Wire type 2 marks a length-delimited field, the same tag used for nested messages in
     * writeMessage.
     */
    fun writeBytes(fieldNumber: Int, value: ByteSequence) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 2)
        tn.writeBytesNoTag(value)
    }

    /**
     * The double is written as its raw 64-bit IEEE bits in a fixed64 field. Unlike the other
     * writers, the value comes before the field number here.
     */
    fun writeDouble(value: Double, fieldNumber: Int) {
        val tn = this.value as CodedOutput
        tn.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Enums are written exactly like int32: a varint tag followed by the signed value.
     */
    fun writeEnum(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 0)
        tn.writeInt32NoTag(value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeFixed32(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        val tn = this.value as CodedOutput
        tn.writeFixed64(fieldNumber, value)
    }

    fun writeFloat(fieldNumber: Int, value: Float) {
        val tn = this.value as CodedOutput
        tn.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * A group has no length prefix. A start tag (wire type 3) and an end tag (wire type 4) with
     * the same field number enclose the schema's output, and the input may be null when passed to
     * the schema.
     */
    fun writeGroup(fieldNumber: Int, value: Any?, schema: WireSchema) {
        val input = value as Codec?
        val output = this.value as CodedOutput
        output.writeTag(fieldNumber, 3)
        schema.writeTo(input, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 0)
        tn.writeInt32NoTag(value)
    }

    /**
     * The signed value goes out as an unsigned varint of its two's-complement bits, so any
     * negative number takes the full ten varint bytes.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        val tn = this.value as CodedOutput
        tn.writeUInt64(fieldNumber, value)
    }

    /**
     * The length prefix comes before the body, so the serialized size must be computed from the
     * schema before writeTo runs; a size that differs from what writeTo emits would corrupt every
     * field that follows.
     */
    fun writeMessage(fieldNumber: Int, value: Any?, schema: WireSchema) {
        val input = value as Codec
        val output = this.value as CodedOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(input.getSerializedSize(schema))
        schema.writeTo(input, output.writer)
    }

    /**
     * Signed fixed-width values use the same four bytes as unsigned ones; only the reader's
     * interpretation differs.
     */
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeFixed32(fieldNumber, value)
    }

    fun writeSFixed64(fieldNumber: Int, value: Long) {
        val tn = this.value as CodedOutput
        tn.writeFixed64(fieldNumber, value)
    }

    /**
     * Zigzag maps small magnitudes of either sign to small varints. -1 gives (-2) xor (-1) = 1, 1
     * gives 2 xor 0 = 2, and -2 gives (-4) xor (-1) = 3.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 0)
        // zigzag encoding
        tn.writeUInt32NoTag(value shl 1 xor (value shr 31))
    }

    /**
     * The 64-bit form shifts right by 63, which yields all ones for negatives and zero otherwise,
     * then writes the result as an unsigned varint with its tag.
     */
    fun writeSInt64(fieldNumber: Int, value: Long) {
        val tn = this.value as CodedOutput
        // zigzag encoding
        tn.writeUInt64(fieldNumber, value shl 1 xor (value shr 63))
    }

    /**
     * Unsigned 32-bit values go out as a tagged varint without sign handling.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        val tn = this.value as CodedOutput
        tn.writeTag(fieldNumber, 0)
        tn.writeUInt32NoTag(value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        val tn = this.value as CodedOutput
        tn.writeUInt64(fieldNumber, value)
    }

    /**
     * Does nothing without a controller. When offline it only posts true to the offline state.
     * When online it posts progress, runs the refresh callable on the IO scheduler and delivers
     * the outcome on the main thread. Success passes through StateConsumer into the state, and
     * failure goes to RefreshFailureConsumer with the same state, controller and refresh type.
     */
    override fun refreshConnectivity(type: RefreshType) {
        val screen = value as ConnectivityScreen
        val controller = screen.controller
        if (controller != null) {
            val state = controller.state
            val context = AppContainer.getInstance().context as Context
            val cm = context.getSystemService("connectivity") as ConnectivityManager
            val active: NetworkInfo? = cm.getActiveNetworkInfo()
            if (active != null && active.isConnected) {
                val int1000 = 1000
                state.progress.post(int1000)
                val repository = controller.repository
                val callable = RefreshCallable(repository, controller.params, type)
                val single = CallableSingle(2, callable).subscribeOn(BackgroundSchedulers.IO)
                val mainScheduler = SchedulerProvider.mainThread()
                val failureConsumer = RefreshFailureConsumer(state, controller, type, 8)
                val stateConsumer = StateConsumer(9, state)
                val successConsumer = ConsumerAdapter(12, stateConsumer)
                val observer = ConsumerObserver(successConsumer, failureConsumer)
                // A NullPointerException from subscribing is rethrown as is. Any other throwable
                // is first checked for fatal errors, reported to the global error hook, and then
                // rethrown as the cause of a NullPointerException.
                try {
                    single.subscribe(ObserveOnObserver(observer, mainScheduler))
                } catch (ex: NullPointerException) {
                    throw ex
                } catch (t: Throwable) {
                    FatalErrors.throwIfFatal(t)
                    ErrorHooks.onError(t)
                    val err = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    err.initCause(t)
                    throw err
                }
                // The observer is added to the state's disposables only after a successful
                // subscribe, so it can be disposed together with the state.
                state.disposables.add(observer)
            } else {
                state.offline.post(true)
            }
        }
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the constants are missing, so
     * callers never receive null from here.
     */
    override fun get(): Any? {
        val result = value as Result
        val provided = result.constants as ProvidedValue?
        Preconditions.checkNotNull(provided)
        return provided
    }

    /**
     * The view is set to GONE only while attached to a parent, but the listener is told 0 in both
     * cases.
     */
    fun hideView(view: View) {
        if (view.getParent() != null) {
            view.visibility = 8
        }
        val listener = value as VisibilityListener
        listener.onVisibilityChanged(0)
    }

    /**
     * Which upload answer this holder handles depends on type. Each branch casts value to the
     * request or listener of its role and returns, and the else branch handles SDK state for all
     * remaining types.
     */
    override fun onResult(result: UploadResult) {
        when (type) {
            6 -> {
                val request = value as RequestContext?
                if (request != null) {
                    val code = result.code
                    val body = result.data as TokenResponse?
                    val partnerConfig = request.source as PartnerConfig
                    val statusListener = request.listener as StatusListener
                    // Only a 200 answer with a non-empty token counts as success. The five stored
                    // values are written first, then the access and refresh tokens, and only then
                    // is onStatus(code, true) reported. Any other code, or an empty token, reports
                    // false and stores nothing.
                    if (code == 200) {
                        if (body != null && !TextUtils.isEmpty(body.token)) {
                            (AppServices.userData.store as StorageManager).put("a_log_ts", System.currentTimeMillis(), false)
                            (AppServices.userData.store as StorageManager).put("user_id", body.optionFlags, false)
                            (AppServices.userData.store as StorageManager).put("drv_guid", body.driverGuid, false)
                            (AppServices.userData.store as StorageManager).put("p_en_i_k", body.enrollmentId, false)
                            (AppServices.userData.store as StorageManager).put("drv_partner_id", partnerConfig.partnerId, false)
                            SessionManager2.getInstance().saveAccessToken(body.token)
                            SessionManager2.getInstance().saveRefreshToken(body.refreshToken)
                            statusListener.onStatus(code, true)
                        } else {
                            statusListener.onStatus(code, false)
                        }
                    } else {
                        statusListener.onStatus(code, false)
                    }
                }
                return
            }
            11 -> {
                val request = value as CarConnectionRequest?
                if (request != null) {
                    // A null list skips the JSON write but still notifies the listener with the
                    // request's payload.
                    val connections = result.data as CarConnectionList?
                    if (connections != null) {
                        val storage = request.storage as CarConnectionStore
                        val carData = (storage.gson as Gson).toJson(connections)
                        (storage.store as StorageManager).put("p_car_conn__j", carData, false)
                    }
                    val listener = request.listener as CarConnectionListener?
                    if (listener != null) {
                        listener.onUpdated(request.payload)
                    }
                }
                return
            }
            14 -> {
                val body = result.data
                val listener = value as ResponseListener?
                if (body != null) {
                    val payload = body as ResponsePayload
                    if (listener != null) {
                        listener.onResponse(payload.code, payload.data, payload.message, null)
                        return
                    }
                }
                if (listener != null) {
                    listener.onResponse(result.code, null, null, result.message)
                }
                return
            }
            // The campaign streak fetched (CampaignStreakFetcher.notifyTags, read by TripListener2 7) goes to the
            // fetcher's callback (IndexedCallback 10); a failed fetch (no streak) hands on nothing.
            9 -> {
                // A null result skips the transform entirely.
                result.data?.let { (value as Transformer).transform(it) }
                return
            }
            21 -> {
                // A null record list leaves the owner's entries and the adapter untouched.
                val records = result.data as ArrayList<*>?
                val owner = (value as ListOwnerRef).owner as MutableTriple
                if (records != null) {
                    val entries = ArrayList<ListEntry>()
                    for (record in records as List<DriverRecord>) {
                        entries.add(
                            ListEntry(0, 0L, record.id, record.name, record.title, record.description, record.type, record.data)
                        )
                    }
                    // carry local state over from the previous entries with the same key
                    val iterator = (owner.second as ArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        val previous = iterator.next() as ListEntry
                        var match: ListEntry? = null
                        for (candidate in entries) {
                            if (candidate.key == previous.key) {
                                match = candidate
                                break
                            }
                        }
                        if (match != null) {
                            match.checked = previous.checked
                            match.status = previous.status
                        }
                    }
                    // The stored list is replaced before submitting, so the next answer merges
                    // against these entries rather than the older ones.
                    owner.second = entries
                    (owner.first as EntryAdapter).submitList(entries)
                }
                return
            }
            else -> {
                // A body is passed on as the SDK state; with no body, a request still present is
                // told SDK_STATE_ENABLED along with the answer's code.
                val body = result.data
                val request = value as RequestContext?
                if (body != null) {
                    if (request != null) {
                        request.onSdkState(result.code, body as SdkState)
                        return
                    }
                }
                if (request != null) {
                    request.onSdkState(result.code, SdkState.SDK_STATE_ENABLED)
                }
                return
            }
        }
    }

    /**
     * Builds the enrollment path for the request type and sends it with an empty parameter map and
     * a logger name built from the enum constant's name. This holder is the resolver, so a 200
     * body arrives as its raw string. The callback travels wrapped in a type-17 holder.
     */
    fun requestEnrollment(type: EnrollmentRequestType, id: String, request: EnrollmentCallback) {
        val clazz = "/realtime_stats?from=monday&scores=distracted"
        val path = when (type) {
            EnrollmentRequestType.ENROLLMENT_DATA_REQUEST_TYPE -> {
                "enrollments/" + id
            }
            EnrollmentRequestType.ENROLLMENT_DRIVERS_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/drivers")
            }
            EnrollmentRequestType.ENROLLMENT_VEHICLES_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles")
            }
            EnrollmentRequestType.ENROLLMENT_FREQUENT_LOCATION_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/drivers/null/freq_loc")
            }
            EnrollmentRequestType.ENROLLMENT_STATS_WEEKLY_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, clazz)
            }
            EnrollmentRequestType.ENROLLMENT_STATS_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/drivers/null/stats")
            }
            EnrollmentRequestType.ENROLLMENT_DISCOUNT_PREVIEW_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/drivers/null/discount_preview")
            }
            EnrollmentRequestType.ENROLLMENT_DISCOUNTS_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/discounts")
            }
            EnrollmentRequestType.ENROLLMENT_DISTRACTION_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/weekly_stats")
            }
            EnrollmentRequestType.ENROLLMENT_VEHICLES_DETAILS_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles/null/details")
            }
            EnrollmentRequestType.ENROLLMENT_VEHICLES_SERVICES_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles/null/services")
            }
            // The agent type sends the same path as the vehicles type; only the logger name
            // differs.
            EnrollmentRequestType.ENROLLMENT_AGENT_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles")
            }
            EnrollmentRequestType.ENROLLMENT_VEHICLES_IMAGES_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles/null/images")
            }
            EnrollmentRequestType.ENROLLMENT_VEHICLES_RECALLS_REQUEST_TYPE -> {
                StringFormat.join("enrollments/", id, "/vehicles/null/recalls")
            }
        }
        val hashMap = HashMap<String, Any>()
        val loggerName = MessageFormatter.concat("EnrolmentApi_", type.name)
        val apiClient_arg = MainHolder(17, request)
        ApiClient.enqueue(value as ApiService, path, hashMap, loggerName, this, apiClient_arg)
    }

    /**
     * When the menu view has a click listener, the item is passed to it and true is returned
     * whatever the listener does with it; without a listener the item is reported as unhandled.
     */
    override fun onMenuItemSelected(x: MenuModel, x0: MenuItem): Boolean {
        val holder = value as ActionMenuView
        val handler = holder.handler as ActionMenuView.OnMenuItemClickListener?
        if (handler != null) {
            handler.handleMenuItem(x0)
            return true
        }
        val handled = false
        return handled
    }

    /**
     * Mode changes need no handling in this role.
     */
    override fun onMenuModeChange(x: MenuModel) {}

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class
    )
    /**
     * The length check keeps 12 + size + 16 within Int range. A 10-byte plaintext gives a 38-byte
     * output. The cipher is initialised without parameters, so the provider picks the IV, which is
     * read back with getIV and copied into the first 12 bytes after doFinal. The buffer sizing
     * assumes a 12-byte IV and a 16-byte tag.
     */
    fun encrypt(plaintext: ByteArray, aad: ByteArray): ByteArray {
        if (plaintext.size > (Int.MAX_VALUE - 12 - 16)) {
            throw GeneralSecurityException("plaintext too long")
        }
        // output layout: 12-byte IV, ciphertext, 16-byte tag
        val ciphertext = ByteArray((12 + plaintext.size + 16))
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val k = value as SecretKey
        cipher.init(Cipher.ENCRYPT_MODE, k)
        cipher.updateAAD(aad)
        cipher.doFinal(plaintext, 0, plaintext.size, ciphertext, 12)
        System.arraycopy(cipher.getIV(), 0, ciphertext, 0, 12)
        return ciphertext
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Reads the IV from the first 12 bytes, expects a 128-bit tag, and decrypts the rest together
     * with the tag. A wrong key, changed data or different AAD fails in doFinal. The
     * minimum-length check lives in decryptWithRetry, not here.
     */
    fun decrypt(ciphertext: ByteArray, aad: ByteArray): ByteArray {
        val ivSpec = GCMParameterSpec(16 * 8, ciphertext, 0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val k = value as SecretKey
        cipher.init(Cipher.DECRYPT_MODE, k, ivSpec)
        cipher.updateAAD(aad)
        val out = cipher.doFinal(ciphertext, 12, ciphertext.size - 12)
        return out
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class
    )
    /**
     * Tries once more after a random pause when the first attempt throws ProviderException or any
     * GeneralSecurityException. A failure of the second attempt propagates to the caller.
     */
    fun encryptWithRetry(plaintext: ByteArray, aad: ByteArray): ByteArray {
        try {
            val result = encrypt(plaintext, aad)
            return result
        } catch (e1: ProviderException) {
            Log.w("sQ", "encountered a potentially transient KeyStore error, will wait and retry", e1)
            // Math.random() is in [0, 1), so the pause is 0 to 99 ms after truncation; for
            // example, 0.537 gives 53.7 and a 53 ms sleep.
            val rand1 = Math.random() * 100.0
            val delta = (rand1 as Double).toInt().toLong()
            try {
                Thread.sleep(delta)
            } catch (ignored: InterruptedException) {
                // retry right away
            }
            val result2 = encrypt(plaintext, aad)
            return result2
        } catch (e2: GeneralSecurityException) {
            Log.w("sQ", "encountered a potentially transient KeyStore error, will wait and retry", e2)
            val rand2 = Math.random() * 100.0
            val delta2 = (rand2 as Double).toInt().toLong()
            try {
                Thread.sleep(delta2)
            } catch (ignored: InterruptedException) {
                // retry right away
            }
            val result3 = encrypt(plaintext, aad)
            return result3
        }
    }

    /**
     * Anything shorter than a 12-byte IV plus a 16-byte tag is rejected up front. A bad tag is
     * rethrown without retry: that catch must stay ahead of the GeneralSecurityException catch,
     * since AEADBadTagException is one of its subclasses and would otherwise be retried. Other
     * provider or security errors get one retry after a random 0 to 99 ms pause.
     */
    fun decryptWithRetry(ciphertext: ByteArray, aad: ByteArray): ByteArray {
        val data1 = ciphertext
        val data2 = aad
        if (ciphertext.size < (12 + 16)) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val decrypted = try {
            decrypt(data1, data2)
        } catch (e2: AEADBadTagException) {
            throw e2
        } catch (e3: ProviderException) {
            Log.w("sQ", "encountered a potentially transient KeyStore error, will wait and retry", e3)
            val rand2 = Math.random() * 100.0
            val delta2 = (rand2 as Double).toInt().toLong()
            try {
                Thread.sleep(delta2)
            } catch (ignored: InterruptedException) {
                // retry right away
            }
            val retryDecrypted = decrypt(data1, data2)
            retryDecrypted
        } catch (e5: GeneralSecurityException) {
            Log.w("sQ", "encountered a potentially transient KeyStore error, will wait and retry", e5)
            val rand5 = Math.random() * 100.0
            val delta5 = (rand5 as Double).toInt().toLong()
            try {
                Thread.sleep(delta5)
            } catch (ignored: InterruptedException) {
                // retry right away
            }
            val retryDecrypted2 = decrypt(data1, data2)
            retryDecrypted2
        }
        return decrypted
    }

    /**
     * A fix is requested only when location permission is held and the network provider is
     * enabled; otherwise the listener gets null at once and the failure is logged. Only a success
     * listener is attached to the task.
     */
    fun fetchLocation(context: Context, t: LocationResultListener) {
        val locationService = "location"
        val prefs = LocationServices.getFusedLocationProviderClient(context)
        if (PermissionUtils.hasLocationPermission(context)) {
            val defaults = LocationConfig.DEFAULT
            val lm = context.getSystemService(locationService) as LocationManager
            if (lm.isProviderEnabled("network")) {
                val tokenHolder = value as TokenHolder
                // value must be the TokenHolder given to type 26; a null token lets the request
                // run with no way to cancel it.
                val cts1 = tokenHolder.value as CancellationToken?
                CoroutineFailureHandler.checkPriority(100)
                // Priority 100 is high accuracy, and a cached fix up to 10000 ms old may be
                // returned. The duration is unbounded, and granularity 0 follows the permission
                // level held.
                val locationRequest = CurrentLocationRequest.Builder().setMaxUpdateAgeMillis(10000L).setGranularity(0).setPriority(100).setDurationMillis(Long.MAX_VALUE).build()
                if (cts1 != null) {
                    // A token that is already cancelled is rejected before the request starts.
                    Checks.checkArgument("cancellationToken may not be already canceled", !cts1.isCancellationRequested)
                }
                // The client's public call routes the result through the cancellation token itself.
                val task = prefs.getCurrentLocation(locationRequest, cts1)
                task.addOnSuccessListener(DelegatingHandler(1, t))
                return
            }
        }
        t.onLocation(null)
        Analytics.getInstance().log(AnalyticsEvent2.develop, "fetch loc no perm or disabled")
        Analytics.getInstance().logEvent(AnalyticsEvent2.polling_fetch_err)
        val components = AppServices.INSTANCE
        AppServices.logger().info("location fetch failed...")
    }

    /**
     * Every event is first appended to the dispatcher's history. Then each subscriber registered
     * under the event's source handles it, so one event is processed once per subscriber. Sources
     * other than bluetooth, connectivity and screen_state are recorded but not acted on.
     */
    fun onDeviceEvents(events: ArrayList<DeviceEvent>) {
        val dispatcher = value as EventDispatcher
        (dispatcher.events as ArrayList<Any?>).addAll(events)
        for (event in events) {
            val listeners = dispatcher.listeners as HashMap<*, *>
            if (listeners.containsKey(event.source)) {
                val subscribers = listeners.get(event.source) as ArrayList<*>?
                if (subscribers != null) {
                    for (item in subscribers) {
                        val subscriber = item as EventSubscriber
                        when (event.source) {
                            "bluetooth" -> {
                                val btEvent = event as BluetoothEvent
                                val lock = subscriber.manager.currentlyConnectedBTDevices
                                val manager = subscriber.manager
                                // The manager's live device set is replaced under its own lock, so
                                // readers holding that lock never see it half cleared.
                                synchronized(lock) {
                                    manager.currentlyConnectedBTDevices.clear()
                                    manager.currentlyConnectedBTDevices.addAll(btEvent.devices)
                                }
                                val vim = subscriber.manager.vehicleIdentificationManager
                                val timing = event.timing
                                val devices = btEvent.devices
                                val timestamp = event.timestamp
                                val current = ArrayList<BTDeviceData>()
                                if (devices != null) {
                                    current.addAll(devices)
                                }
                                val pending = ArrayList<ConnectionEvent>()
                                val connected = vim.connectedBtDevices as ArrayList<BTDeviceData>
                                when (timing) {
                                    "changed" -> {
                                        val known = connected.iterator()
                                        while (known.hasNext()) {
                                            val data = known.next()
                                            if (!current.contains(data)) {
                                                vim.addConnectionEvent(pending, ConnectionState.Disconnected, ConnectionKind.Bt, data.address, data.name, timestamp)
                                                known.remove()
                                            }
                                            current.remove(data)
                                        }
                                        for (data in current) {
                                            vim.addConnectionEvent(pending, ConnectionState.Connected, ConnectionKind.Bt, data.address, data.name, timestamp)
                                            connected.add(data)
                                        }
                                    }
                                    "start" -> {
                                        // A start adds every reported device as connected without
                                        // checking what is already known.
                                        for (data in current) {
                                            vim.addConnectionEvent(pending, ConnectionState.Connected, ConnectionKind.Bt, data.address, data.name, timestamp)
                                            connected.add(data)
                                        }
                                    }
                                    "end" -> {
                                        // An end disconnects every known device and empties the
                                        // list.
                                        for (data in connected) {
                                            vim.addConnectionEvent(pending, ConnectionState.Disconnected, ConnectionKind.Bt, data.address, data.name, timestamp)
                                        }
                                        connected.clear()
                                    }
                                }
                                // Pending events reach the sink only after the whole diff, so each
                                // event batch is in the order it was produced.
                                for (connectionEvent in pending) {
                                    ((vim.eventSink as EventBuffer<*>).items as ArrayList<Any?>).add(connectionEvent)
                                }
                            }
                            "connectivity" -> {
                                val connEvent = event as ConnectivityEvent
                                val vim = subscriber.manager.vehicleIdentificationManager
                                val timing = event.timing
                                var networkId = connEvent.networkId
                                var networkName = connEvent.networkName
                                var networkDetail = connEvent.networkDetail
                                val timestamp = event.timestamp
                                // Null network fields become empty strings, so the blank checks
                                // and the stored triple never hold null.
                                if (networkId == null) {
                                    networkId = ""
                                }
                                if (networkName == null) {
                                    networkName = ""
                                }
                                if (networkDetail == null) {
                                    networkDetail = ""
                                }
                                val pending = ArrayList<ConnectionEvent>()
                                when (timing) {
                                    "changed" -> {
                                        // A blank ID means Wi-Fi dropped, so any current network
                                        // is disconnected and cleared. The same ID as the current
                                        // one emits nothing. For example, current n1 and reported
                                        // n2 give Disconnected n1, then Connected n2; with no
                                        // current network, only the connect is emitted.
                                        if (StringChecks.isBlank(networkId)) {
                                            val currentWifi = vim.currentWifi as MutableTriple?
                                            if (currentWifi != null) {
                                                vim.addConnectionEvent(pending, ConnectionState.Disconnected, ConnectionKind.Wifi,
                                                    currentWifi.first as String?, currentWifi.second as String?, timestamp)
                                                vim.currentWifi = null
                                            }
                                        } else {
                                            val currentWifi = vim.currentWifi as MutableTriple?
                                            if (currentWifi != null) {
                                                if ((currentWifi.first as String?) != networkId) {
                                                    val kind = ConnectionKind.Wifi
                                                    vim.addConnectionEvent(pending, ConnectionState.Disconnected, kind,
                                                        currentWifi.first as String?, currentWifi.second as String?, timestamp)
                                                    vim.addConnectionEvent(pending, ConnectionState.Connected, kind, networkId, networkName, timestamp)
                                                    vim.currentWifi = MutableTriple(networkId, networkName, networkDetail)
                                                }
                                            } else {
                                                vim.addConnectionEvent(pending, ConnectionState.Connected, ConnectionKind.Wifi, networkId, networkName, timestamp)
                                                vim.currentWifi = MutableTriple(networkId, networkName, networkDetail)
                                            }
                                        }
                                    }
                                    "start" -> {
                                        // A start with a real ID records the network as connected;
                                        // any earlier current network is replaced without a
                                        // disconnect event.
                                        if (!StringChecks.isBlank(networkId)) {
                                            vim.addConnectionEvent(pending, ConnectionState.Connected, ConnectionKind.Wifi, networkId, networkName, timestamp)
                                            vim.currentWifi = MutableTriple(networkId, networkName, networkDetail)
                                        }
                                    }
                                    "end" -> {
                                        // An end disconnects the current network if there is one
                                        // and clears it.
                                        val currentWifi = vim.currentWifi as MutableTriple?
                                        if (currentWifi != null) {
                                            vim.addConnectionEvent(pending, ConnectionState.Disconnected, ConnectionKind.Wifi,
                                                currentWifi.first as String?, currentWifi.second as String?, timestamp)
                                            vim.currentWifi = null
                                        }
                                    }
                                }
                                for (connectionEvent in pending) {
                                    ((vim.eventSink as EventBuffer<*>).items as ArrayList<Any?>).add(connectionEvent)
                                }
                            }
                            "screen_state" -> {
                                val screenEvent = event as ScreenStateEvent
                                val stats = subscriber.manager.getStats()
                                // Time of the screen change relative to the session start, in the
                                // same units as the event timestamps.
                                val elapsed = event.timestamp - subscriber.manager.session.startTime
                                val screenOn = if (screenEvent.state == "on") 1 else 0
                                val tracker = stats.screenTracker
                                try {
                                    // The tracker is skipped while in mode 1 or while another call
                                    // has it busy. The busy flag is set before any change and
                                    // cleared in finally, even when prepare or reset throws.
                                    if (tracker.mode != 1 && tracker.busy <= 0) {
                                        tracker.busy = 1
                                        tracker.prepare()
                                        // out-of-range or out-of-order times restart the tracking
                                        if (elapsed < 0L || elapsed > 90000000L || elapsed < tracker.lastTime) {
                                            tracker.reset(screenOn, elapsed)
                                        } else {
                                            // Only slots 0 to 499 are written; once count reaches
                                            // 500, further changes only move lastTime. An "on"
                                            // opens a slot by setting both times to elapsed. An
                                            // "off" closes it when both are equal and positive,
                                            // then advances count. For example, on at 1000 gives
                                            // on[0] = off[0] = 1000, and off at 5000 gives off[0]
                                            // = 5000 and count 1.
                                            val count = tracker.count
                                            val index = count.toInt()
                                            if (index <= 499) {
                                                val offTimes = tracker.offTimes
                                                val onTimes = tracker.onTimes
                                                if (screenOn == 1) {
                                                    if (onTimes[index] == 0L) {
                                                        onTimes[index] = elapsed
                                                        offTimes[index] = elapsed
                                                    }
                                                } else {
                                                    val start = onTimes[index]
                                                    if (start == offTimes[index] && start > 0L) {
                                                        offTimes[index] = elapsed
                                                        tracker.count = count + 1L
                                                    }
                                                }
                                            }
                                            // lastTime moves even when the slot was not changed,
                                            // so a later event earlier than this one triggers a
                                            // reset.
                                            tracker.lastTime = elapsed
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    tracker.busy = 0
                                }
                                val screenOnNow = screenEvent.state == "on"
                                val components = AppServices.INSTANCE
                                // The stored state defaults to false, so the first "on" after a
                                // fresh install is logged as a change, and a repeated state is
                                // logged only once.
                                val previous = AppServices.getStorageManager().getBoolean("k_scr_st", false)
                                AppServices.getStorageManager().put("k_scr_st", screenOnNow, false)
                                if (previous != screenOnNow) {
                                    Analytics.getInstance().log(AnalyticsEvent2.display_state_changed, screenEvent.state)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies entries into the value map while checking their types. Boxed scalars, String and
     * boxed arrays are stored by reference. Primitive arrays are copied into boxed arrays, and
     * null is stored as null. Any other type throws IllegalArgumentException mid-loop, leaving
     * earlier entries already stored. The map's iteration order decides which entries those are.
     */
    fun putAll(map: HashMap<*, *>) {
        for (entry in map.entries) {
            val key = entry.key as String
            val entryValue = entry.value
            val values = this.value as HashMap<String, Any?>
            if (entryValue == null) {
                values.put(key, null)
                continue
            }
            // The exact runtime class is compared, so a subclass or a type such as Short or
            // Character is not accepted.
            val c: Class<*> = entryValue.javaClass
            if (c != Boolean::class.javaObjectType && c != Byte::class.javaObjectType && c != Int::class.javaObjectType
                && c != Long::class.javaObjectType && c != Float::class.javaObjectType && c != Double::class.javaObjectType
                && c != String::class.java && c != Array<Boolean>::class.java && c != Array<Byte>::class.java
                && c != Array<Int>::class.java && c != Array<Long>::class.java && c != Array<Float>::class.java
                && c != Array<Double>::class.java && c != Array<String>::class.java
            ) {
                // primitive arrays are stored boxed
                if (c == BooleanArray::class.java) {
                    val zs = entryValue as BooleanArray
                    val tag = Logger.tagWithPrefix("Data")
                    val boxed = arrayOfNulls<Boolean>(zs.size)
                    for (i in zs.indices) {
                        boxed[i] = zs[i]
                    }
                    values.put(key, boxed)
                    continue
                }
                if (c == ByteArray::class.java) {
                    val bs = entryValue as ByteArray
                    val tag = Logger.tagWithPrefix("Data")
                    val boxed = arrayOfNulls<Byte>(bs.size)
                    for (i in bs.indices) {
                        boxed[i] = bs[i]
                    }
                    values.put(key, boxed)
                    continue
                }
                // For example, an IntArray [1, 2] is stored as a new boxed Int array [1, 2], so
                // later changes to the original array are not seen.
                if (c == IntArray::class.java) {
                    val ints = entryValue as IntArray
                    val tag = Logger.tagWithPrefix("Data")
                    val boxed = arrayOfNulls<Int>(ints.size)
                    for (i in ints.indices) {
                        boxed[i] = ints[i]
                    }
                    values.put(key, boxed)
                    continue
                }
                if (c == LongArray::class.java) {
                    val ls = entryValue as LongArray
                    val tag = Logger.tagWithPrefix("Data")
                    val boxed = arrayOfNulls<Long>(ls.size)
                    for (i in ls.indices) {
                        boxed[i] = ls[i]
                    }
                    values.put(key, boxed)
                    continue
                }
                if (c == FloatArray::class.java) {
                    val fs = entryValue as FloatArray
                    val tag = Logger.tagWithPrefix("Data")
                    val boxed = arrayOfNulls<Float>(fs.size)
                    for (i in fs.indices) {
                        boxed[i] = fs[i]
                    }
                    values.put(key, boxed)
                    continue
                }
                // Past the five checks above, only a DoubleArray can remain valid; a Short value,
                // for example, fails with "Key k has invalid type class java.lang.Short".
                if (c != DoubleArray::class.java) {
                    throw IllegalArgumentException("Key $key has invalid type $c")
                }
                val ds = entryValue as DoubleArray
                val tag = Logger.tagWithPrefix("Data")
                val boxed = arrayOfNulls<Double>(ds.size)
                for (i in ds.indices) {
                    boxed[i] = ds[i]
                }
                values.put(key, boxed)
                continue
            }
            // Accepted types are stored as the same object that was passed in, with no copy.
            values.put(key, entryValue)
        }
    }
}
