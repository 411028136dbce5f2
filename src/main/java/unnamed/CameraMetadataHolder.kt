/*
 * Gathers many unrelated roles in one class, chosen by the constructor used and the kind code it
 * stores: a wake lock registry, an int array of positions with keyed items that can be shifted,
 * progress bar drawable wrapping, batched upload URL requests and file uploads, a cached Gservices
 * lookup, scripted state changes, a photo-source dialog, a camera2 CaptureResult adapter for
 * CameraX, future callbacks, a response-body converter and a current-location request. The two
 * untyped fields payload and extra hold whatever each role needs. Every method casts them to the
 * shape its constructor put there and throws if called on an instance built for another role.
 * onSuccess, onFailure and toString branch on kind directly. The wake lock methods share one map
 * guarded by the instance monitor, the map's own monitor and the companion LOCK, and both acquire
 * paths expire stale locks before creating new ones.
 */
package unnamed

import androidx.camera.view.ViewBridge
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.CameraCaptureMetaData.AeMode
import androidx.camera.core.impl.CameraCaptureMetaData.AeState as AutoExposureState
import androidx.camera.core.impl.CameraCaptureMetaData.AfMode as AutoFocusMode
import androidx.camera.core.impl.CameraCaptureMetaData.AfState as AutoFocusState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbMode
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState as AutoWhiteBalanceState
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState as FlashStatus
import androidx.camera.core.impl.CameraCaptureResult as CaptureResultInfo
import androidx.camera.core.impl.TagBundle as CaptureTags
import androidx.camera.core.impl.utils.ExifData.Builder as ExifDataBuilder
import androidx.camera.core.impl.utils.ExifData.WhiteBalanceMode
import androidx.core.graphics.Insets as InsetsBound
import androidx.core.graphics.drawable.WrappedDrawable as TintedDrawableWrapper
import androidx.core.graphics.drawable.WrappedDrawable as WrappingDrawable
import com.google.android.gms.common.Feature as ApiFeature
import com.google.android.gms.common.internal.ICancelToken as CancelToken
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.CancellationToken
import okhttp3.MediaType as MediaContentType
import okhttp3.ResponseBody as HttpResponseBody
import kotlinx.serialization.StringFormat as TextFormat
import unnamed.AnalyticsEvent2 as AnalyticsEventType
import unnamed.LocationManagerServiceProxy as LocationServiceProxy
import com.google.android.gms.internal.location.LocationBridge
import unnamed.RemoteProxy as BinderProxyBase

import androidx.fragment.app.Fragment

import com.google.android.gms.common.internal.Preconditions

import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.hardware.camera2.CaptureResult
import android.net.ConnectivityManager
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.PowerManager
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Surface
import android.widget.ProgressBar

import com.privilia.core.driving.TripRecorderService
import com.privilia.core.fileupload.FileUrlRequestItem
import unnamed.GservicesQueryException as zzhx
import com.google.android.gms.location.LocationRequest
import com.targatelematics.targadrive.R

import java.io.File
import java.io.InputStream
import java.nio.BufferUnderflowException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject
import com.google.common.util.concurrent.FutureCallback

/**
 * Implements several callback interfaces at once, so the same object can be handed to dialogs,
 * futures, camera pipelines, converters and location clients. Only the interface that matches the
 * instance's role works, because each method reads payload and extra as one fixed type.
 */
class CameraMetadataHolder : DialogItemListener, CaptureResultInfo, FutureCallback<Any?>, ResponseConverter, RemoteCall,
    ConfirmListener {

    /**
     * Role code fixed at construction; onSuccess, onFailure and toString branch on it, while other
     * methods rely only on the shapes of payload and extra. Codes not listed in the single-Int
     * constructor, such as 0 from getInstance, get a synchronized map.
     */
    @JvmField
    val kind: Int

    /**
     * Main role data, and some methods replace it: ensureCapacity swaps in a larger IntArray, so
     * the gap methods re-read it after growing instead of keeping the old reference.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Secondary role data. wrapDrawable and getOrCreateWakeLock fill it lazily on first use,
     * uploadFiles overwrites it with a fresh counter on each run, and resetArray sets it to null.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Stores all three values directly; the delegating constructors route through here with fixed
     * kind codes.
     */
    constructor(kind: Int, payload: Any?, extra: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Leaves payload and extra null, so insertGap and removeGap return early until ensureCapacity
     * creates the array.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same as the four-argument form, with extra and payload given in the opposite order.
     */
    constructor(extra: Any?, kind: Int, payload: Any?) : this(kind, payload, extra, false)

    /**
     * Kind 1 keeps the bar for applyIndeterminateStyle; extra starts null and later holds the
     * first bitmap that wrapDrawable meets.
     */
    constructor(progressBar: ProgressBar) : this(1, progressBar, null as Any?, false)

    /**
     * Kind 2 keeps the source in payload and the header text in extra.
     */
    constructor(header: String, source: FlagSource, options: FlagOptions) : this(2, null, null, false) {
        payload = source
        extra = header
    }

    /**
     * Kind 17 keeps the row in extra and leaves payload null.
     */
    constructor(um: GoalRow) : this(17, null, um, false)

    /**
     * Kind 10: onSuccess runs the result through the transform kept in extra and completes the
     * completer kept in payload, and onFailure passes errors straight to that completer.
     */
    constructor(s: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>) : this(10, null, null, false) {
        extra = CoroutineFailureHandler.defaultTransform
        payload = s
    }

    /**
     * Builds empty containers by code. 11 gets two SparseIntArrays, 12 a buffer and a map, 18 the
     * cancel flag read by the upload loops, and 23 two TreeMaps of scripts that runScripts runs in
     * ascending key order. Every other code, including 0 from getInstance, gets a synchronized map
     * that serves as the wake lock registry.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                payload = SparseIntArray()
                extra = SparseIntArray()
            }
            12 -> {
                payload = EventBuffer<Any?>()
                extra = HashMap<Any?, Any?>()
            }
            18 -> payload = AtomicBoolean(false)
            23 -> {
                payload = TreeMap<Int, Script>()
                extra = TreeMap<Int, Script>()
            }
            else -> payload = Collections.synchronizedMap(HashMap<Any?, Any?>())
        }
    }

    /**
     * Kind 15 requires a non-null owner, whose simple class name heads toString, and starts an
     * empty list of name=value strings that appendParam fills.
     */
    constructor(o: Any?) : this(15, null, o, false) {
        Preconditions.checkNotNull(o)
        payload = java.util.ArrayList<String>()
    }

    /**
     * Kind 5 publishes a CLOSED state with no error at once, so observers of extra see a value
     * before any camera event arrives.
     */
    constructor(s: CameraInfoSource) {
        kind = 5
        payload = s
        val cameraState: LiveValue = EventBuffer()
        extra = cameraState
        cameraState.setValue(CameraStatusEvent(CameraStatus.CLOSED, null))
    }

    /**
     * Kind 13: onAccept and onCancel read the view model from extra and the property type from
     * payload.
     */
    constructor(d: PropertiesViewModel, s: PropertyType) : this(13, s, d, false)

    /**
     * Kind 16 pairs a synchronized map in payload with the owner in extra.
     */
    constructor(fn: CacheOwner) : this(16, null, null, false) {
        payload = Collections.synchronizedMap(HashMap<Any?, Any?>())
        extra = fn
    }

    /**
     * Kind 6 stores the same listener set object in payload and passes it to the client, so
     * listeners added through payload are the ones the client sees.
     */
    constructor(
        app: AppHandle,
        installations: InstallationIdProvider,
        fetcher: ConfigFetcher,
        cache: ConfigCache,
        context: Context,
        namespace: String,
        metadata: ConfigMetadata,
        executor: ScheduledExecutorService
    ) {
        kind = 6
        val listeners = LinkedHashSet<com.google.firebase.remoteconfig.ConfigUpdateListener>()
        payload = listeners
        extra = RealtimeConfigClient(app, installations, fetcher, cache, context, namespace, listeners, metadata, executor)
    }

    /**
     * Marks positions from i onward as free with -1 and returns the exclusive end of the cleared
     * range, or -1 when there is no array or i lies past its end. It first drops the last item
     * keyed exactly i, then takes out the first remaining item keyed at or after i. If such an
     * item exists, only i up to that key plus one is cleared; otherwise everything to the array
     * end is cleared. Example: size 10, i 3, item keys 2, 5, 8: key 5 is removed, slots 3 to 5
     * become -1 and 6 is returned.
     */
    fun releaseFrom(i: Int): Int {
        val j = payload as IntArray? ?: return -1
        if (i >= j.size) return -1
        val bucketIndex = (extra as MutableList<SpanItem>?)?.let { items ->
            var found: SpanItem? = null
            // Scanning backwards means that, with duplicate keys, the one nearest the end of the
            // list is removed.
            for (k in items.indices.reversed()) {
                val item = items[k]
                if (item.key == i) { found = item; break }
            }
            if (found != null) items.remove(found)
            var target = -1
            // Picks the first listed item whose key is at least i; that is the smallest such key
            // only when the list is sorted by key.
            for ((k, entry) in items.withIndex()) {
                if (entry.key >= i) { target = k; break }
            }
            if (target != -1) {
                val split = items.removeAt(target)
                split.key
            } else -1
        } ?: -1
        return if (bucketIndex != -1) {
            var end = bucketIndex + 1
            // Capped so that an item keyed at or past the last slot cannot push the fill beyond
            // the array.
            end = Math.min(end, j.size)
            Arrays.fill(j, i, end, -1)
            end
        } else {
            // With no later item, everything from i to the end is cleared and the full size is
            // returned.
            Arrays.fill(j, i, j.size, -1)
            (payload as IntArray).size
        }
    }

    /**
     * Empties only the first kind 11 counter; the SparseIntArray in extra keeps its entries.
     */
    fun clearCounts() {
        (payload as SparseIntArray).clear()
    }

    /**
     * Reads the two drawables named in PROGRESS_STYLE_ATTRS from the bar's styled attributes and
     * installs wrapped copies, so each of the bar's drawables is replaced only when its attribute
     * is set. The typed array is recycled at the end, so nothing may be read from it afterwards.
     */
    fun applyIndeterminateStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val store = payload as ProgressBar
        val bannerStyleHelper = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(
            store.context, attrs, PROGRESS_STYLE_ATTRS, defStyleAttr, 0
        )
        // Index 0 is indeterminateDrawable and index 1 is progressDrawable, following the order of
        // PROGRESS_STYLE_ATTRS.
        val indeterminateDrawable = bannerStyleHelper.getDrawableIfKnown(0)
        if (indeterminateDrawable != null) {
            // An animation is rebuilt frame by frame because each frame must be wrapped
            // separately; any other indeterminate drawable is used unchanged.
            val bannerDrawable = if (indeterminateDrawable is AnimationDrawable) {
                val frames = indeterminateDrawable.numberOfFrames
                val newDrawable = AnimationDrawable()
                newDrawable.isOneShot = indeterminateDrawable.isOneShot
                for (frameIndex in 0 until frames) {
                    val frame: Drawable = wrapDrawable(indeterminateDrawable.getFrame(frameIndex), true)
                    // 10000 is the top of the Drawable level range, so a clipped frame shows in
                    // full instead of being cut to nothing at level 0.
                    frame.level = 10000
                    newDrawable.addFrame(frame, indeterminateDrawable.getDuration(frameIndex))
                }
                newDrawable.level = 10000
                newDrawable
            } else {
                indeterminateDrawable
            }
            store.indeterminateDrawable = bannerDrawable
        }
        val progressDrawable = bannerStyleHelper.getDrawableIfKnown(1)
        if (progressDrawable != null) {
            // Passed with clip false, because inside wrapDrawable only the layers with progress
            // ids get clipped.
            store.progressDrawable = wrapDrawable(progressDrawable, false)
        }
        bannerStyleHelper.recycle()
    }

    /**
     * Opens gapSize empty slots at startChar by shifting later entries right, and moves item keys
     * at or after startChar up by gapSize. Nothing happens when there is no array or startChar is
     * past its end. Example: size 10, start 2, gap 3 copies slots 2..6 to 5..9, sets 2..4 to -1
     * and turns key 4 into 7. The last gapSize entries fall off the end, because the copy length
     * is size minus start minus gap.
     */
    fun insertGap(startChar: Int, gapSize: Int) {
        val arr = payload as IntArray? ?: return
        if (startChar < arr.size) {
            val newSize = startChar + gapSize
            // Grows the array if start plus gap would lie past its end, which replaces payload;
            // that is why the copy below uses the array re-read after this call.
            ensureCapacity(newSize)
            val grown = payload as IntArray
            System.arraycopy(grown, startChar, grown, newSize, grown.size - startChar - gapSize)
            Arrays.fill(payload as IntArray, startChar, newSize, -1)
            (extra as MutableList<SpanItem>?)?.let { gaps ->
                for (i in gaps.indices.reversed()) {
                    val gap = gaps[i]
                    if (gap.key >= startChar) {
                        gap.key = gap.key + gapSize
                    }
                }
            }
        }
    }

    /**
     * Deletes gapSize slots at startChar by shifting later entries left and filling the freed tail
     * with -1. Items keyed inside the removed range are dropped, and later items move down by
     * gapSize. Example: size 10, start 2, gap 3 copies 5..9 to 2..6, sets 7..9 to -1, removes key
     * 3 and turns key 6 into 3.
     */
    fun removeGap(startChar: Int, gapSize: Int) {
        val arr = payload as IntArray? ?: return
        if (startChar < arr.size) {
            val rangeStart = startChar + gapSize
            ensureCapacity(rangeStart)
            val grown = payload as IntArray
            System.arraycopy(grown, rangeStart, grown, startChar, grown.size - startChar - gapSize)
            Arrays.fill((payload as IntArray), (payload as IntArray).size - gapSize, (payload as IntArray).size, -1)
            (extra as MutableList<SpanItem>?)?.let { gaps ->
                for (i in gaps.indices.reversed()) {
                    val gap = gaps[i]
                    if (gap.key >= startChar) {
                        if (gap.key < rangeStart) {
                            // Walking the list backwards lets removeAt run without shifting items
                            // that are still to be visited.
                            gaps.removeAt(i)
                        } else {
                            gap.key = gap.key - gapSize
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the registry and then releases every lock it held. The values are copied before the
     * clear, so the releases run on a snapshot and later acquires start with new entries. The lock
     * order is this, then the map, then LOCK.
     */
    @Synchronized
    fun releaseAllWakeLocks() {
        synchronized((payload as MutableMap<Any?, Any?>)) {
            val hasLocks = synchronized(LOCK) {
                (payload as MutableMap<Any?, Any?>).isNotEmpty()
            }
            if (hasLocks) {
                val locks = ArrayList<Any?>((payload as MutableMap<Any?, Any?>).values)
                synchronized(LOCK) {
                    (payload as MutableMap<Any?, Any?>).clear()
                }
                for (i in locks.indices) {
                    (locks[i] as WakeLockEntry?)?.wakeLock?.release()
                }
            }
        }
    }

    /**
     * Keys the lock by the service's canonical class name, the same form checkProblematicWakeLocks
     * compares against for TripRecorderService.
     */
    @Synchronized
    fun releaseWakeLock(service: Service) {
        releaseWakeLock(service.applicationContext, service.javaClass.canonicalName)
    }

    /**
     * Looks up the entry without creating one and releases the lock only if it is held. It then
     * drops the key whether or not an entry existed, so the next acquire under this name builds a
     * fresh lock with a new creation time.
     */
    @Synchronized
    fun releaseWakeLock(context: Context?, className: String?) {
        val entry = getOrCreateWakeLock(context, className, false)
        if (entry != null && entry.wakeLock != null && entry.wakeLock.isHeld) {
            entry.wakeLock.release()
        }
        synchronized(LOCK) {
            (payload as MutableMap<Any?, Any?>).remove(className)
        }
    }

    /**
     * Returns a drawable suited to a progress bar. Layer lists are rebuilt with each layer
     * wrapped, bitmaps become rounded shader drawables, and anything else is returned as is. With
     * z true, a bitmap result is wrapped in a ClipDrawable so that its level decides how much of
     * it shows.
     */
    fun wrapDrawable(drawable: Drawable, z: Boolean): Drawable {
        return if (drawable is WrappingDrawable) {
            // wrapped drawables are kept as they are
            drawable as TintedDrawableWrapper
            drawable
        } else if (drawable is LayerDrawable) {
            val layerCount: Int = drawable.numberOfLayers
            val arrayOfLayerDrawables = arrayOfNulls<Drawable>(layerCount)
            for (i in 0 until layerCount) {
                val id: Int = drawable.getId(i)
                // Recurses into each layer; only the progress and secondaryProgress layers are
                // clipped, and layers with other ids are not.
                arrayOfLayerDrawables[i] = wrapDrawable(
                    drawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val layerDrawable = LayerDrawable(arrayOfLayerDrawables)
            // A fresh LayerDrawable does not carry over ids, gravity, size or insets, so each is
            // copied from the source layer; the ids are what let the bar find its progress layers
            // again.
            for (m in 0 until layerCount) {
                layerDrawable.setId(m, drawable.getId(m))
                layerDrawable.setLayerGravity(m, drawable.getLayerGravity(m))
                layerDrawable.setLayerWidth(m, drawable.getLayerWidth(m))
                layerDrawable.setLayerHeight(m, drawable.getLayerHeight(m))
                layerDrawable.setLayerInsetLeft(m, drawable.getLayerInsetLeft(m))
                layerDrawable.setLayerInsetRight(m, drawable.getLayerInsetRight(m))
                layerDrawable.setLayerInsetTop(m, drawable.getLayerInsetTop(m))
                layerDrawable.setLayerInsetBottom(m, drawable.getLayerInsetBottom(m))
                layerDrawable.setLayerInsetStart(m, drawable.getLayerInsetStart(m))
                layerDrawable.setLayerInsetEnd(m, drawable.getLayerInsetEnd(m))
            }
            layerDrawable
        } else if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            // Only the first bitmap is remembered in extra; later bitmaps do not replace it.
            if (extra as Bitmap? == null) {
                extra = bitmap
            }
            // The eight values are the x and y radii of the four corners, all 5.
            val outerRadii = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
            val shape = RoundRectShape(outerRadii, null, null)
            val shapeDrawable = ShapeDrawable(shape)
            // Repeat along x and clamp along y, so the bitmap tiles across the width and its edge
            // row stretches vertically.
            shapeDrawable.paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (z) ClipDrawable(shapeDrawable, 3, 1) else shapeDrawable
        } else {
            drawable
        }
    }

    /**
     * Submits each file name in list for upload and reports the worker done once the counter in
     * extra, set to the list size, reaches zero. Files without metadata or without a valid URL are
     * only logged as failed, but they still count down. The cancel flag in payload is checked
     * before each file; once it is set, the run ends at once and the worker is still given
     * SUCCESS.
     */
    fun uploadFiles(list: List<*>, q: ActionDispatcher) {
        extra = AtomicInteger(list.size)
        // With no file to send, the run ends at once, as after the last file's hand-on.
        if (list.isEmpty()) ((q.target as OverlayState).completion as WorkerCompletion?)?.worker?.setResult(WorkStatus.SUCCESS)
        for (i in list.indices) {
            // Read for every file, so a cancel set from another thread stops the loop before the
            // next submission.
            val isCancelled = (payload as AtomicBoolean).get()
            val s = q.target as OverlayState
            if (isCancelled) {
                if (s.finishOnDone) AppServices.applicationApi.finish()
                val e = s.completion as WorkerCompletion?
                if (e != null) {
                    e.worker.setResult(WorkStatus.SUCCESS)
                }
                return
            }
            val filename = list[i] as String
            val md: FileMetaData? = FileMetaDataDao.find(filename)
            val json = JSONObject()
            // Logged with size 0, because no file size is measured on this path.
            if (md == null || !md.hasValidUrl()) {
                try {
                    putNetworkInfo(json, filename, "0")
                    json.put("error", "meta data doesn't exist")
                    Analytics.getInstance().log(AnalyticsEventType.file_upload_failed, json.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                var str = "none"
                try {
                    val fileSystemManager = AppServices.fileSystemManager
                    var size = 0L
                    // The size stays 0 when the file system is not ready or the file is gone, and
                    // then formats as 0B.
                    if (fileSystemManager.initialized) {
                        val file = File(fileSystemManager.getFilePath(StorageFolder.ZIP_CONTENT, filename))
                        if (file.exists()) size = file.length()
                    }
                    // Steps by 1024 with one decimal and a US locale, so the decimal point is a
                    // dot. Examples: 1536000 bytes is 1500.0 KB, which is above 1024, so 1500/1024
                    // gives 1.5MB; 2048 bytes gives 2.0KB; 1024 bytes stays 1024B.
                    str = if (size <= 1024) {
                        "${size}B"
                    } else {
                        val f = size.toFloat() / 1024f
                        if (f > 1024f) {
                            String.format(Locale.US, "%.1f", f / 1024f) + "MB"
                        } else {
                            String.format(Locale.US, "%.1f", f) + "KB"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The upload itself is handed off through AppComponent.submit, together with a
                // callback that holds this holder, the json and the readable size.
                AppComponent.getInstance().submit(TaskRunnable(md, 20, FileUploadCallback(this, json, filename, str)))
            }
            // Decremented once per file in this loop, whether the file was submitted or skipped;
            // reaching zero triggers the finish message, the optional app finish and SUCCESS.
            if (((extra as AtomicInteger).decrementAndGet()) <= 0) {
                AppServices.applicationApi.showStatus("Upload finished!")
                if (s.finishOnDone) AppServices.applicationApi.finish()
                val e = s.completion as WorkerCompletion?
                if (e != null) {
                    e.worker.setResult(WorkStatus.SUCCESS)
                }
            }
        }
    }

    /**
     * Returns the value for the key in extra. It reads through the shared Gservices cache when
     * possible and otherwise queries the content resolver. The cache's version token shows whether
     * an invalidation happened between the read and the store, so a stale answer is not written
     * into a cleared cache. A failed query returns null without caching.
     */
    fun getGservicesValue(): Any? {
        val provider = payload as GservicesContextHolder
        val name = extra as String
        val contentResolver: ContentResolver? = (provider.context as Context).contentResolver
        val cache: GservicesCache = Gservices.cache
        // Checked before any lookup, so a missing resolver always fails, even for a key that is
        // already cached.
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var version: Any? = null
        synchronized(cache) {
            // First use builds the map and a new version token, and registers an observer for
            // changes under the content URI.
            if (cache.values == null) {
                cache.invalidated.set(false)
                cache.values = HashMap<String, String>(16, 1.0f)
                cache.version = Any()
                contentResolver.registerContentObserver(GservicesUris.contentUri, true, CacheObserver(1, cache))
            } else if (cache.invalidated.getAndSet(false)) {
                cache.values.clear()
                cache.booleanCache.clear()
                cache.intCache.clear()
                cache.longCache.clear()
                cache.floatCache.clear()
                cache.version = Any()
                cache.prefixesLoaded = false
            }
            version = cache.version
            // Uses containsKey rather than a null check, so a stored null is also a cached answer
            // and the query is not repeated for it.
            if (cache.values.containsKey(name)) {
                return cache.values[name]
            }
            // A key under any preload prefix is never queried on its own: it comes from the bulk
            // load or resolves to null.
            for (prefix in cache.preloadPrefixes) {
                if (name.startsWith(prefix)) {
                    if (!cache.prefixesLoaded) {
                        // preload every value under the configured prefixes once
                        val loaded: HashMap<String, String>? = try {
                            // A failed bulk load yields null and leaves prefixesLoaded false, so
                            // the next lookup under a prefix tries again.
                            GservicesResolver.queryPrefixed(contentResolver, cache.preloadPrefixes, MapSupplier(4))
                        } catch (e: zzhx) {
                            null
                        }
                        if (loaded != null) {
                            if (!loaded.isEmpty()) {
                                val keys = loaded.keys
                                // Keys already held in a typed cache are dropped, so only keys
                                // absent from every typed cache enter the string map.
                                keys.removeAll(cache.booleanCache.keys)
                                keys.removeAll(cache.intCache.keys)
                                keys.removeAll(cache.longCache.keys)
                                keys.removeAll(cache.floatCache.keys)
                            }
                            if (!loaded.isEmpty()) {
                                // An empty map is replaced by the loaded one directly instead of
                                // being copied into.
                                if (cache.values.isEmpty()) {
                                    cache.values = loaded
                                } else {
                                    cache.values.putAll(loaded)
                                }
                            }
                            cache.prefixesLoaded = true
                        }
                        if (cache.values.containsKey(name)) {
                            return cache.values[name]
                        }
                    }
                    return null
                }
            }
        }
        var value: String?
        try {
            // Queried outside the lock, so a slow provider does not hold the cache monitor while
            // it answers.
            value = GservicesResolver.queryValue(contentResolver, name)
        } catch (e: zzhx) {
            return null
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // Stored only if no invalidation replaced the version token in the meantime; the
            // comparison is by identity, since tokens are plain objects.
            if (version === cache.version) {
                cache.values.put(name, value)
            }
        }
        return value
    }

    /**
     * Runs the scripts in payload in ascending key order, each against the same argument wrapping
     * v. When a result code is 2, or the result is not a StatusResult, v.state is rolled back to a
     * clone taken just before that script. Changes from scripts that are kept are visible to the
     * scripts after them. The scripts in extra then run in key order with no rollback.
     */
    fun runScripts(ky: ScriptContext, v: PermissionStateHolder) {
        val ut = ScriptArgument(v)
        val map = payload as TreeMap<Int, Script>
        for (key in map.keys) {
            // A fresh clone per script means a rollback restores the state as it was right before
            // that script, not before the whole run.
            val orig = (v.state as ScriptState).clone() as ScriptState
            val result = map[key]!!.execute(ky, Collections.singletonList(ut))
            val code = if (result is StatusResult) EnumCodes.codeOf(result.status) else -1
            if (code == 2 || code == -1) {
                v.state = orig
            }
        }
        val followUps = extra as TreeMap<Int, Script>
        for (key in followUps.keys) {
            val result = followUps[key]!!.execute(ky, Collections.singletonList(ut))
            if (result is StatusResult) {
                EnumCodes.codeOf(result.status)
            }
        }
    }

    /**
     * Handles the choice h from the photo-source dialog: 0 opens the camera, 1 the gallery and 2 a
     * delete confirmation. Any other value only records the choice and dismisses the dialog. The
     * choice is stored on the picker before the dialog is dismissed, so it is set before either
     * screen starts.
     */
    override fun onDialogAction(gj: PhotoSourceDialogFragment, h: Int) {
        val wc = extra as ImagePicker
        wc.pendingSource = h
        gj.dismiss()
        val srd = payload as Fragment
        if (h == 0) {
            wc.launchCamera(srd)
        } else if (h == 1) {
            ImagePicker.openGallery(srd)
        } else if (h == 2) {
            val activity = srd.context
            // A null context means the fragment is not attached, and then the confirmation is
            // skipped.
            if (activity != null) {
                val g = AlertDialog.Builder(activity)
                g.setTitle(R.string.delete_photo_confirmation_dialog_title)
                g.setMessage(R.string.delete_photo_confirmation_dialog_explanation_text)
                // Not cancelable, so only the delete or cancel button closes the dialog.
                g.setCancelable(false)
                g.setPositiveButton(R.string.common_button_delete, DialogActionListener(3, wc))
                g.setNegativeButton(R.string.common_button_cancel, DismissListener(4))
                g.show()
            }
        }
    }

    /**
     * Adds camera2 values to the EXIF builder after the base attributes are written; each tag is
     * written only when the capture result carries its key.
     */
    override fun populateExifData(g: ExifDataBuilder) {
        super<CaptureResultInfo>.populateExifData(g)
        val rect: Rect? = (extra as CaptureResult).get(CaptureResult.SCALER_CROP_REGION)
        val attributes = g.attributes
        // Width and length come from the crop region, not the sensor size, so a cropped capture
        // records the cropped dimensions.
        if (rect != null) {
            g.setAttribute("ImageWidth", rect.width().toString(), attributes)
            g.setAttribute("ImageLength", rect.height().toString(), attributes)
        }
        // Reading the orientation can throw BufferUnderflowException; it is logged, and the
        // remaining tags are still written.
        try {
            (extra as CaptureResult).get(CaptureResult.JPEG_ORIENTATION)?.let { g.setOrientationDegrees(it) }
        } catch (e: BufferUnderflowException) {
            CameraLogger.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        (extra as CaptureResult).get(CaptureResult.SENSOR_EXPOSURE_TIME)?.let {
            // Converts nanoseconds to seconds: 10,000,000 ns becomes 0.01.
            g.setAttribute("ExposureTime", (it.toDouble() / TimeUnit.SECONDS.toNanos(1L)).toString(), attributes)
        }
        (extra as CaptureResult).get(CaptureResult.LENS_APERTURE)?.let {
            g.setAttribute("FNumber", it.toString(), attributes)
        }
        (extra as CaptureResult).get(CaptureResult.SENSOR_SENSITIVITY)?.let { sensitivity ->
            val postRawSensitivityBoost: Int? =
                (extra as CaptureResult).get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            // The boost is a percentage and is truncated to a whole factor before multiplying: ISO
            // 400 with boost 200 gives 800, while boost 150 gives factor 1 and stays 400. The
            // result is capped at 65535.
            var finalSensitivity = sensitivity
            if (postRawSensitivityBoost != null) {
                finalSensitivity = sensitivity * (postRawSensitivityBoost / 100f).toInt()
            }
            g.setAttribute("SensitivityType", 3.toString(), attributes)
            g.setAttribute("PhotographicSensitivity", Math.min(65535, finalSensitivity).toString(), attributes)
        }
        (extra as CaptureResult).get(CaptureResult.LENS_FOCAL_LENGTH)?.let {
            // Written as a rational over 1000: 4.38 mm becomes 4380/1000.
            g.setAttribute("FocalLength", ((it * 1000f).toLong()).toString() + "/1000", attributes)
        }
        (extra as CaptureResult).get(CaptureResult.CONTROL_AWB_MODE)?.let {
            // Only AWB mode 0 counts as manual and is written as 1; every other mode is recorded
            // as auto and written as 0.
            val awbMode: WhiteBalanceMode = if (it.toInt() == 0) WhiteBalanceMode.MANUAL else WhiteBalanceMode.AUTO
            val awbStr = when (awbMode) {
                WhiteBalanceMode.AUTO -> 0.toString()
                WhiteBalanceMode.MANUAL -> 1.toString()
                else -> null
            }
            g.setAttribute("WhiteBalance", awbStr, attributes)
        }
    }

    /**
     * For this role the tag bundle lives in payload, beside the CaptureResult in extra.
     */
    override fun getTagBundle(): CaptureTags {
        return payload as CaptureTags
    }

    /**
     * Kind 10 completes the completer with the transformed result and passes any throwable from
     * the transform on as its exception. Kind 14 releases both the surface and its texture. Every
     * other kind treats the result as a surface outcome: it fails if the result code is 3,
     * otherwise it releases the texture in payload and clears the detached texture on the owner
     * held by extra, if one is set.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                val s = payload as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                try {
                    s.set((extra as ResultTransform).apply(result))
                } catch (th: Throwable) {
                    s.setException(th)
                }
            }
            14 -> {
                (payload as Surface).release()
                (extra as SurfaceTexture).release()
            }
            else -> {
                val result2 = result as SurfaceResult
                StateChecks.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    result2.resultCode != 3
                )
                CameraLogger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (payload as SurfaceTexture).release()
                val owner = LibraryFields.get(extra, "this\$0")
                if (ViewBridge.detachedSurfaceTexture(owner) != null) {
                    ViewBridge.setDetachedSurfaceTexture(owner, null)
                }
            }
        }
    }

    /**
     * Returns -1 when the result has no sensor timestamp.
     */
    override fun getTimestamp(): Long {
        return (extra as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    /**
     * Closes the dialog state by posting Nothing. It then marks the first property of the chosen
     * type accepted and saves the serialized repository while holding the repository's lock, so
     * the save includes the change. Later properties of the same type are left as they are. The
     * changed flag in Preferences is set after the lock is released.
     */
    override fun onAccept() {
        (extra as PropertiesViewModel).dialogEvent.update(DialogEvent(PropertyType.Nothing, null))
        val fx = (extra as PropertiesViewModel).repository
        val type = payload as PropertyType
        synchronized(fx) {
            val list = fx.propertiesList as List<PropertyItem>
            for (bv in list) {
                if (bv.type == type) {
                    bv.accepted = true
                    break
                }
            }
            (fx.store as PropertiesStore).save(fx.serialize())
        }
        Preferences.getInstance().setChanged(true)
    }

    /**
     * Expires overdue locks first, then creates the entry if needed and acquires the lock if it is
     * not held. The locks are not reference counted, so repeated calls keep one hold and a single
     * release frees it.
     */
    @Synchronized
    fun acquireWakeLock(context: Context?, className: String?) {
        checkProblematicWakeLocks()
        val entry = getOrCreateWakeLock(context, className, true)
        // The entry's timestamp is its creation time, not this acquire, so a re-acquired entry
        // keeps its old age for the staleness check.
        if (entry!!.wakeLock != null && !entry.wakeLock.isHeld) {
            entry.wakeLock.acquire()
        }
    }

    /**
     * Maps camera2 AE state codes to CameraX states; searching and precapture (1 and 5) both
     * become SEARCHING. A missing key gives UNKNOWN, and an unknown code logs an error and also
     * gives UNKNOWN.
     */
    override fun getAeState(): AutoExposureState {
        val value = (extra as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        if (value == null) {
            return AutoExposureState.UNKNOWN
        }
        return when (value) {
            0 -> AutoExposureState.INACTIVE
            1, 5 -> AutoExposureState.SEARCHING
            2 -> AutoExposureState.CONVERGED
            3 -> AutoExposureState.LOCKED
            4 -> AutoExposureState.FLASH_REQUIRED
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined ae state: $value")
                AutoExposureState.UNKNOWN
            }
        }
    }

    /**
     * Codes 0 to 3 map one-to-one. A missing key or any other code gives UNKNOWN, and the latter
     * also logs an error.
     */
    override fun getAwbState(): AutoWhiteBalanceState {
        val value = (extra as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        if (value == null) {
            return AutoWhiteBalanceState.UNKNOWN
        }
        return when (value) {
            0 -> AutoWhiteBalanceState.INACTIVE
            1 -> AutoWhiteBalanceState.METERING
            2 -> AutoWhiteBalanceState.CONVERGED
            3 -> AutoWhiteBalanceState.LOCKED
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined awb state: $value")
                AutoWhiteBalanceState.UNKNOWN
            }
        }
    }

    /**
     * Reads the whole body as text and decodes it with the format held by extra, using the loader
     * in payload. The charset comes from the content type and falls back to UTF-8;
     * ByteStreams.readBomAsCharset receives the stream and that charset, and its result is the
     * charset used to read the text. use closes the source even when reading throws.
     */
    override fun convert(o: Any?): Any? {
        val body = o as HttpResponseBody
        val calculation = extra as ConsentHandler
        val loader = payload as DeserializationLoader
        val source = body.source()
        val str = source.use {
            val contentType: MediaContentType? = body.contentType()
            val charset: Charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            it.readString(ByteStreams.readBomAsCharset(it, charset))
        }
        return (calculation.format as TextFormat).decode(loader, str)
    }

    /**
     * Only kind 10 handles a failure, by failing its completer. Every other kind rethrows the
     * failure wrapped in IllegalStateException, with one message for kind 14 and another for the
     * rest.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            14 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
            10 -> (payload as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).setException(t)
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
        }
    }

    /**
     * Only resets the dialog event; no property is changed or saved.
     */
    override fun onCancel() {
        (extra as PropertiesViewModel).dialogEvent.update(DialogEvent(PropertyType.Nothing, null))
    }

    /**
     * Works like the untimed form, but the lock ends by itself after leaseTimeout milliseconds. A
     * lock that is already held is left untouched, so its earlier timeout, if any, is not renewed.
     */
    @Synchronized
    fun acquireWakeLock(context: Context?, className: String?, leaseTimeout: Long) {
        checkProblematicWakeLocks()
        val entry = getOrCreateWakeLock(context, className, true)
        if (entry!!.wakeLock != null && !entry.wakeLock.isHeld) {
            entry.wakeLock.acquire(leaseTimeout)
        }
    }

    /**
     * Appends str=o using o's toString, so a null value shows as null; toString for kind 15 joins
     * these strings.
     */
    fun appendParam(o: Any?, str: String) {
        val a0 = Strings.concat(str, "=", o.toString())
        (payload as java.util.ArrayList<String>).add(a0)
    }

    /**
     * Releases and drops every registry lock whose entry is older than its limit, and logs each
     * one. Keys are copied first and each entry is re-read under LOCK, so entries removed in the
     * meantime are skipped. Example: a lock created two hours ago under any name other than
     * TripRecorderService has 7,200,000 ms elapsed, which is above 3,600,000, so it is released.
     */
    @Synchronized
    fun checkProblematicWakeLocks() {
        synchronized((payload as MutableMap<Any?, Any?>)) {
            try {
                val hasLocks = synchronized(LOCK) {
                    (payload as MutableMap<Any?, Any?>).isNotEmpty()
                }
                if (hasLocks) {
                    val keys = ArrayList<Any?>((payload as MutableMap<Any?, Any?>).keys)
                    for (i in keys.indices) {
                        val keyVal = keys[i] as String
                        val entry = synchronized(LOCK) {
                            (payload as MutableMap<Any?, Any?>)[keyVal] as WakeLockEntry?
                        }
                        if (entry != null) {
                            // trip recording may legitimately hold its lock for much longer
                            val maxTime = if (((keys[i] as String)) == TripRecorderService::class.java.canonicalName) {
                                // Twelve hours for the trip recorder and one hour for every other
                                // name.
                                43200000
                            } else {
                                3600000
                            }
                            // Age is measured from the entry's creation, not from its last
                            // acquire.
                            val leaseTime = System.currentTimeMillis() - entry.acquiredAt
                            if (leaseTime > maxTime) {
                                entry.wakeLock?.release()
                                val keyVal2 = keys[i] as String
                                synchronized(LOCK) {
                                    (payload as MutableMap<Any?, Any?>).remove(keyVal2)
                                }
                                Analytics.getInstance().log(AnalyticsEventType.wakelock_problems,
                                    "wakelck not rls , nm : " + (keys[i] as String) + " , wake_tm : " + leaseTime)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged under this one message whatever its type, and the scan
                // stops at that point.
                Analytics.getInstance().log(AnalyticsEventType.wakelock_problems,
                    "ConcurrentModificationException on checkForProblematicWakeLocks")
            }
        }
    }

    /**
     * Marks every slot free with -1 and discards the item list; the array keeps its size.
     */
    fun resetArray() {
        (payload as IntArray?)?.let { Arrays.fill(it, -1) }
        extra = null
    }

    /**
     * Unavailable and charging (0 and 1) both mean no flash fired; 2 is ready, and fired and
     * partial (3 and 4) both count as FIRED.
     */
    override fun getFlashState(): FlashStatus {
        val value = (extra as CaptureResult).get(CaptureResult.FLASH_STATE)
        if (value == null) {
            return FlashStatus.UNKNOWN
        }
        return when (value) {
            0, 1 -> FlashStatus.NONE
            2 -> FlashStatus.READY
            3, 4 -> FlashStatus.FIRED
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined flash state: $value")
                FlashStatus.UNKNOWN
            }
        }
    }

    /**
     * Codes 0 to 5 map one-to-one. A missing key gives UNKNOWN, and any other code logs an error
     * and gives UNKNOWN.
     */
    override fun getAeMode(): AeMode {
        val aeMode = (extra as CaptureResult).get(CaptureResult.CONTROL_AE_MODE) ?: return AeMode.UNKNOWN
        return when (aeMode) {
            0 -> AeMode.OFF
            1 -> AeMode.ON
            2 -> AeMode.ON_AUTO_FLASH
            3 -> AeMode.ON_ALWAYS_FLASH
            4 -> AeMode.ON_AUTO_FLASH_REDEYE
            5 -> AeMode.ON_EXTERNAL_FLASH
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined ae mode: $aeMode")
                AeMode.UNKNOWN
            }
        }
    }

    /**
     * Codes 0 to 8 map one-to-one. A missing key gives UNKNOWN, and any other code logs an error
     * and gives UNKNOWN.
     */
    override fun getAwbMode(): AwbMode {
        val awbMode = (extra as CaptureResult).get(CaptureResult.CONTROL_AWB_MODE) ?: return AwbMode.UNKNOWN
        return when (awbMode) {
            0 -> AwbMode.OFF
            1 -> AwbMode.AUTO
            2 -> AwbMode.INCANDESCENT
            3 -> AwbMode.FLUORESCENT
            4 -> AwbMode.WARM_FLUORESCENT
            5 -> AwbMode.DAYLIGHT
            6 -> AwbMode.CLOUDY_DAYLIGHT
            7 -> AwbMode.TWILIGHT
            8 -> AwbMode.SHADE
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined awb mode: $awbMode")
                AwbMode.UNKNOWN
            }
        }
    }

    override fun getCaptureResult(): CaptureResult {
        return extra as CaptureResult
    }

    /**
     * Passive and active scans (1 and 3) both become SCANNING, while the locked and passive states
     * keep whether focus succeeded.
     */
    override fun getAfState(): AutoFocusState {
        val value = (extra as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        if (value == null) {
            return AutoFocusState.UNKNOWN
        }
        return when (value) {
            0 -> AutoFocusState.INACTIVE
            1, 3 -> AutoFocusState.SCANNING
            2 -> AutoFocusState.PASSIVE_FOCUSED
            4 -> AutoFocusState.LOCKED_FOCUSED
            5 -> AutoFocusState.LOCKED_NOT_FOCUSED
            6 -> AutoFocusState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined af state: $value")
                AutoFocusState.UNKNOWN
            }
        }
    }

    /**
     * Kind 15 prints the owner's simple class name and the parameters, for example Foo{a=1, b=2}.
     * Kind 17 lists the nine matrix values in brackets and appends the matrix itself, and kind 22
     * prints the lower and upper bounds. Other kinds fall back to the default.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> {
                val sb = StringBuilder(100)
                sb.append(extra!!.javaClass.simpleName)
                sb.append('{')
                val sz = (payload as java.util.ArrayList<String>).size
                for (i in 0 until sz) {
                    sb.append((payload as java.util.ArrayList<String>)[i])
                    if (i < sz - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                sb.toString()
            }
            17 -> {
                var str: String = "[ "
                if (payload as Matrix3x3? != null) for (i in 0 until 9) {
                    str = Strings.builderOf(str).append((payload as Matrix3x3).values[i]).append(" ").toString()
                }
                str = StringBuilders.startWith(str, "] ").append(payload as Matrix3x3?).toString()
                str
            }
            22 -> "Bounds{lower=${payload as InsetsBound} upper=${extra as InsetsBound}}"
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Starts a current-location request on the client and completes taskSource with the answer. It
     * uses the newest service call the client's features allow: a callback-based call when
     * location_updates_with_callback is at version 1 or above, else a direct call when
     * get_current_location is at version 2 or above, else a one-shot location update registered as
     * a listener. Each path hooks the cancellation token, if one is given, to the work it started.
     */
    override fun accept(client: Any?, completion: Any?) {
        var useCallbackApi = 1
        var reportedThrottle = 2
        val taskSource = completion as TaskSource
        val locationClient = client as LocationClientImpl
        val currentRequest = payload as CurrentLocationRequest
        val cancellationToken = extra as CancellationToken?
        val features = locationClient.getAvailableFeatures()
        if (features != null) {
            var feature: ApiFeature? = null
            for (candidate in features) {
                if ("location_updates_with_callback" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.getVersion() >= 1L) {
                val service: BinderProxyBase = LocationBridge.serviceProxy(locationClient)
                val callback = LocationCallbackBinder(2, taskSource)
                val wrapper = LocationReceiverWrapper(4, null, callback, null, null)
                val data: Parcel = service.obtainData()
                ParcelWriter.writeParcelable(data, currentRequest)
                ParcelWriter.writeParcelable(data, wrapper)
                val reply: Parcel = service.transact(data, 92)
                val binder: IBinder? = reply.readStrongBinder()
                // The reply may carry a cancel binder. A local object is used directly when it
                // lives in this process; otherwise the binder is wrapped in a proxy.
                val cancelToken: CancelToken? = if (binder == null) {
                    null
                } else {
                    val local: IInterface? =
                        binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    if (local is CancelToken) local
                    else CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                }
                // The reply parcel is recycled only after the binder has been read from it.
                reply.recycle()
                if (cancellationToken != null) {
                    cancellationToken.onCanceledRequested(CancelTokenCanceller(cancelToken))
                }
                // Returning here skips both fallback paths.
                return
            }
        }
        val features2 = locationClient.getAvailableFeatures()
        if (features2 != null) {
            var feature: ApiFeature? = null
            for (candidate in features2) {
                if ("get_current_location" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.getVersion() >= 2L) {
                val service: BinderProxyBase = LocationBridge.serviceProxy(locationClient)
                val callback = LocationCallbackBinder(2, taskSource)
                val data: Parcel = service.obtainData()
                ParcelWriter.writeParcelable(data, currentRequest)
                data.writeStrongBinder(callback)
                val reply: Parcel = service.transact(data, 87)
                val binder: IBinder? = reply.readStrongBinder()
                val cancelToken: CancelToken? = if (binder == null) {
                    null
                } else {
                    val local: IInterface? =
                        binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    if (local is CancelToken) local
                    else CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                }
                reply.recycle()
                if (cancellationToken != null) {
                    cancellationToken.onCanceledRequested(TokenCancelRunnable(16, cancelToken))
                }
                return
            }
        }
        // fall back to a one-shot location update request
        val resultListener = OneShotLocationCallback(locationClient, taskSource)
        val executor = DirectExecutor.INSTANCE
        Preconditions.checkNotNull(executor, "Executor must not be null")
        val registration = ListenerRegistration(executor, resultListener)
        val listenerKey = registration.listenerKey as ListenerKey
        Objects.requireNonNull(listenerKey)
        val removalCallback = RemovalCallback(24, registration, taskSource, false)
        val requestTask = TaskSource()
        // Interval and minimum interval are 0, and the priority, granularity, duration, maximum
        // update age and bypass are copied from the current request.
        val builder = LocationRequestBuilder(currentRequest.priority, 0L)
        builder.minUpdateIntervalMillis = 0L
        builder.setGranularity(currentRequest.granularity)
        builder.setDurationMillis(currentRequest.durationMillis)
        builder.setMaxUpdateAgeMillis(currentRequest.maxUpdateAgeMillis)
        builder.bypass = currentRequest.bypass
        val throttleBehavior = currentRequest.throttleBehavior
        val validThrottle: Boolean
        // Only 0, 1 and 2 pass. Any other value fails checkArgument with that value in the
        // message; reportedThrottle only feeds that message.
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            if (throttleBehavior != 2) {
                reportedThrottle = throttleBehavior
                validThrottle = false
            } else {
                validThrottle = true
            }
        } else {
            reportedThrottle = throttleBehavior
            validThrottle = true
        }
        Preconditions.checkArgument(
            validThrottle,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            reportedThrottle
        )
        builder.throttleBehavior = throttleBehavior
        builder.oneShot = true
        builder.workSource = currentRequest.workSource
        val request: LocationRequest = builder.build()
        val key = registration.listenerKey as ListenerKey
        Objects.requireNonNull(key)
        val features3 = locationClient.getAvailableFeatures()
        if (features3 != null) {
            var feature: ApiFeature? = null
            for (candidate in features3) {
                if ("location_updates_with_callback" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            // useCallbackApi chooses the transport below: it stays 1 when the callback feature is
            // present at version 1 or above, and is 0 otherwise.
            if (feature == null || feature.getVersion() < 1L) {
                useCallbackApi = 0
            }
        } else {
            useCallbackApi = 0
        }
        synchronized(locationClient.listeners) {
            var existing = locationClient.listeners.get(key) as ListenerTransport?
            val transport: ListenerTransport
            // Without the callback API, an existing transport for the same key is reused and
            // pointed at the new registration. Otherwise a new transport replaces any entry under
            // the key, and the previous one is passed along in the wrapper.
            if (existing != null && useCallbackApi == 0) {
                existing.holderRef.update(registration)
                transport = existing
                existing = null
            } else {
                transport = ListenerTransport(removalCallback)
                locationClient.listeners.put(key, transport)
            }
            if (useCallbackApi != 0) {
                val service: BinderProxyBase = LocationBridge.serviceProxy(locationClient)
                val keyId = key.toIdString()
                val wrapper = LocationReceiverWrapper(2, existing, transport, null, keyId)
                val statusCallback = StatusCallbackBinder(null, requestTask)
                val data: Parcel = service.obtainData()
                ParcelWriter.writeParcelable(data, wrapper)
                ParcelWriter.writeParcelable(data, request)
                data.writeStrongBinder(statusCallback)
                service.transactOneway(data, 88)
            } else {
                val service: BinderProxyBase = LocationBridge.serviceProxy(locationClient)
                val internalRequest = LocationRequestInternal(request, null, false, false, false, false, Long.MAX_VALUE)
                val updateCallback = UpdateCallbackBinder(requestTask, transport, 0)
                val keyId = key.toIdString()
                val update = LocationRequestUpdate(1, internalRequest, null, transport, null, updateCallback, keyId)
                val data: Parcel = service.obtainData()
                ParcelWriter.writeParcelable(data, update)
                service.transactOneway(data, 59)
            }
        }
        // Completion of the registration task is forwarded to taskSource.
        requestTask.task.addCompleteListener(ResultForwarder(12, taskSource))
        if (cancellationToken != null) {
            // Cancelling removes the listener registered under its key.
            cancellationToken.onCanceledRequested(ListenerRemover(locationClient, 24, listenerKey))
        }
    }

    /**
     * Makes index startChar valid. A missing array is created with max(startChar, 10) + 1 slots,
     * so startChar 3 gives 11. An existing array doubles until its size exceeds startChar, so 11
     * grows to 22 and then 44 for startChar 30. New slots are filled with -1, and old ones are
     * copied unchanged.
     */
    fun ensureCapacity(startChar: Int) {
        val current = payload as IntArray?
        if (current == null) {
            val newArray = Math.max(startChar, 10) + 1
            payload = IntArray(newArray)
            Arrays.fill(payload as IntArray, -1)
        } else if (startChar >= current.size) {
            var newArray = current.size
            while (newArray <= startChar) newArray *= 2
            val newArr = IntArray(newArray)
            System.arraycopy(current, 0, newArr, 0, current.size)
            payload = newArr
            Arrays.fill(newArr, current.size, newArr.size, -1)
        }
    }

    /**
     * Asks the server for upload URLs in batches of at most 20 names, stopping when the list is
     * empty or the cancel flag in payload is set. Missing metadata is regenerated from the stored
     * zip where possible, and names that already have a valid URL are not sent. Each reply entry
     * updates, logs or deletes its file's metadata. Processed names are removed from list itself,
     * so the caller sees the list shrink.
     */
    fun requestUploadUrls(list: ArrayList<String>) {
        // The cancel flag is checked once per batch, so a batch already started runs to its end.
        while (!list.isEmpty() && !(payload as AtomicBoolean).get()) {
            // request upload urls in batches of at most 20 files
            val batch: List<String> = if (list.size > 20) list.subList(0, 20) else list
            val requestItems = ArrayList<FileUrlRequestItem>()
            for (name in batch) {
                if (!TextChecks.isEmpty(name)) {
                    // Without metadata the zip is inspected: an empty file is deleted, and a
                    // non-empty one gets new metadata or is deleted if generation fails. The
                    // lookup is then repeated.
                    var metaData: FileMetaData? = FileMetaDataDao.find(name)
                    if (metaData == null) {
                        val fileSystemManager = AppServices.fileSystemManager
                        val folder = StorageFolder.ZIP_CONTENT
                        val path: String? = fileSystemManager.getFilePath(folder, name)
                        if (path != null) {
                            val file = File(path)
                            if (file.exists()) {
                                if (file.length() > 0L) {
                                    val stream: InputStream? = AppServices.tripDataExporter.openZipStream(name)
                                    if (TripDataExporter.generateMetadata(stream, name)) {
                                        Analytics.getInstance().log(AnalyticsEventType.debug,
                                            "no meta data exists, new md created for : " + name)
                                    } else {
                                        Analytics.getInstance().log(AnalyticsEventType.debug,
                                            "no meta data exists, file deleted : " + name)
                                        AppServices.fileSystemManager.deleteFile(folder, name)
                                    }
                                } else {
                                    AppServices.fileSystemManager.deleteFile(folder, name)
                                    Analytics.getInstance().log(AnalyticsEventType.debug,
                                        "no meta data exists, file empty, deleted : " + name)
                                }
                            }
                        }
                        metaData = FileMetaDataDao.find(name)
                    }
                    // Metadata that already has a valid URL needs no request and is passed over.
                    if (metaData != null) {
                        if (!metaData.hasValidUrl()) {
                            requestItems.add(FileUrlRequestItem.fromUploadData(metaData, AppServices.userData))
                        }
                        continue
                    }
                    Analytics.getInstance().log(AnalyticsEventType.debug, "no meta data ,failed calculate: " + name)
                }
            }
            if (!requestItems.isEmpty()) {
                val request = FileUrlApiRequest(AppServices.getNetworkManager().getClient(RequestType2.JSON))
                request.items = requestItems
                val body = JSONObject()
                for (item in requestItems) {
                    try {
                        body.put(item.getFileName(), item.toJson())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val bodyText = body.toString()
                val headers = HashMap<String, String>()
                val result = (request.client as ApiClient2)
                    .post("/v1/files/upload", headers, bodyText, "IS3VersionUrlApi", request).data
                val response: UploadUrlsResponse? = if (result != null) result as UploadUrlsResponse else null
                if (response != null) {
                    val urls: JSONObject? = response.urls
                    if (urls != null) {
                        val keys = urls.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val fileMetaData = FileMetaDataDao.find(key)
                            if (fileMetaData != null) {
                                try {
                                    val json = urls.getJSONObject(key)
                                    // An empty entry leaves url, exp and upload unchanged, so the
                                    // checks below use the stored values.
                                    if (json.length() > 0) {
                                        fileMetaData.url = json.getString("url")
                                        fileMetaData.expiresAt = json.getLong("exp")
                                        fileMetaData.upload = json.optBoolean("upload", true)
                                    }
                                    // A file kept for upload is saved only when its URL is
                                    // non-empty; otherwise the reply is just logged.
                                    if (fileMetaData.upload) {
                                        if (!TextChecks.isEmpty(fileMetaData.url)) {
                                            FileMetaDataDao.update(fileMetaData)
                                            continue
                                        }
                                        Analytics.getInstance().log(AnalyticsEventType.debug,
                                            "s3 bad url response for  " + key + " - " + response.urls.toString())
                                        continue
                                    }
                                    // the server does not want this file, drop it locally
                                    FileMetaDataDao.delete(fileMetaData)
                                    AppServices.fileSystemManager.deleteFile(StorageFolder.ZIP_CONTENT, key)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // Removes every name equal to one in the batch, so duplicates later in the list go
            // too. When the list had 20 or fewer names, the batch is the list itself and the list
            // is emptied.
            list.removeAll(batch)
        }
    }

    /**
     * AUTO and MACRO (1 and 2) count as manually triggered auto focus, the two continuous modes (3
     * and 4) as continuous, and OFF and EDOF (0 and 5) as off.
     */
    override fun getAfMode(): AutoFocusMode {
        val afMode = (extra as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)
        if (afMode == null) {
            return AutoFocusMode.UNKNOWN
        }
        return when (afMode) {
            1, 2 -> AutoFocusMode.ON_MANUAL_AUTO
            3, 4 -> AutoFocusMode.ON_CONTINUOUS_AUTO
            0, 5 -> AutoFocusMode.OFF
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined af mode: $afMode")
                AutoFocusMode.UNKNOWN
            }
        }
    }

    /**
     * Returns the registry entry for className, creating one only when init is true. A new lock
     * comes from the PowerManager cached in extra, which is fetched from context the first time it
     * is needed; if no context was ever given, manager is null and the !! throws. New locks are
     * not reference counted and carry their creation time for the staleness check.
     */
    fun getOrCreateWakeLock(context: Context?, className: String?, init: Boolean): WakeLockEntry? {
        synchronized(this) {
            var entry = synchronized(LOCK) {
                (payload as MutableMap<Any?, Any?>)[className] as WakeLockEntry?
            }
            if (entry != null || !init) {
                return entry
            }
            val manager = synchronized(this) {
                var current = extra as PowerManager?
                if (current == null) {
                    if (context != null) {
                        extra = context.getSystemService("power") as PowerManager
                    }
                    current = extra as PowerManager?
                }
                current
            }
            val wakeLock = manager!!.newWakeLock(1, className)
            wakeLock.setReferenceCounted(false)
            entry = WakeLockEntry(wakeLock, System.currentTimeMillis())
            synchronized(LOCK) {
                (payload as MutableMap<Any?, Any?>)[className] = entry
            }
            return entry
        }
    }

    companion object {
        /**
         * Created lazily by getInstance with kind 0, which gives the synchronized wake lock map.
         */
        @JvmField
        var instance: CameraMetadataHolder? = null

        /**
         * Guards every read and write of the wake lock map, and is always taken inside the
         * instance monitor.
         */
        @JvmField
        val LOCK = Any()

        /**
         * The order matters: applyIndeterminateStyle reads index 0 and index 1 by position.
         */
        @JvmField
        val PROGRESS_STYLE_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
        )

        /**
         * Synchronized on the class, so concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CameraMetadataHolder {
            if (instance == null) {
                instance = CameraMetadataHolder(0)
            }
            return instance!!
        }

        /**
         * Counts complete groups of maxSize among count items. For a positive maxSize the running
         * group stays below maxSize after the loop, so the final check does not fire and the
         * result is count / maxSize rounded down: 5 items in groups of 2 give 2. With maxSize 0,
         * every item counts and the final check adds one, so 3 items give 4.
         */
        @JvmStatic
        fun countGroups(count: Int, maxSize: Int): Int {
            var groups = 0
            var group = 0
            for (index in 0 until count) {
                group++
                if (group == maxSize) {
                    group = 0
                    groups++
                } else if (group > maxSize) {
                    group = 1
                    groups++
                }
            }
            if (group + 1 > maxSize) {
                groups++
            }
            return groups
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putNetworkInfo(obj: JSONObject, file: String, sz: String) {
            val context = AppServices.appContext
            val connectivityManager =
                context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val connType = if (activeNetworkInfo != null && activeNetworkInfo.type == 1) {
                if (activeNetworkInfo.isConnected) "wifi" else "cell"
            } else {
                "cell"
            }
            obj.put("conn", connType)
            obj.put("file", file)
            obj.put("size", sz)
        }
    }
}
