/*
 * Serves many unrelated roles through three untyped slots (primaryField, secondaryField,
 * tertiaryField), whose meaning depends on which constructor or factory filled them: token cache
 * over a SecureStore, startup initializer registry, ViewModel lookup, debug-panel dispatcher,
 * layout and emoji helpers, disk-cache writer, analytics upload callback and several listener
 * callbacks. Each method casts the slots to the types its role expects, so calling it on an
 * instance built for another role fails at that cast. Shared state sits in the companion: the
 * lazily built token holder, the double-checked initializer and two locks. Token reads and writes
 * serialize on tokenLock. The private extensions at the end give short names to library internals
 * that the methods reach through LibraryFields and bridge objects.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiProcessorBridge
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.TableBridge
import androidx.core.graphics.PaintCompat
import android.graphics.Paint
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.startup.Initializer
import androidx.startup.StartupException
import androidx.viewbinding.ViewBindings

import com.privilia.bestdriver.app.receiver.NotificationActionReceiver
import com.privilia.core.driving.detection.geo.GWrapper
import com.privilia.core.driving.helpers.BaseTripData
import com.privilia.engineering_tools.simulator.playback.ManualActivity
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import com.privilia.intsdk.SdkCore
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.main_activity.MainActivity
import com.privilia.ui.activities.tools.ConfigMngr
import com.privilia.ui.activities.tools.ToolMapScreen
import com.privilia.utils.SurveyData
import com.privilia.utils.SurveyManager
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.CacheErrorLogger
import com.facebook.cache.common.WriterCallback
import com.facebook.cache.disk.DefaultDiskStorage
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import com.facebook.imagepipeline.memory.BucketMapBridge
import com.google.android.material.internal.StateListAnimator
import com.facebook.common.file.FileUtils
import com.facebook.common.internal.CountingOutputStream
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManagerBridge
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzlh
import com.google.android.material.internal.StateListAnimatorBridge
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.targatelematics.targadrive.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.inject.Provider

import kotlinx.coroutines.Dispatchers

import kotlin.reflect.KClass

import org.json.JSONException
import org.json.JSONObject

/**
 * Each overridden callback reads the slots in the layout its constructor gave them; onClose does
 * nothing, and every other override casts at least one slot.
 */
class SessionManager2 : SheetCallbacks, FutureCallback<Any?>, OnCompleteListener<Any?>, Provider<Any>, CallbackToFutureAdapter.Resolver<Any>, CommandListener {
    /**
     * The same argument position lands in a different slot depending on the constructor overload,
     * so the mapping each constructor uses decides which methods can work on the instance.
     */
    @JvmField var secondaryField: Any? = null
    @JvmField var primaryField: Any? = null
    @JvmField var tertiaryField: Any? = null

    /**
     * Maps first to primaryField, second to tertiaryField and third to secondaryField; an instance
     * for onComplete built here would take the timeout future first, the Rpc second and the id
     * third.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        primaryField = first
        tertiaryField = second
        secondaryField = third
    }

    /**
     * The flag only selects this overload and is otherwise unused; first goes to tertiaryField,
     * second to secondaryField, third to primaryField. bind() uses it, so the root LinearLayout
     * ends up in tertiaryField (returned by target), the ImageView in secondaryField and the
     * TextView in primaryField.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean) {
        tertiaryField = first
        secondaryField = second
        primaryField = third
    }

    /**
     * Same layout as the first constructor except that the string takes secondaryField: first to
     * primaryField, second to tertiaryField, text to secondaryField.
     */
    constructor(first: Any?, second: Any?, text: String?) {
        primaryField = first
        secondaryField = text
        tertiaryField = second
    }

    /**
     * Codes 4, 8 and 14 build small helpers; every other code, including the 0 that getInstance
     * passes, builds the token holder with a SecureStore in tertiaryField and both token caches
     * empty.
     */
    constructor(type: Int) {
        when (type) {
            4 -> tertiaryField = SparseArray<Any>()
            8 -> {
                // checkLicense sets this flag to true before sending its request, so a later call
                // on the same instance sees true and sends nothing.
                tertiaryField = AtomicBoolean(false)
                primaryField = SdkState.SDK_STATE_ENABLED
            }
            14 -> {
                tertiaryField = ArrayList<Any>()
                secondaryField = null
                // addState attaches this listener to every animator whose tuple it adds to the
                // list in tertiaryField.
                primaryField = LibraryFields.get(StateListAnimator(), "animationListener")
            }
            else -> {
                secondaryField = null
                primaryField = null
                val preferences = AppServices.getStorageManager()
                val keyFactory = ParserFactory(20)
                val store = SecureStore()
                // Each key store or cipher failure is only logged. The store is still put in
                // tertiaryField with whatever fields were set before the throw; a failing
                // Cipher.getInstance, for example, leaves state unset while listener, holder and
                // store are filled.
                try {
                    store.listener = preferences
                    store.holder = keyFactory
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    store.store = keyStore
                    // An AndroidKeyStore instance has to be loaded, here with a null parameter,
                    // before its entries can be read or written.
                    keyStore.load(null)
                    store.state = Cipher.getInstance("AES/GCM/NoPadding")
                } catch (e: IOException) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, e.message)
                } catch (e: NoSuchAlgorithmException) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, e.message)
                } catch (e: KeyStoreException) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, e.message)
                } catch (e: NoSuchPaddingException) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, e.message)
                } catch (e: CertificateException) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, e.message)
                }
                tertiaryField = store
            }
        }
    }

    /**
     * The layout getViewModel reads: the store goes to tertiaryField, the factory to
     * secondaryField and the default extras to primaryField.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        tertiaryField = store
        secondaryField = factory
        primaryField = extras
    }

    /**
     * Leaves every slot null; getAppInitializer fills all three right after construction.
     */
    constructor()

    /**
     * The third slot under the name MainActivity reads it by (the token holder's SecureStore).
     */
    var target: Any?
        get() = tertiaryField
        set(value) {
            tertiaryField = value
        }

    companion object {
        @JvmField var instance: SessionManager2? = null

        /**
         * Volatile so that the unlocked first check in getAppInitializer sees an instance whose
         * slots were fully assigned by the thread that built it.
         */
        @Volatile
        @JvmField var appInitializer: SessionManager2? = null

        /**
         * Both locks belong to the companion, so token reads and writes on any two holders
         * serialize on the same monitor.
         */
        @JvmField val tokenLock = Any()
        @JvmField val initializerLock = Any()

        /**
         * Builds the item binding from a view that must contain img_item and txt_item; a missing
         * child throws NullPointerException naming its resource.
         */
        @JvmStatic
        fun bind(view: View): SessionManager2 {
            // id always names the view being looked up, so the exception reports the first one
            // missing: with the image present and the text absent it names txt_item.
            var id = R.id.img_item
            val image = ViewBindings.findChildViewById<View>(view, R.id.img_item) as ImageView?
            if (image != null) {
                id = R.id.txt_item
                val text = ViewBindings.findChildViewById<View>(view, R.id.txt_item) as TextView?
                if (text != null) {
                    // The root is cast to LinearLayout; a root of another type throws
                    // ClassCastException here instead of the missing-view exception.
                    return SessionManager2(view as LinearLayout, image, text, false)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Deletes a whole EmojiSpan as one unit when the cursor is collapsed and touches it from
         * the side the key deletes toward, or sits inside it. For a span over 3..5, backspace at
         * 5, forward delete at 3 or either key at 4 removes 3..5 and returns true; backspace at 3
         * returns false and leaves normal deletion to the caller.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // A key pressed with any modifier skips the span handling and returns false.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // A range selection, or no selection at all (-1), is left to the default key handling.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd)
                            // Only the first span that matches is deleted, and the method returns
                            // at once.
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Sums this app's received and sent bytes from time 0 to endTime for the given network
         * type; the debug panel passes 0 for the figures it labels mobile and 1 for those it
         * labels wifi. Returns null without READ_PHONE_STATE or when any step throws, including
         * the !! on a null subscription list.
         */
        @JvmStatic
        fun queryDataUsage(activity: Activity, networkType: Int, endTime: Long): DataUsage? {
            val usage = DataUsage(2)
            try {
                val statsManager = activity.getSystemService(NetworkStatsManager::class.java)!!
                val manager = activity.getSystemService("phone") as TelephonyManager
                // Any result other than granted returns null before a subscription is read.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != 0) {
                    return null
                }
                val subscriptions = SubscriptionManager.from(activity).activeSubscriptionInfoList!!
                // The first active subscription is used; with none, the subscriber id is null.
                // Where Android withholds the subscriber id, null asks for all mobile networks.
                val subscriberId = if (!subscriptions.isEmpty()) try {
                    manager.createForSubscriptionId(subscriptions[0].subscriptionId).subscriberId
                } catch (e: SecurityException) {
                    null
                } else null
                // The uid from this ApplicationInfo is compared with each bucket's uid below.
                val applicationInfo = activity.packageManager.getApplicationInfo(activity.packageName, 0)
                // querySummary returns per-uid buckets; the stats object holds resources until
                // closed, which the finally block does even when a bucket read throws.
                val stats = statsManager.querySummary(networkType, subscriberId, 0L, endTime)
                try {
                    do {
                        val bucket = NetworkStats.Bucket()
                        stats.getNextBucket(bucket)
                        // Only buckets for this app's uid with state 1 are taken. Each match is
                        // added to the counts.
                        if (bucket.uid == applicationInfo.uid && bucket.state == 1) {
                            usage.rxBytes += bucket.rxBytes
                            usage.txBytes += bucket.txBytes
                        }
                    } while (stats.hasNextBucket())
                } finally {
                    stats.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return usage
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): SessionManager2 {
            // Type 0 falls to the else branch of the Int constructor, so the singleton is the
            // token holder.
            if (instance == null) {
                instance = SessionManager2(0)
            }
            return instance!!
        }

        /** The token holder (getInstance's), which clearAppData empties. */
        @JvmStatic
        fun getDefaultInstance(): SessionManager2 = getInstance()

        @JvmStatic
        fun getAppInitializer(context: Context): SessionManager2 {
            // Double-checked: the first test skips the lock once the instance exists, the second
            // stops two threads that both saw null from each building a registry.
            if (appInitializer == null) {
                synchronized(initializerLock) {
                    if (appInitializer == null) {
                        val initializer = SessionManager2()
                        // The application context is kept rather than the caller's, so this
                        // long-lived singleton holds no Activity; doInitialize passes it to every
                        // create().
                        initializer.primaryField = context.applicationContext
                        // secondaryField collects the discovered Initializer classes across calls,
                        // and tertiaryField maps each built class to its create() result.
                        initializer.secondaryField = HashSet<Class<*>>()
                        initializer.tertiaryField = HashMap<Class<*>, Any?>()
                        appInitializer = initializer
                    }
                }
            }
            return appInitializer!!
        }

        // Moves a token kept under an older key into the current store
        @JvmStatic
        fun readStoredToken(): String? {
            // The older key is checked first and wins when both are present. Each hit removes its
            // key, so a second call finds nothing and returns null; getAccessToken saves what this
            // returns under the encrypted key.
            if ((AppServices.permissionHelper.target as StorageManager).getString("pf_j_a_t_ke", null) != null) {
                val token = (AppServices.permissionHelper.target as StorageManager).getString("pf_j_a_t_ke", null)
                AppServices.getStorageManager().remove("pf_j_a_t_ke")
                return token
            }
            val preferences = AppServices.getStorageManager()
            val holder = preferences
            // contains tells a missing key apart from one that is present, so only a stored entry
            // is read and removed.
            if ((holder.prefs as SharedPreferences).contains("security_token")) {
                val token = AppServices.getStorageManager().readString("security_token")
                AppServices.getStorageManager().remove("security_token")
                return token
            }
            return null
        }
    }

    /**
     * Only the first entry's canRequest() decides for the whole list; when it is true, every
     * entry's type goes both into the flow's pending permissions and into deniedPermissions. The
     * owner is told about the change either way, and an empty list throws at first().
     */
    override fun onAccept() {
        val items = tertiaryField as List<PermissionEntity>
        val granted = (items.first() as PermissionEntity).canRequest()
        val owner = secondaryField as LocationPermissionFlow
        if (granted) {
            val value = owner.stateLazy.value as PermissionsFlow
            value.pendingPermissions.addAll(items.map { it.type })
            val collected = owner.deniedPermissions
            collected.addAll(items.map { it.type })
        }
        owner.onPermissionStateChanged()
    }

    /**
     * A null or empty token is not stored; it is only logged and the cached and encrypted values
     * stay unchanged. Otherwise the cache in primaryField and the encrypted copy under
     * sc_refresh_token_key are written inside tokenLock, so a getRefreshToken call cannot run
     * between the two writes.
     */
    fun saveRefreshToken(token: String?) {
        synchronized(tokenLock) {
            if (!TextUtils.isEmpty(token)) {
                primaryField = token
                (tertiaryField as SecureStore).encrypt("sc_refresh_token_key", token)
            } else {
                Analytics.getInstance().log(AnalyticsEvent2.develop, "try saving invalid refresh tkn")
            }
        }
    }

    /**
     * Shows a test dialog on the panel's host activity: true gives a multi-choice list of three
     * entries, false a single confirmation. Nothing is shown when the panel has no host activity.
     */
    fun showCarDialog(multiple: Boolean) {
        val callback = DialogCallback(22)
        val panel = secondaryField as DebugPanel
        if (multiple) {
            val activity = panel.hostActivity()
            if (activity != null) {
                ChoiceDialog(activity, callback).showMulti("Mazda somethin 345", arrayOf("Car One", "Car Two", "Car Three"), true)
            }
        } else {
            val activity = panel.hostActivity()
            if (activity != null) {
                SecureStore(activity, callback, 2).showConfirmation("Mazda somethin 345", "Car One", true)
            }
        }
    }

    /**
     * The width and height are set with the minimum sizes at 0. The saved values are then put
     * back, with a negative value stored as 0 (-5 becomes 0). The pass must be set before layout().
     */
    fun resizeAndSolve(container: ConstraintWidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // ConstraintWidget raises a width or height set below its minimum up to that minimum, so
        // the minimums are cleared first to let the exact sizes be applied, then restored.
        container.minWidth = 0
        container.minHeight = 0
        container.width = width
        container.height = height
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // The solver runs on the root held in primaryField, which need not be the container passed
        // in.
        val root = primaryField as ConstraintWidgetContainer
        root.setPass(optimizationLevel)
        root.layout()
    }

    /**
     * The list is cleared first so repeated calls do not accumulate. A widget is kept when either
     * dimension behaviour is MATCH_CONSTRAINT.
     */
    fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        val widgets = tertiaryField as ArrayList<ConstraintWidget>
        widgets.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children.get(index)
            // Index 0 of mListDimensionBehaviors is the horizontal behaviour and index 1 the
            // vertical one, so a widget stretched on either axis is kept.
            val behaviors = widget.mListDimensionBehaviors
            val horizontal = behaviors[0]
            val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviors[1] == matchConstraint) {
                widgets.add(widget)
            }
        }
        // invalidateGraph makes the container rebuild its dependency graph on the next measure,
        // after the list has been refilled.
        container.invalidateGraph()
    }

    /**
     * Writes the file in tertiaryField through the callback and checks the result: the stream
     * counts bytes, is flushed and closed, and the file's length must then equal the count. A
     * callback writing 100 bytes to a file that ends up 90 bytes long throws
     * incompleteFileException(100, 90). A file that cannot be opened rethrows its
     * FileNotFoundException; an exception from the callback closes the stream and skips the length
     * check.
     */
    @Throws(IOException::class)
    fun writeFile(callback: WriterCallback) {
        val file = tertiaryField as File
        val stream: FileOutputStream
        try {
            stream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            val storage = primaryField as DefaultDiskStorage
            val errorLogger = storage.cacheErrorLogger
            val category = CacheErrorLogger.CacheErrorCategory.READ_DECODE
            val tag = LibraryFields.get(DefaultDiskStorage::class.java, "TAG")
            throw e
        }
        val written = try {
            val counting = CountingOutputStream(stream)
            callback.write(counting)
            counting.flush()
            counting.count
        } finally {
            stream.close()
        }
        if (file.length() != written) {
            throw incompleteFileException(written, file.length())
        }
    }

    /**
     * Pairs the state specs with the animator and attaches the shared listener from primaryField,
     * then appends the pair to tertiaryField's list, keeping the order in which states were added.
     */
    fun addState(specs: IntArray, animator: ValueAnimator) {
        val tuple = StateListAnimatorBridge.newTuple(specs, animator)
        animator.addListener(primaryField as Animator.AnimatorListener)
        (tertiaryField as ArrayList<Any>).add(tuple)
    }

    override fun onClose() {}

    /**
     * Clears the exporter's owner once the future succeeds; onFailure clears it as well.
     */
    override fun onSuccess(result: Any?) {
        (primaryField as TripDataExporter).owner = null
    }

    /**
     * Renames the temporary file in tertiaryField to the content file for the resource id in
     * secondaryField, stamps it with the time read before the rename and wraps it as a resource. A
     * failed rename rethrows its RenameException, and the time is only set when the file exists
     * afterwards.
     */
    fun moveToFinalLocation(): FileBinaryResource {
        val storage = primaryField as DefaultDiskStorage
        val now = System.currentTimeMillis()
        val file = storage.contentFileFor(secondaryField as String)
        try {
            FileUtils.rename(tertiaryField as File, file)
        } catch (e: FileUtils.RenameException) {
            val cause = e.cause
            val category = when {
                cause == null -> CacheErrorLogger.CacheErrorCategory.READ_DECODE
                cause is FileUtils.ParentDirNotFoundException -> CacheErrorLogger.CacheErrorCategory.READ_DECODE
                cause is FileNotFoundException -> CacheErrorLogger.CacheErrorCategory.READ_DECODE
                else -> CacheErrorLogger.CacheErrorCategory.READ_DECODE
            }
            val tag = LibraryFields.get(DefaultDiskStorage::class.java, "TAG")
            val errorLogger = storage.cacheErrorLogger
            throw e
        }
        if (file.exists()) {
            file.setLastModified(now)
        }
        return FileBinaryResource.create(file)
    }

    /**
     * Handles an upload response. On a failure status or an IOException it marks the sent batch
     * for retry and calls D(); on success it removes the batch from upload_queue where that path
     * is on, logs, and either starts another upload for the same app or calls D(). The finally
     * block sets i0 to false and calls B() on every path, including the early return.
     */
    fun g(name: String?, status: Int, error: IOException?, response: ByteArray?, headers: Map<*, *>?) {
        val scheduler = primaryField as zzlh
        // Both checks run before any state is touched: b().u() requires the worker thread and a0()
        // checks the upload state through MeasurementBridge.
        scheduler.b().u()
        scheduler.a0()
        val appId = secondaryField as String
        val batch = tertiaryField as MeasurementBatch?
        try {
            // Only 200 and 204 without an error count as success: status 500 fails, and status 200
            // with an IOException also fails.
            if (status != 200 && status != 204 || error != null) {
                scheduler.g().c0.f(appId, status, "Network upload failed. Will retry later. appId, status")
                if (batch != null) {
                    val storage = scheduler.D
                    v(storage)
                    // batch.s is the row id of the sent batch, which P marks for another attempt.
                    storage.P(batch.s)
                }
                scheduler.D()
            } else {
                if (batch != null) {
                    val storage = scheduler.D
                    v(storage)
                    val rowId = batch.s
                    storage.u()
                    storage.y()
                    UploadQueueSupport.isServed()
                    if ((storage.s as zzgd).U.H(null, UploadQueueFlags.uploadQueue)) {
                        val database = storage.B()
                        val args = arrayOf(rowId.toString())
                        try {
                            // Exactly one row is expected; any other count is logged as a warning,
                            // while an SQLiteException is logged as an error and rethrown, which
                            // still runs the finally block.
                            if (database.delete("upload_queue", "rowid=?", args) != 1) {
                                storage.g().X.h("Deleted fewer rows from upload_queue than expected")
                            }
                        } catch (e: SQLiteException) {
                            storage.g().U.g(e, "Failed to delete a MeasurementBatch in a upload_queue table")
                            throw e
                        }
                    }
                }
                scheduler.g().c0.f(appId, status, "Successfully uploaded batch from upload queue. appId, status")
                if (scheduler.O().H(null, UploadQueueFlags.uploadQueue)) {
                    val network = scheduler.s
                    v(network)
                    if (network.k0()) {
                        val storage = scheduler.D
                        v(storage)
                        // When rows for this app remain, P starts another upload and the return
                        // skips D(); the finally block still runs.
                        if (storage.C0(appId)) {
                            scheduler.P(appId)
                            return
                        }
                    }
                }
                scheduler.D()
            }
        } finally {
            scheduler.i0 = false
            scheduler.B()
        }
    }

    /**
     * Each call asks all three providers again: the context from tertiaryField, the name from
     * secondaryField and the version from primaryField, and builds a new schema manager from them.
     */
    override fun get(): Any {
        val context = (tertiaryField as Provider<*>).get() as Context
        val name = (secondaryField as Provider<*>).get() as String
        val version = (primaryField as Provider<*>).get() as Int
        return SchemaManagerBridge.newSchemaManager(version, context, name)
    }

    /**
     * Only metadata entries whose value equals the androidx_startup string count, and the key is
     * taken as a class name. Classes not assignable to Initializer are skipped silently. A name that cannot
     * be loaded becomes a StartupException. Null metadata does nothing.
     */
    fun discoverAndInitialize(metadata: Bundle?) {
        val startup = (primaryField as Context).getString(R.string.androidx_startup)
        if (metadata != null) {
            try {
                // The in-progress set is new for each call, so cycle detection covers one
                // discovery pass.
                val initializing = HashSet<Class<*>>()
                // The discovered set lives in secondaryField and keeps classes from earlier calls,
                // so a later call runs them through doInitialize again, which then returns their
                // cached results.
                val discovered = secondaryField as HashSet<Class<*>>
                for (key in metadata.keySet()) {
                    if (startup == metadata.getString(key, null)) {
                        // All keys are resolved before any initializer runs, so one matching key
                        // that names no loadable class throws before a single create() of this
                        // call.
                        val component = Class.forName(key)
                        if (Initializer::class.java.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /**
     * The pending entry is removed under rpc.pendingCallbacks' lock before the timeout is cancelled.
     * cancel(false) leaves a running timeout task uninterrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        val rpc = tertiaryField as Rpc
        val id = secondaryField as String
        val timeout = primaryField as ScheduledFuture<*>
        synchronized(rpc.pendingCallbacks) {
            rpc.pendingCallbacks.remove(id)
        }
        timeout.cancel(false)
    }

    /**
     * Depth-first: every dependency's create() runs before this component's create(), and each
     * class is built at most once. Results are cached by key presence, so a null result is also reused and
     * never rebuilt.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val tracing = androidx.tracing.Trace.isEnabled()
        try {
            if (tracing) {
                Trace.beginSection(component.simpleName)
            }
            if (initializing.contains(component)) {
                // For A depending on B and B on A: doInitialize(A) marks A, the nested call for B
                // finds A still marked and throws here; B's catch wraps that in a StartupException
                // and A's catch wraps it again.
                throw IllegalStateException("Cannot initialize " + component.name + ". Cycle detected.")
            }
            val initialized = tertiaryField as HashMap<Class<*>, Any?>
            val result: Any? = if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    // Each Initializer needs a public no-argument constructor; a missing or
                    // throwing constructor surfaces as StartupException.
                    val initializer = component.getDeclaredConstructor().newInstance() as Initializer<*>
                    val dependencies = initializer.dependencies() as List<Class<*>>
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            // A dependency already in the map is skipped, so a dependency shared
                            // by several components is created once.
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    val value = initializer.create(primaryField as Context)
                    // A component leaves the in-progress set only after create() succeeded. When it
                    // throws, the component stays marked for the rest of this pass.
                    initializing.remove(component)
                    initialized[component] = value
                    value
                } catch (e: Throwable) {
                    throw StartupException(e)
                }
            } else {
                initialized[component]
            }
            return result
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Clears the exporter's owner, then removes each capture callback listed in tertiaryField from
     * the camera held in secondaryField and empties the list.
     */
    override fun onFailure(error: Throwable) {
        (primaryField as TripDataExporter).owner = null
        val pending = tertiaryField as MutableList<Any?>
        if (!pending.isEmpty()) {
            for (item in pending) {
                (secondaryField as CameraInfoInternal).k(item)
            }
            pending.clear()
        }
    }

    /**
     * Runs only while the flag in tertiaryField is false, as the Int constructor with 8 leaves it.
     * The flag is set before the request is built, so later calls do nothing even when the request
     * fails. The listener is kept in secondaryField, and the body with the package name and
     * license hash is posted to sdk/connect with no extra headers.
     */
    fun checkLicense(context: Context, listener: LicenseListener) {
        val started = tertiaryField as AtomicBoolean
        if (!started.get()) {
            started.set(true)
            secondaryField = listener
            val api = ApiResponseParser(AppServices.getNetworkManager().getClient(RequestType2.JSON_NO_AUTH), 1)
            val packageName = context.packageName
            val licenseHash = SdkCore.getInstance().licenseHash
            val callback = CallbackBridge(this, 19, context)
            val body = JSONObject()
            try {
                body.put("bundle", packageName)
                body.put("licence_hash", licenseHash)
            } catch (e: JSONException) {
                // A JSONException is only printed; the body is still sent with whatever fields
                // were put before it.
                e.printStackTrace()
            }
            val json = body.toString()
            val responseHandler = DebugPanel(25, callback)
            val headers = HashMap<String, String>()
            ApiClient.post(api.client, "sdk/connect", headers, json, "LicenseCheckApi", api, responseHandler)
        }
    }

    /**
     * Runs the debug-panel action with the given code, reading the context from tertiaryField and
     * the panel from secondaryField; primaryField lazily holds the sheet launcher for code 39.
     * Codes with no branch, such as 4 and 7, do nothing.
     */
    override fun runDebugAction(action: Int, argument: Any?) {
        val registry = GeofenceManager.getInstance()
        // Boxed zero that codes 36 and 37 store under their keys.
        val zero: Int? = 0
        val context = tertiaryField as Context
        val panel = secondaryField as DebugPanel
        when (action) {
            -1 -> {
                val locale = Locale.getDefault()
                val content = NotificationTexts.forProblem(context, locale, ComplianceProblem.NO_PROBLEM)
                panel.print("Title = " + content.title + "  Text = " + content.text, false)
            }
            0 -> {
                panel.print("Start flush process...", false)
                val logger = Analytics.getInstance()
                logger.handler.post(LoggerTask(9, logger))
            }
            // Any failure to open this screen is swallowed without a message.
            1 -> try {
                val intent = Intent(context, ConfigMngr::class.java)
                intent.flags = 268435456
                context.startActivity(intent)
            } catch (e: ClassNotFoundException) {
            } catch (e: Exception) {
            }
            2 -> try {
                val intent = Intent(context, ToolMapScreen::class.java)
                intent.flags = 268435456
                context.startActivity(intent)
            } catch (e: ClassNotFoundException) {
            }
            3 -> try {
                val intent = Intent(context, SimulatorActivity::class.java)
                intent.flags = 268435456
                context.startActivity(intent)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            5 -> {
                // GEO is the default: null, "GEO" or any other string keeps it, and only an exact
                // "TRANS", "BT" or "SIM" picks another reason; "bt" in lower case stays GEO.
                var reason = TripState2.GEO
                if (argument != null && argument != "GEO") {
                    if (argument == "TRANS") {
                        reason = TripState2.TRANSITION
                    } else if (argument == "BT") {
                        reason = TripState2.BT
                    } else if (argument == "SIM") {
                        reason = TripState2.SIMULATION
                    }
                }
                panel.print("Start speed check (By Force)... reason = " + reason, false)
                SecureStore.getInstance().startTripRecorder(reason, null, context)
            }
            6 -> try {
                val intent = Intent(context, ManualActivity::class.java)
                intent.flags = 268435456
                context.startActivity(intent)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            8 -> DebugTools.trigger()
            9 -> panel.print("uid:" + AppServices.getUserData().getUserId(), true)
            10 -> {
                panel.print("Request List of Files..", true)
                val files = AppServices.getFileSystemManager().listFileNames(StorageFolder.GEN_CONTENT)
                // A null or empty list prints folder is empty; a null name inside a non-empty list
                // throws at the !! below.
                if (files != null && files.size != 0) {
                    for (name in files) {
                        panel.print(name!!, true)
                    }
                } else {
                    panel.print("folder is empty", true)
                }
            }
            11 -> {
                panel.print("BT event list:", true)
                val btJson = Gson().toJson(ObservableBase.loadBtColEvents())
                panel.print(btJson, true)
                panel.print("Wifi event list:", true)
                val wifiJson = Gson().toJson(FileUtil.loadWifiCollectionEvents())
                panel.print(wifiJson, true)
            }
            12 -> {
                // Ids are joined with a trailing comma, so ids a and b print as "Reg GEO: a,b,".
                val geofences = registry.getActiveGeofences() as ArrayList<GWrapper>
                val builder = StringBuilder()
                for (wrapper in geofences) {
                    builder.append(wrapper.getId())
                    builder.append(",")
                }
                panel.print("Reg GEO: " + builder, true)
            }
            13 -> panel.print("License Hash: " + SdkCore.getInstance().licenseHash, true)
            14 -> {
                val json = JsonFormatter.format(
                    ComplianceReport.build(
                        SdkAccess.complianceChecker().settingChecks(),
                        SdkAccess.complianceChecker().permissionChecks()))
                panel.print(json, true)
                try {
                    // The report is printed twice, raw and then indented four spaces per level;
                    // text that is not a JSON object only prints a stack trace for the second
                    // form.
                    panel.print(JSONObject(json).toString(4), true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            15 -> {
                val settings = SdkAccess.complianceChecker().settingChecks()
                val permissions = SdkAccess.complianceChecker().permissionChecks()
                panel.print("Compliance Permissions:", true)
                val permissionIterator = permissions.iterator()
                while (true) {
                    val hasNext = permissionIterator.hasNext()
                    // state is reset to OK on each pass before the check, so one failed entry does
                    // not mark the next one.
                    var state = "OK"
                    if (!hasNext) {
                        break
                    }
                    val check: CheckResult = permissionIterator.next() as PermissionCheck
                    val name = (check.type as PermissionType).name
                    if (check.failed) {
                        state = "FAILED"
                    }
                    panel.print(name + " = " + state, true)
                }
                panel.print("\n", true)
                panel.print("Compliance Settings:", true)
                val settingIterator = settings.iterator()
                while (settingIterator.hasNext()) {
                    val check: CheckResult = settingIterator.next() as SettingCheck
                    panel.print((check.type as SettingType).name + " = " + (if (check.failed) "FAILED" else "OK"), true)
                }
                panel.print("App Lock state = " + Services.compliance().settings().appLockState().getVal(), true)
            }
            16 -> {
                val activity = panel.hostActivity()
                if (activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == 0) {
                    // Shown only with READ_PHONE_STATE granted. Either figure may be null, and its
                    // section is then left out, though the WIFI header is written regardless.
                    val mobile = queryDataUsage(activity, 0, System.currentTimeMillis())
                    val wifi = queryDataUsage(activity, 1, System.currentTimeMillis())
                    val builder = StringBuilder("WIFI:\n Transmit: ")
                    if (wifi != null) {
                        // Bytes become KB by dividing by 1024, and above 1000 KB the value is
                        // shown in MB: 2,097,152 bytes gives 2048 KB and prints 2.00MB, 512,000
                        // bytes prints 500.00KB, and 1010 KB prints 0.99MB.
                        val sent = wifi.txBytes / 1024.0f
                        if (sent > 1000.0f) {
                            builder.append(String.format("%.2f", sent / 1024.0f) + "MB")
                        } else {
                            builder.append(String.format("%.2f", sent) + "KB")
                        }
                        builder.append("\n Recieve: ")
                        val received = wifi.rxBytes / 1024.0f
                        if (received > 1000.0f) {
                            builder.append(String.format("%.2f", received / 1024.0f) + "MB")
                        } else {
                            builder.append(String.format("%.2f", received) + "KB")
                        }
                    }
                    if (mobile != null) {
                        builder.append("\n\n3G Mobile:\n Transmit: ")
                        val sent = mobile.txBytes / 1024.0f
                        if (sent > 1000.0f) {
                            builder.append(String.format("%.2f", sent / 1024.0f))
                            builder.append("MB")
                        } else {
                            builder.append(String.format("%.2f", sent))
                            builder.append("KB")
                        }
                        builder.append("\n Recieve: ")
                        val received = mobile.rxBytes / 1024.0f
                        if (received > 1000.0f) {
                            builder.append(String.format("%.2f", received / 1024.0f))
                            builder.append("MB")
                        } else {
                            builder.append(String.format("%.2f", received))
                            builder.append("KB")
                        }
                    }
                    val dialog = AlertDialog.Builder(activity)
                    dialog.setTitle("Application Mobile Data Stats")
                    dialog.setMessage(builder.toString())
                    dialog.show()
                }
            }
            17 -> {
                panel.print("Start SPL (Speed limits) update...", false)
                AppUtils3.enqueueReplace(0)
            }
            18 -> {
                panel.print("Start trip updates..", false)
                AppUtils3.enqueueWithStatus(ReplaceMode.HARD_REPLACE, 0)
            }
            19 -> {
                panel.print("Start info collector..", false)
                AppUtils3.enqueueWork(ReplaceMode.HARD_REPLACE)
            }
            20 -> {
                panel.print("Start Enpoint request...", false)
                WorkScheduler.scheduleEndpointRequest(true)
            }
            21 -> {
                panel.print("Request stats update...", false)
                AppUtils3.enqueueKeep()
            }
            22 -> {
                panel.print("Request wifi sync events...", false)
                AppUtils3.enqueueDataCheck(ReplaceMode.HARD_REPLACE)
            }
            23 -> {
                panel.print("Request bt sync events...", false)
                AppUtils3.enqueueDataSync(ReplaceMode.HARD_REPLACE)
            }
            24 -> {
                panel.print("Request FORCE file upload", false)
                AppUtils3.enqueueRefresh(ReplaceMode.HARD_REPLACE)
            }
            25 -> {
                val activity = panel.hostActivity()
                if (activity != null) {
                    // The update needs fine or coarse location; the warning is printed only when
                    // both are missing.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                        && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        panel.print("Location permission NOT Enabled!!!", false)
                    } else {
                        panel.print("GeoFence update requested...", false)
                        panel.print("Fetching current location...", false)
                        // The last known location is delivered on the main thread to a listener
                        // that wraps a dispatcher built on this instance.
                        val locationTask = LocationServices.getFusedLocationProviderClient(activity).lastLocation
                        val handler = CallbackDispatcher(2, this)
                        val listener = TaskCallback(17, handler)
                        locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
                    }
                }
            }
            26 -> {
                panel.print("Update tail geofence...", false)
                val location = DrvLocation(82.262184, 86.87197, 0)
                val lat = location.lat
                val lon = location.lon
                val locations = ArrayList(ObservableBase.singletonList2(DrvLocation(lat, lon)) as Collection<DrvLocation>)
                val batches = ArrayList(ObservableBase.singletonList2(DispatchEntry(105, locations)) as Collection<*>)
                registry.createGeofences(ChargingState.ENGINEERING.getName(), batches)
            }
            27 -> FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenHandler(3, this))
            28 -> {
                val builder = StringBuilder()
                val facade = SdkAccess.sdk().facade()
                // An empty list stands for a missing facade or a null trip store, and then "no
                // trips yet" is printed.
                val trips: List<*> = run {
                    if (facade != null) {
                        val traceEnabled = ApiTrace.enabled
                        val args = arrayOf<Any?>(null)
                        val store = facade.tripStore
                        ValidationUtils.trackMethod("getTripHistory", store, *args)
                        if (store != null) {
                            return@run TripStore.getTrips()
                        }
                    }
                    ArrayList<Any>()
                }
                if (trips.isEmpty()) {
                    builder.append("no trips yet")
                } else {
                    for (trip in trips as List<TripRecord>) {
                        builder.append("trip start:")
                        builder.append(DateUtils.formatTimestamp((trip as BaseTripData).startTime, "dd-MM-yy HH:mm:ss"))
                        builder.append("\n")
                    }
                }
                panel.print(builder.toString(), true)
            }
            29 -> {
                panel.print("Simulate close driver, with 5 sec delay", false)
                val simulator = SessionSimulator()
                // The simulation runs on the main looper 5000 ms after the action.
                Handler(Looper.getMainLooper()).postDelayed(SimulationTask(simulator, 0), 5000L)
            }
            30 -> {
                panel.print("Simulate corrupt token shows expired session with notification, with 5 sec delay", false)
                val simulator = SessionSimulator()
                Handler(Looper.getMainLooper()).postDelayed(SimulationTask(simulator, 1), 5000L)
            }
            31 -> {
                panel.print("Request SDK simulate crash...", false)
                val detector = SdkCore.getInstance().crashDetector
                val traceEnabled = ApiTrace.enabled
                ValidationUtils.trackMethod("getCrashDetector", detector, null)
                val args = arrayOfNulls<Any>(3)
                // The simulated point is stamped 120000 ms, two minutes, in the past, and its
                // replay is posted for 4000 ms later.
                val time = System.currentTimeMillis() - 120000
                val point = CrashPoint(32.0853, 34.78177, time)
                args[0] = point
                val status = DetectionStatus.DETECTED
                args[1] = status
                val severity = CrashSeverity.MEDIUM
                args[2] = severity
                ValidationUtils.trackMethod("simulateCrash", null, *args)
                Handler(Looper.getMainLooper()).postDelayed(CrashReplay(detector, point, status, severity), 4000L)
                Analytics.getInstance().log(AnalyticsEvent2.cd_generic_event, "Simulation")
            }
            32 -> {
                panel.print("Request dump connected devices (For later server sync) takes 10+ seconds", false)
                DeviceDump.dump(context, AppServices.getLazyList(), DumpState.idle, DumpStep.start, null)
            }
            33 -> {
                val json = AppServices.getGson().toJson(ArrayList<Any>())
                // Overwrites the stored BT event list with an empty JSON array.
                AppServices.getStorageManager().put("pref_bt_col_events", json, false)
            }
            34 -> {
                val activity = panel.hostActivity()
                activity?.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            }
            // Opens the overlay permission screen for this package only while the permission is
            // missing; the result returns to the host activity with request code 98.
            35 -> if (!Settings.canDrawOverlays(context)) {
                val uri = Uri.parse("package:" + context.packageName)
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri)
                val activity = panel.hostActivity()
                activity?.startActivityForResult(intent, 98)
            }
            36 -> (AppServices.permissionHelper.target as StorageManager).put("app_pn_lck_state_key", zero, false)
            37 -> (AppServices.permissionHelper.target as StorageManager).put("app_pn_ats_state_key", zero, false)
            38 -> NotificationDebug.show()
            39 -> {
                // The launcher is built once from the host activity, which must be a
                // FragmentActivity, and reused by later calls.
                if (primaryField as SheetLauncher? == null) {
                    val activity = panel.hostActivity() as Context
                    val hostActivity = panel.hostActivity() as FragmentActivity
                    val fragmentManager = hostActivity.supportFragmentManager
                    primaryField = SheetLauncher(activity, fragmentManager)
                }
                val launcher = primaryField as SheetLauncher?
                launcher?.show(PanelBottomSheet(22))
            }
            40 -> {
                val data = Gson().fromJson(
                    "{\"id\":\"some test id\",\"title\":\"Cool Survey\",\"body\":\"Best survey in the world\",\"yes_button_caption\":\"Ou Yea\",\"yes_button_caption\":\"Ou Yea\",\"no_button_caption\":\"Heeell NO\",\"no_button_caption\":\"Heeell NO\",\"survey_url\":\"http://some.url\",\"min_delay_minutes\":\"10\",\"max_num_displays\":\"5\",\"expiration_date\":\"12345678\"}",
                    SurveyData::class.java)
                SurveyManager.showSurvey(panel.hostActivity(), data, true)
            }
            41 -> {
                val activity = panel.hostActivity()
                if (activity != null) {
                    InfoDialogs.show(activity, "Check Your Progress",
                        "Your estimated Roadway renewal discount has been updated!")
                }
            }
            42 -> panel.print("Charging state = " + BatteryUtils.getChargingState(context), true)
            43 -> {
                val appContext = AppServices.getAppContext()
                val openIntent = Intent(appContext, MainActivity::class.java)
                openIntent.action = "user_notif_action_open_ma_app"
                openIntent.flags = 335544320
                openIntent.putExtra("notif_extra_id", 90)
                val openPending = PendingIntent.getActivity(appContext, 0, openIntent, 335544320)
                val swipeIntent = Intent(appContext, NotificationActionReceiver::class.java)
                swipeIntent.action = "usr_notif_action_swipe_out"
                swipeIntent.putExtra("notif_extra_id", 90)
                val swipePending = PendingIntent.getBroadcast(appContext, 0, swipeIntent, 201326592)
                AppUtils2.showNotificationFromResources(appContext, 90, R.string.complience_generic_notification_title,
                    R.string.complience_generic_notification_text, null, null, null, openPending, swipePending)
            }
            44 -> showCarDialog(false)
            45 -> showCarDialog(true)
            46 -> CameraPhotoHelper.launchAsync(ScopeFactory.createScope(Dispatchers.IO), null, NotificationJob(2, null), 3)
            47 -> {
                Toast.makeText(context, "go to background to receive notification in 3 seconds...", 1).show()
                CameraPhotoHelper.launchAsync(ScopeFactory.createScope(Dispatchers.IO), null, DelayedNotificationJob(2, null), 3)
            }
            48 -> panel.print("Is Rooted = " + CommonUtils.isRooted(), true)
            49 -> {
                val activity = panel.hostActivity()
                if (activity != null) {
                    UiUtils.showMessage(activity, "A new Campaign has started!!")
                }
            }
            50 -> {
                val host: Context? = panel.hostActivity()
                if (host != null) {
                    // The alarm is set 5000 ms ahead and opens MainActivity with the campaign
                    // extras when it fires.
                    val triggerAt = System.currentTimeMillis() + 5000
                    val intent = Intent(host, MainActivity::class.java)
                    intent.action = "user_notif_action_open_ma_app"
                    intent.putExtra("notif_campaign", true)
                    intent.putExtra("notif_campaign_msg", "A new Campaign will start!!")
                    val pending = PendingIntent.getActivity(host, 776, intent, 201326592)
                    (host.getSystemService("alarm") as AlarmManager).set(1, triggerAt, pending)
                }
            }
            51 -> {
                panel.print("Simulate corrupt token shows expired session with notification, with 5 sec delay", false)
                val simulator = SessionSimulator()
                Handler(Looper.getMainLooper()).postDelayed(SimulationTask(simulator, 2), 5000L)
            }
            else -> {}
        }
    }

    /** The cached access token (getAccessToken's first slot), which clearAppData drops. */
    var accessToken: String?
        @JvmName("cachedAccessToken") get() = secondaryField as String?
        @JvmName("cacheAccessToken") set(value) { secondaryField = value }

    /** The cached refresh token (getRefreshToken's first slot). */
    var refreshToken: String?
        @JvmName("cachedRefreshToken") get() = primaryField as String?
        @JvmName("cacheRefreshToken") set(value) { primaryField = value }

    /** Where SecureStore keeps the encrypted tokens under their keys: the app's storage. */
    val tokenStorage: StorageManager
        get() = AppServices.getStorageManager()

    /**
     * Three-step lookup inside tokenLock: the cached value, then the copy decrypted from
     * sc_access_token_key, then readStoredToken for an older key, whose result is cached and saved
     * encrypted. With nothing stored anywhere it returns whatever decrypt gave, which may be null
     * or empty.
     */
    fun getAccessToken(): String? {
        synchronized(tokenLock) {
            if (TextUtils.isEmpty(secondaryField as String?)) {
                val stored = (tertiaryField as SecureStore).decrypt("sc_access_token_key")
                secondaryField = stored
                if (TextUtils.isEmpty(stored)) {
                    val legacy = readStoredToken()
                    if (!TextUtils.isEmpty(legacy)) {
                        secondaryField = legacy
                        // saveAccessToken takes tokenLock again; JVM monitors are reentrant, so
                        // the nested lock does not block this thread.
                        saveAccessToken(legacy)
                    }
                }
            }
            return secondaryField as String?
        }
    }

    /**
     * Logs the user's exit choice, then finishes the Activity held in primaryField.
     */
    override fun onDismiss() {
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "exit_app")
        (primaryField as Activity).finish()
    }

    /**
     * Unlike getAccessToken there is no fallback to an older key; while the result stays empty,
     * every call decrypts again.
     */
    fun getRefreshToken(): String? {
        synchronized(tokenLock) {
            if (TextUtils.isEmpty(primaryField as String?)) {
                primaryField = (tertiaryField as SecureStore).decrypt("sc_refresh_token_key")
            }
            return primaryField as String?
        }
    }

    /**
     * An existing model under key is reused when it is an instance of modelClass. OnRequeryFactory
     * factories are then told about the reuse through onRequery(existing). Otherwise a new model is
     * built with a copy of the default extras that also carries the key under VIEW_MODEL_KEY.
     */
    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        val store = tertiaryField as ViewModelStore
        val viewModels = store
        // A missing key gives null, which isInstance rejects, so a new model is built and stored.
        val existing = viewModels[key]
        val matches = modelClass.isInstance(existing)
        val factory = secondaryField as ViewModelProvider.Factory
        if (matches) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(existing!!)
            }
            return existing as ViewModel
        }
        val extras = MutableCreationExtras(primaryField as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        // Older factories only implement the simpler create methods
        val viewModel: ViewModel = try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
        // The model previously stored under key is cleared by the store only after the new one is
        // in the map.
        viewModels.put(key, viewModel)
        return viewModel
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        // The listener takes the completer out with getAndSet(null) and removes the runnable from
        // the handler only when a completer was still there, so a second cancellation does
        // nothing.
        val cancelListener = Runnable { if ((primaryField as BR).i.getAndSet(null) != null) (tertiaryField as Handler).removeCallbacks(primaryField as BR) }
        val executor = CameraXExecutors.directExecutor()
        val cancellationFuture = completer
        cancellationFuture.addCancellationListener(cancelListener, executor)
        (primaryField as BR).i.set(completer)
        // The returned string only labels the future in its description.
        return "HandlerScheduledFuture-" + (secondaryField as Callable<*>).toString()
    }

    /**
     * Tests at most once per emoji whether the font draws it and caches the answer in the low two
     * bits of the rasterizer's cache: 0 untested, 1 no glyph, 2 glyph present, with the bit of
     * value 4 kept. It returns true when the font has the glyph; once the bits are set, later
     * calls return without the Paint test.
     */
    fun shouldSkipEmoji(sequence: CharSequence, start: Int, end: Int, metadata: TypefaceEmojiRasterizer): Boolean {
        if ((metadata.c and 3) == 0) {
            val glyphChecker = primaryField as oE
            val item = metadata.c()
            val offset = item.a(8)
            if (offset != 0) {
                (item.E as ByteBuffer).getShort(offset + item.i)
            }
            val checker = glyphChecker as My
            // A per-thread builder is reused and cleared, so callers on different threads never
            // share its text.
            val cache = LibraryFields.get(Class.forName("androidx.emoji2.text.DefaultGlyphChecker"), "sStringBuilder") as ThreadLocal<StringBuilder?>
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            // Copies the chars from start up to, but not including, end.
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = checker.a
            val text = builder.toString()
            val sdk = Build.VERSION.SDK_INT
            // PaintCompat.hasGlyph asks the checker's text paint whether the font can draw the
            // copied string.
            val hasGlyph = PaintCompat.hasGlyph(paint, text)
            val flags = metadata.c and 4
            metadata.c = if (hasGlyph) flags or 2 else flags or 1
        }
        return (metadata.c and 3) == 2
    }

    /**
     * Fills the shared Measure, lets the measurer set results and copies them back into the widget.
     * measureStrategy is reset to 0 afterwards so the next call starts clean. The return value is
     * whatever the measurer left in measuredNeedsSolverPass.
     */
    fun measureWidget(strategy: Int, measurer: BasicMeasure.Measurer, widget: ConstraintWidget): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val horizontal = behaviors[0]
        val measure = secondaryField as BasicMeasure.Measure
        measure.horizontalBehavior = horizontal
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalMatch = measure.horizontalBehavior == matchConstraint
        val verticalMatch = measure.verticalBehavior == matchConstraint
        // For a horizontal MATCH_CONSTRAINT widget with ratio 1.5 and default 4, the measurer sees
        // FIXED with the current width; with ratio 0 it still sees MATCH_CONSTRAINT.
        val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val matchDefaults = widget.mResolvedMatchConstraintDefault
        // With a dimension ratio above 0 and a resolved match-constraint default of 4, that axis is
        // passed to the measurer as FIXED instead of MATCH_CONSTRAINT.
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.width = measure.measuredWidth
        widget.height = measure.measuredHeight
        widget.setHasBaseline(measure.measuredHasBaseline)
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Walks the text from start to end through the emoji metadata trie one code point at a time
     * and passes each completed match to callback.handleEmoji, until maxEmojiCount matches are
     * handled or handleEmoji returns false. With processAll false, matches the font can already
     * draw are skipped and not counted. Returns callback.getResult(); start must be a valid index,
     * since its code point is read before the loop checks the range.
     */
    fun processEmojiText(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: Any): Any? {
        val state = EmojiProcessorBridge.newProcessorSm(EmojiProcessorBridge.getRootNode(secondaryField as MetadataRepo), false, null)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var addedCount = 0
        var keepGoing = true
        var currentStart = index
        while (index < end && addedCount < maxEmojiCount && keepGoing) {
            val children = LibraryFields.get(LibraryFields.get(state, "mCurrentNode"), "mChildren") as SparseArray<*>?
            val node: Any? = if (children == null) null else children.get(codePoint)
            // 1: no emoji here, 2: inside a possible emoji, 3: emoji found
            val action: Int
            // Outside a match, a code point with a child starts one at depth 1; inside a match, a
            // child moves the node down and increases the depth.
            if (LibraryFields.get(state, "mState") != 2) {
                if (node == null) {
                    LibraryFields.call(state, "reset")
                    action = 1
                } else {
                    LibraryFields.set(state, "mState", 2)
                    LibraryFields.set(state, "mCurrentNode", node)
                    LibraryFields.set(state, "mCurrentDepth", 1)
                    action = 2
                }
            } else if (node != null) {
                LibraryFields.set(state, "mCurrentNode", node)
                LibraryFields.set(state, "mCurrentDepth", LibraryFields.get(state, "mCurrentDepth") as Int + 1)
                action = 2
            } else if (codePoint == 65038) {
                LibraryFields.call(state, "reset")
                action = 1
            } else if (codePoint != 65039) {
                val current = LibraryFields.get(state, "mCurrentNode")
                if (EmojiProcessorBridge.getData(current) != null) {
                    if (LibraryFields.get(state, "mCurrentDepth") == 1) {
                        if (!(LibraryFields.call(state, "shouldUseEmojiPresentationStyleForSingleCodepoint") as Boolean)) {
                            LibraryFields.call(state, "reset")
                            action = 1
                        } else {
                            LibraryFields.set(state, "mFlushNode", LibraryFields.get(state, "mCurrentNode"))
                            LibraryFields.call(state, "reset")
                            action = 3
                        }
                    } else {
                        LibraryFields.set(state, "mFlushNode", current)
                        LibraryFields.call(state, "reset")
                        action = 3
                    }
                } else {
                    LibraryFields.call(state, "reset")
                    action = 1
                }
            } else {
                action = 2
            }
            LibraryFields.set(state, "mLastCodepoint", codePoint)
            if (action != 1) {
                if (action == 2) {
                    // An advance moves index past the code point but leaves currentStart alone, so
                    // the match keeps growing from its first code point.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // A flush covers currentStart up to index; index is not moved, so the code point
                // that ended the match is read again from the reset state on the next pass.
                val flushed = EmojiProcessorBridge.getData(LibraryFields.get(state, "mFlushNode"))
                if (processAll || !shouldSkipEmoji(sequence, currentStart, index, flushed)) {
                    keepGoing = LibraryFields.call(callback, "handleEmoji", sequence, currentStart, index, flushed) as Boolean
                    addedCount++
                }
            } else {
                // A dropped match restarts one code point after where it began, not at index: for
                // code points P Q R where P Q is a prefix and R breaks it, the next pass starts at
                // Q.
                index = Character.charCount(Character.codePointAt(sequence, currentStart)) + currentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
            }
            currentStart = index
        }
        val last = EmojiProcessorBridge.getData(LibraryFields.get(state, "mCurrentNode"))
        // A match still open at end is flushed when its node has data, its depth is above 1 or it
        // may stand alone, and both limits still allow it; this last match is not added to
        // addedCount.
        if (LibraryFields.get(state, "mState") == 2 && last != null && (LibraryFields.get(state, "mCurrentDepth") as Int > 1 || LibraryFields.call(state, "shouldUseEmojiPresentationStyleForSingleCodepoint") as Boolean) && addedCount < maxEmojiCount && keepGoing
            && (processAll || !shouldSkipEmoji(sequence, currentStart, index, last))) {
            LibraryFields.call(callback, "handleEmoji", sequence, currentStart, index, last)
        }
        return LibraryFields.call(callback, "getResult")
    }

    /**
     * Unlinks the node from a doubly linked list whose a is the previous entry and d the next, and
     * clears its own links. secondaryField moves to next and primaryField to previous when the
     * node is that end: for X, Y, Z with secondaryField X and primaryField Z, removing X makes Y
     * the secondaryField, and removing Z then makes Y both ends.
     */
    @Synchronized
    fun removeNode(node: Qf) {
        val previous = node.a
        val next = node.d
        if (previous != null) {
            previous.d = next
        }
        if (next != null) {
            next.a = previous
        }
        node.a = null
        node.d = null
        if (node === secondaryField as Qf?) {
            secondaryField = next
        }
        if (node === primaryField as Qf?) {
            primaryField = previous
        }
    }

    /**
     * Same as saveRefreshToken for the access token: empty input is only logged, otherwise the
     * cache in secondaryField and the encrypted copy under sc_access_token_key are written inside
     * tokenLock.
     */
    fun saveAccessToken(token: String?) {
        synchronized(tokenLock) {
            if (!TextUtils.isEmpty(token)) {
                secondaryField = token
                (tertiaryField as SecureStore).encrypt("sc_access_token_key", token)
            } else {
                Analytics.getInstance().log(AnalyticsEvent2.develop, "try saving invalid tkn")
            }
        }
    }
}

/** removeNode's entry (Fresco's package-private BucketMap.LinkedEntry), held as Any. */
private typealias Qf = Any

/** attachCompleter's future (CameraX's package-private HandlerScheduledFuture), held as the Runnable it is. */
private typealias BR = Runnable

/** BucketMap.LinkedEntry's links (package-private in Fresco) for removeNode, which holds the entry as Any (Qf). */
private var Qf.a: Qf?
    get() = BucketMapBridge.prev(this)
    set(value) = BucketMapBridge.setPrev(this, value)

private var Qf.d: Qf?
    get() = BucketMapBridge.next(this)
    set(value) = BucketMapBridge.setNext(this, value)

/** sj.k: the camera's removeSessionCaptureCallback, for each capture callback the preview stream flow added (onFailure). */
private fun CameraInfoInternal.k(callback: Any?) = removeSessionCaptureCallback(callback as CameraCaptureCallback)

/** The glyph checker (oE) and emoji2's package-private DefaultGlyphChecker (My), held as the GlyphChecker it is. */
private typealias oE = EmojiCompat.GlyphChecker
private typealias My = EmojiCompat.GlyphChecker

/** DefaultGlyphChecker's private mTextPaint. */
private val My.a: Paint
    get() = LibraryFields.get(this, "mTextPaint") as Paint

/** TypefaceEmojiRasterizer's private mCache (the glyph test cached in the low bits) and its private getMetadataItem. */
private var TypefaceEmojiRasterizer.c: Int
    get() = LibraryFields.get(this, "mCache") as Int
    set(value) = LibraryFields.set(this, "mCache", value)

private fun TypefaceEmojiRasterizer.c(): MetadataItem = LibraryFields.call(this, "getMetadataItem") as MetadataItem

/** The flatbuffer table's __offset, its buffer and its position (bb_pos), protected in emoji2's Table. */
private fun MetadataItem.a(vtableOffset: Int): Int = TableBridge.offset(this, vtableOffset)

private val MetadataItem.E: java.nio.ByteBuffer
    get() = byteBuffer

private val MetadataItem.i: Int
    get() = TableBridge.position(this)

/** HandlerScheduledFuture.mCompleter of the future attachCompleter serves (BR; the class is private in CameraX). */
@Suppress("UNCHECKED_CAST")
private val BR.i: java.util.concurrent.atomic.AtomicReference<Any?>
    get() = LibraryFields.get(this, "mCompleter") as java.util.concurrent.atomic.AtomicReference<Any?>

/*
 * The upload callback g(...) on play-services-measurement 21.3.0: zzlh is its upload service, D its database
 * (zzak, through MeasurementStorage), g() its logger (zzet) with c0 = verbose, X = warn and U = error. The upload
 * queue of newer versions has no flag in 21.3.0 (UploadQueueFlags.uploadQueue is null, so its branches stay off, as
 * UploadQueueSupport.isServed() says).
 */
private val MeasurementBatch.s: Long
    get() = rowId

/** v(x): the service's initialised check (zzal), handing x back. */
private fun v(component: Any?): Any? =
    LibraryFields.call(zzlh::class.java, "zzal",
        if (component is MeasurementStorage) component.store else component)

private object UploadQueueSupport {
    /** Whether the served version knows the upload queue: it does not. */
    fun isServed(): Boolean = false
}

private object UploadQueueFlags {
    /** The upload-queue flag; none in 21.3.0. */
    val uploadQueue: com.google.android.gms.measurement.internal.zzef? = null
}

/**
 * Wraps the measurement store object; each member except C0 forwards to MeasurementBridge, and C0
 * counts rows through B(). The wrapper keeps no state beyond the store.
 */
private class MeasurementStorage(@JvmField val store: Any) {
    fun P(rowId: Long) = com.google.android.gms.measurement.internal.MeasurementBridge.markForRetry(store, rowId)
    fun u() = com.google.android.gms.measurement.internal.MeasurementBridge.checkStorageOnWorkerThread(store)
    fun y() = com.google.android.gms.measurement.internal.MeasurementBridge.checkStorageInitialized(store)
    val s: Any
        get() = com.google.android.gms.measurement.internal.MeasurementBridge.scion(store)
    fun B(): android.database.sqlite.SQLiteDatabase = com.google.android.gms.measurement.internal.MeasurementBridge.database(store)
    fun g(): com.google.android.gms.measurement.internal.zzet = com.google.android.gms.measurement.internal.MeasurementBridge.logger(store)

    /** Whether more uploads are queued for the app. */
    fun C0(appId: String): Boolean =
        android.database.DatabaseUtils.queryNumEntries(B(), "upload_queue", "app_id=?", arrayOf(appId)) > 0
}

private fun zzlh.b(): com.google.android.gms.measurement.internal.zzga = zzaB()
private fun com.google.android.gms.measurement.internal.zzga.u() =
    com.google.android.gms.measurement.internal.MeasurementBridge.checkOnWorkerThread(this)
private fun zzlh.a0() = com.google.android.gms.measurement.internal.MeasurementBridge.checkUploadState(this)
private fun zzlh.g(): com.google.android.gms.measurement.internal.zzet = zzaA()
private fun zzlh.O(): com.google.android.gms.measurement.internal.zzag = zzg()
/**
 * Builds a new MeasurementStorage around the zze field on every read.
 */
private val zzlh.D: MeasurementStorage
    get() = MeasurementStorage(LibraryFields.get(this, "zze"))
/**
 * Runs zzag on the service; g calls it after a failed upload and when it starts no follow-up
 * upload.
 */
private fun zzlh.D() {
    LibraryFields.call(this, "zzag")
}
private val zzlh.s: com.google.android.gms.measurement.internal.zzez
    get() = LibraryFields.get(this, "zzd") as com.google.android.gms.measurement.internal.zzez
private fun com.google.android.gms.measurement.internal.zzez.k0(): Boolean = zza()
/**
 * appId is accepted but not passed on; startUpload receives only the service.
 */
private fun zzlh.P(appId: String) = com.google.android.gms.measurement.internal.MeasurementBridge.startUpload(this)
/**
 * Backed by the zzu field; g sets it to false in its finally block.
 */
private var zzlh.i0: Boolean
    get() = LibraryFields.get(this, "zzu") as Boolean
    set(value) = LibraryFields.set(this, "zzu", value)
private fun zzlh.B() {
    LibraryFields.call(this, "zzae")
}
private val com.google.android.gms.measurement.internal.zzet.c0: com.google.android.gms.measurement.internal.zzer
    get() = zzj()
private val com.google.android.gms.measurement.internal.zzet.X: com.google.android.gms.measurement.internal.zzer
    get() = zzk()
private val com.google.android.gms.measurement.internal.zzet.U: com.google.android.gms.measurement.internal.zzer
    get() = zzd()
/**
 * Arguments are reordered for zzc: the message first, then the two values.
 */
private fun com.google.android.gms.measurement.internal.zzer.f(first: Any?, second: Any?, message: String) = zzc(message, first, second)
private fun com.google.android.gms.measurement.internal.zzer.h(message: String) = zza(message)
private fun com.google.android.gms.measurement.internal.zzer.g(error: Throwable, message: String) = zzb(message, error)
private val zzgd.U: com.google.android.gms.measurement.internal.zzag
    get() = zzf()
/**
 * A null flag short-circuits to false, so zzs is only called with a real flag.
 */
private fun com.google.android.gms.measurement.internal.zzag.H(appId: String?, flag: com.google.android.gms.measurement.internal.zzef?): Boolean =
    flag != null && zzs(appId, flag)

/** A trip of the trip history (TripStore.getTrips), under the name the debug panel reads it by. */
private typealias TripRecord = BaseTripData
