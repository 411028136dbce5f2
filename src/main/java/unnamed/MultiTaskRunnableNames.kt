package unnamed

// MultiTaskRunnable names some holders by names of their own; these join them to the classes that do that work, or
// declare what its kind 8 (the notify pass over a StateHolder's swapped lists) calls.

/** Kinds 3 and 4 reach the ImagePicker through a one-value holder: ValueWrapper. */
typealias ObjectHolder = ValueWrapper

/** An entry of the lists that kind 8 swaps and notifies. */
interface Notifiable

/** A Notifiable that kind 8 tells, in list order, once per pass. */
interface NotifiableBase : Notifiable {
    fun onNotify()
}

/** Kind 9 is a dialog fragment's posted dismiss: androidx DialogFragment. */
typealias DialogHost = androidx.fragment.app.DialogFragment

/** What a DialogFragment's dialog reports its dismiss to: the fragment's onDismiss, while it has a dialog. */
val androidx.fragment.app.DialogFragment.dismissListener: android.content.DialogInterface.OnDismissListener
    get() = android.content.DialogInterface.OnDismissListener {
        val shown = dialog
        if (shown != null) onDismiss(shown)
    }

/** Kind 19 is LiveData's post runnable; the value it posts to is a MutableLiveData (setValue is public there). */
typealias PostableValue = androidx.lifecycle.MutableLiveData<Any?>

/** The lock a LiveData's posted value is handed over under. */
val androidx.lifecycle.LiveData<*>.dataLock: Any
    get() = androidx.lifecycle.LiveDataBridge.getDataLock(this)

/** The value posted and not yet delivered (LiveDataBridge.notSet() when there is none). */
var androidx.lifecycle.LiveData<*>.pendingData: Any?
    get() = androidx.lifecycle.LiveDataBridge.getPendingData(this)
    set(value) = androidx.lifecycle.LiveDataBridge.setPendingData(this, value)

/** Kind 17 is Room's InvalidationTracker refresh. */
typealias TableChangeTracker = androidx.room.InvalidationTracker

/** Room's InvalidationTracker.ObserverWrapper, which Room keeps module-internal: held as Any, reached through RoomBridge. */
typealias ObserverWrapper = Any

val androidx.room.InvalidationTracker.database: androidx.room.RoomDatabase
    get() = androidx.room.RoomBridge.getDatabase(this)

/** Whether the tracker is set up on an open database (InvalidationTracker.ensureInitialization). */
fun androidx.room.InvalidationTracker.isReady(): Boolean = androidx.room.RoomBridge.ensureInitialization(this)

/** The statement that clears the invalidated flags, once the tracker is set up. */
val androidx.room.InvalidationTracker.cleanupStatement: androidx.sqlite.db.SupportSQLiteStatement?
    get() = androidx.room.RoomBridge.getCleanupStatement(this)

/** The observers and their wrappers, locked while they are told. */
val androidx.room.InvalidationTracker.observerMap: androidx.arch.core.internal.SafeIterableMap<Any, Any>
    get() = androidx.room.RoomBridge.getObserverMap(this)

/** Tells the observer which of its tables were invalidated. */
fun ObserverWrapper.notifyTableIds(tableIds: Set<Int>) {
    androidx.room.RoomBridge.notifyByTableInvalidStatus(this, tableIds)
}

/** The database's close lock pair (private in RoomDatabase): its read lock is held while the tracker refreshes. */
val androidx.room.RoomDatabase.readWriteLock: java.util.concurrent.locks.ReentrantReadWriteLock
    get() = LibraryFields.get(this, "readWriteLock") as java.util.concurrent.locks.ReentrantReadWriteLock

fun androidx.room.RoomDatabase.openHelper(): androidx.sqlite.db.SupportSQLiteOpenHelper = openHelper

fun androidx.sqlite.db.SupportSQLiteOpenHelper.writableDatabase(): androidx.sqlite.db.SupportSQLiteDatabase = writableDatabase

/** A query without bind arguments (the int is the default-argument mask of its Kotlin constructor). */
fun SimpleQuery(sql: String, defaultsMask: Int): androidx.sqlite.db.SimpleSQLiteQuery = androidx.sqlite.db.SimpleSQLiteQuery(sql)

/** Kind 6 is ComponentActivity's back-press fallback (the dispatcher's last resort when no callback handles it). */
typealias HostActivity = androidx.activity.ComponentActivity

/**
 * Runs Activity.onBackPressed on the activity past ComponentActivity's own override (which would go back to the
 * dispatcher): the library does it through its synthetic super-call accessor, reached through LibraryFields. What
 * onBackPressed throws is thrown on as it is, for the caller's checks of its message.
 */
fun callSuperOnBackPressed(activity: androidx.activity.ComponentActivity) {
    try {
        LibraryFields.call(androidx.activity.ComponentActivity::class.java, "access\$001", activity)
    } catch (e: IllegalStateException) {
        val thrown = (e.cause as? java.lang.reflect.InvocationTargetException)?.targetException
        if (thrown is RuntimeException) throw thrown
        if (thrown is Error) throw thrown
        throw e
    }
}

// Kind 11 is RecyclerView FastScroller's hide runnable (hide(500)). FastScroller is package-private, so the scroller
// is typed by its public superclass ItemDecoration; its mAnimationState and mShowHideAnimator are read and written
// through RecyclerViewBridge.
typealias ScrollbarFader = androidx.recyclerview.widget.RecyclerView.ItemDecoration

var ScrollbarFader.animationState: Int
    get() = androidx.recyclerview.widget.RecyclerViewBridge.animationState(this)
    set(value) = androidx.recyclerview.widget.RecyclerViewBridge.setAnimationState(this, value)

val ScrollbarFader.fadeAnimator: android.animation.ValueAnimator
    get() = androidx.recyclerview.widget.RecyclerViewBridge.showHideAnimator(this)

/**
 * Kind 7 is firebase-config's realtime stream start (ConfigRealtimeHttpClient.beginRealtimeHttpStream): the client is
 * the library's, its private members go through LibraryFields, the package-private backoff metadata through the bridge.
 */
typealias RealtimeStreamClient = com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

fun RealtimeStreamClient.canConnect(): Boolean = LibraryFields.call(this, "canMakeHttpStreamConnection") as Boolean

val RealtimeStreamClient.metadata: com.google.firebase.remoteconfig.internal.ConfigMetadataClient
    get() = LibraryFields.get(this, "metadataClient") as com.google.firebase.remoteconfig.internal.ConfigMetadataClient

val RealtimeStreamClient.installations: Any
    get() = LibraryFields.get(this, "firebaseInstallations")

val RealtimeStreamClient.executor: java.util.concurrent.ScheduledExecutorService
    get() = LibraryFields.get(this, "scheduledExecutorService") as java.util.concurrent.ScheduledExecutorService

fun RealtimeStreamClient.scheduleRetry() = retryHttpConnectionWhenBackoffEnds()

/** The realtime backoff metadata: a package-private class of firebase-config, held as Any. */
typealias RealtimeBackoff = Any

fun com.google.firebase.remoteconfig.internal.ConfigMetadataClient.backoffInfo(): RealtimeBackoff =
    com.google.firebase.remoteconfig.internal.RemoteConfigBridge.getRealtimeBackoffMetadata(this)

val RealtimeBackoff.backoffEndTime: java.util.Date
    get() = com.google.firebase.remoteconfig.internal.RemoteConfigBridge.getBackoffEndTime(this)

typealias InstallationsClient = com.google.firebase.installations.FirebaseInstallationsApi

fun InstallationsClient.fetchId() = id

/** The realtime connection asks for the installation token without forcing a refresh. */
fun InstallationsClient.fetchToken() = getToken(false)

/** Kind 26 is okhttp's TaskRunner loop (its runnable): the runner is okhttp's TaskRunner. */
typealias DiskCacheSettings = okhttp3.internal.concurrent.TaskRunner

fun DiskCacheSettings.awaitNextTask(): okhttp3.internal.concurrent.Task? = awaitTaskToRun()

val okhttp3.internal.concurrent.Task.queue: okhttp3.internal.concurrent.TaskQueue?
    get() = okhttp3.internal.concurrent.ConcurrentBridge.queue(this)

fun okhttp3.internal.concurrent.TaskRunner.Companion.runTask(runner: DiskCacheSettings, task: okhttp3.internal.concurrent.Task) {
    LibraryFields.call(runner, "runTask", task)
}

val okhttp3.internal.concurrent.TaskRunner.Backend.executor: Any
    get() = LibraryFields.get(this, "executor")

/** okhttp's task log lines; its private log is reached through the module-internal taskLog, which logs at FINE like it. */
object TaskLogging {
    fun log(task: okhttp3.internal.concurrent.Task, queue: okhttp3.internal.concurrent.TaskQueue, message: String) =
        okhttp3.internal.concurrent.ConcurrentBridge.log(task, queue, message)

    fun formatDuration(ns: Long): String = okhttp3.internal.concurrent.formatDuration(ns)
}

/** Kind 25 is StaggeredGridLayoutManager's gap check runnable: checkForGaps is its package-private one. */
fun androidx.recyclerview.widget.StaggeredGridLayoutManager.checkForGaps(): Boolean =
    androidx.recyclerview.widget.RecyclerViewBridge.checkForGaps(this)

/** Kind 27 clicks a TextInputLayout's end icon: `endLayout` is its (private) end layout, an EndCompoundLayout. */
val com.google.android.material.textfield.TextInputLayout.endLayout: android.widget.LinearLayout
    get() = LibraryFields.get(this, "endLayout") as android.widget.LinearLayout

/** The end layout's icon view (EndCompoundLayout.getEndIconView, package-private: through TextFieldBridge). */
val android.widget.LinearLayout.endIconView: com.google.android.material.internal.CheckableImageButton
    get() = com.google.android.material.textfield.TextFieldBridge.getEndIconView(this)

/** Kind 0 is firebase-perf's AppStartTrace start-from-background check: onCreateTime is its private one. */
val com.google.firebase.perf.metrics.AppStartTrace.onCreateTime: Any?
    get() = LibraryFields.get(this, "onCreateTime")

/** AppStartTrace's private isStartedFromBackground. */
var com.google.firebase.perf.metrics.AppStartTrace.isStartedFromBackground: Boolean
    get() = LibraryFields.get(this, "isStartedFromBackground") as Boolean
    set(value) = LibraryFields.set(this, "isStartedFromBackground", value)

/** Kind 1 is androidx AutoScrollHelper's scroll-animation step, here for a ListView (ListViewAutoScrollHelper). */
typealias ListAutoScroller = androidx.core.widget.ListViewAutoScrollHelper

var androidx.core.widget.AutoScrollHelper.isAnimating: Boolean
    get() = androidx.core.widget.AutoScrollBridge.isAnimating(this)
    set(value) = androidx.core.widget.AutoScrollBridge.setAnimating(this, value)

var androidx.core.widget.AutoScrollHelper.needsReset: Boolean
    get() = androidx.core.widget.AutoScrollBridge.needsReset(this)
    set(value) = androidx.core.widget.AutoScrollBridge.setNeedsReset(this, value)

var androidx.core.widget.AutoScrollHelper.needsCancel: Boolean
    get() = androidx.core.widget.AutoScrollBridge.needsCancel(this)
    set(value) = androidx.core.widget.AutoScrollBridge.setNeedsCancel(this, value)

val androidx.core.widget.AutoScrollHelper.targetView: android.view.View
    get() = androidx.core.widget.AutoScrollBridge.target(this)

val androidx.core.widget.AutoScrollHelper.scroller: AutoScrollRamp
    get() = AutoScrollRamp(androidx.core.widget.AutoScrollBridge.scroller(this))

fun androidx.core.widget.AutoScrollHelper.shouldAnimate(): Boolean = androidx.core.widget.AutoScrollBridge.shouldAnimate(this)

/** ListViewAutoScrollHelper's private target list. */
val androidx.core.widget.ListViewAutoScrollHelper.listView: android.widget.ListView
    get() = LibraryFields.get(this, "mTarget") as android.widget.ListView

/**
 * AutoScrollHelper's ClampedScroller (a package-private class) under the copy's names; its fields are private:
 * rampDownDuration is the effective ramp-down that isFinished reads, velocityY the target vertical velocity, valueAt
 * the private getValueAt.
 */
class AutoScrollRamp(val scroller: Any) {
    var startTime: Long
        get() = LibraryFields.get(scroller, "mStartTime") as Long
        set(value) = LibraryFields.set(scroller, "mStartTime", value)
    var stopTime: Long
        get() = LibraryFields.get(scroller, "mStopTime") as Long
        set(value) = LibraryFields.set(scroller, "mStopTime", value)
    var deltaTime: Long
        get() = LibraryFields.get(scroller, "mDeltaTime") as Long
        set(value) = LibraryFields.set(scroller, "mDeltaTime", value)
    var stopValue: Float
        get() = LibraryFields.get(scroller, "mStopValue") as Float
        set(value) = LibraryFields.set(scroller, "mStopValue", value)
    val rampDownDuration: Int
        get() = LibraryFields.get(scroller, "mEffectiveRampDown") as Int
    val velocityY: Float
        get() = LibraryFields.get(scroller, "mTargetVelocityY") as Float

    fun valueAt(currentTime: Long): Float = LibraryFields.call(scroller, "getValueAt", currentTime) as Float
}

/**
 * Kind 2 evicts a picture as Fresco's ImagePipeline.evictFromCache does: the memory caches by a CachePredicate, the
 * disk caches (private in ImagePipeline) by the encoded cache key of the same URI.
 */
val com.facebook.imagepipeline.core.ImagePipeline.bitmapCache: com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage>
    get() = bitmapMemoryCache

@Suppress("UNCHECKED_CAST")
val com.facebook.imagepipeline.core.ImagePipeline.encodedCache: com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.common.memory.PooledByteBuffer>
    get() = LibraryFields.get(this, "mEncodedMemoryCache") as com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.common.memory.PooledByteBuffer>

val com.facebook.imagepipeline.core.ImagePipeline.mainDiskCache: com.facebook.imagepipeline.cache.BufferedDiskCache
    get() = LibraryFields.get(this, "mMainBufferedDiskCache") as com.facebook.imagepipeline.cache.BufferedDiskCache

val com.facebook.imagepipeline.core.ImagePipeline.smallDiskCache: com.facebook.imagepipeline.cache.BufferedDiskCache
    get() = LibraryFields.get(this, "mSmallImageBufferedDiskCache") as com.facebook.imagepipeline.cache.BufferedDiskCache

/** The encoded-cache key of a URI, as the pipeline keys a plain request for it. */
fun com.facebook.imagepipeline.cache.CacheKeyFactory.encodedCacheKey(uri: android.net.Uri): com.facebook.cache.common.CacheKey =
    getEncodedCacheKey(com.facebook.imagepipeline.request.ImageRequest.fromUri(uri)!!, uri, null)

/** Kind 27 (the one its user makes) matches the cache keys that refer to the URI in target, as ImagePipeline's predicateForUri. */
class CachePredicate(val kind: Int, val target: Any?) : com.facebook.common.internal.Predicate<com.facebook.cache.common.CacheKey> {
    override fun apply(key: com.facebook.cache.common.CacheKey): Boolean = key.containsUri(target as android.net.Uri)
}

/**
 * Kind 10 is appcompat DropDownListView's ResolveHoverRunnable; DropDownListView is package-private, so it is held as
 * the ListView it is, and its package-level members go through ToolbarBridge.
 */
class DrawableStateView(val list: android.widget.ListView) {
    var pendingRunnable: Any?
        get() = androidx.appcompat.widget.ToolbarBridge.getResolveHoverRunnable(list)
        set(value) = if (value == null) androidx.appcompat.widget.ToolbarBridge.clearResolveHoverRunnable(list)
            else LibraryFields.set(list, "mResolveHoverRunnable", value)

    fun drawableStateChanged() = androidx.appcompat.widget.ToolbarBridge.drawableStateChanged(list)
}

/**
 * Kind 20 dismisses the trip e-mail export popup, as the popup's close button does (MultiClickListener's
 * EmailDialogState close): its holder is EmailDialogState.
 */
typealias PopupController = EmailDialogState

/**
 * Kind 16 is the cancel listener of SessionManager2.attachCompleter's future: CameraX's HandlerScheduledFuture, a
 * private class, held as the Runnable it is (as SessionManager2 holds it).
 */
typealias TimeoutTask = Runnable

/** HandlerScheduledFuture's private mCompleter, which the first caller claims with getAndSet(null). */
@Suppress("UNCHECKED_CAST")
val TimeoutTask.pendingRef: java.util.concurrent.atomic.AtomicReference<Any?>
    get() = LibraryFields.get(this, "mCompleter") as java.util.concurrent.atomic.AtomicReference<Any?>

// Kind 18 is camera-core ListFuture's own clean-up listener: once the combined future is done it drops the
// futures and the values it held. ListFuture is package-private, so the fields are set through ListFutureBridge.
typealias ListenableJob = com.google.common.util.concurrent.ListenableFuture<*>

/** ListFuture's pending futures (mFutures). */
var com.google.common.util.concurrent.ListenableFuture<*>.pendingResult: List<*>?
    get() = androidx.camera.core.impl.utils.futures.ListFutureBridge.getFutures(this)
    set(value) = androidx.camera.core.impl.utils.futures.ListFutureBridge.setFutures(this, value)

/** ListFuture's collected values (mValues). */
var com.google.common.util.concurrent.ListenableFuture<*>.pendingCallback: List<*>?
    get() = androidx.camera.core.impl.utils.futures.ListFutureBridge.getValues(this)
    set(value) = androidx.camera.core.impl.utils.futures.ListFutureBridge.setValues(this, value)

/** Kind 15's trip id starts with the signed-in account's id: the account store in use (AppGlobals.accountStore()). */
object Account {
    @JvmStatic
    val current: AccountStore
        get() = AppGlobals.accountStore()
}

/** The account's id, or null before sign-in. */
fun AccountStore.id(): String? = accountId()

/**
 * Kind 7's continuation is MultiCallback2, a raw Java Continuation: handed to a typed task it leaves Kotlin no result
 * type to infer, so it runs as an untyped continuation of the same task.
 */
@Suppress("UNCHECKED_CAST")
fun <T> com.google.android.gms.tasks.Task<T>.continueWith(
    executor: java.util.concurrent.Executor,
    continuation: com.google.android.gms.tasks.Continuation<*, *>
): com.google.android.gms.tasks.Task<Any?> =
    (this as com.google.android.gms.tasks.Task<Any?>).continueWith(executor, continuation as com.google.android.gms.tasks.Continuation<Any?, Any?>)
