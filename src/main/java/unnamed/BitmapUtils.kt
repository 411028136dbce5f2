/*
 * Holds static helpers for Java callers and three callbacks that subclasses implement. The helpers
 * zip a byte array or a list of files, tint a bitmap, check Kotlin collection and function types
 * at runtime, and rebuild a SavedStateHandle from bundles. Others group constraint widgets, turn
 * theme attributes into numbers and easing interpolators, read bounded system properties, and
 * decide whether an OkHttp response may be cached. Most helpers stand alone, but the cast checks
 * all end in throwClassCast, checkFunctionType relies on isFunctionOfArity, resolveMotionEasing
 * relies on isWrappedIn and parseControlPoint, and getIntProperty widens to getLongProperty. The
 * only mutable shared state is a weak map below the class, guarded by synchronizing on it, that
 * keeps each request's parsed cache directives.
 */
package unnamed

import androidx.core.graphics.PathParser
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour as DimensionType
import androidx.lifecycle.SavedStateHandle as SavedStateHandleSupport
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.google.android.material.shape.ShapePath as Point2
import kotlin.Function as JsonElement
import kotlin.jvm.functions.Function0 as JsonNull
import kotlin.jvm.functions.Function3 as JsonObject
import kotlin.jvm.functions.Function6 as JsonPrimitive
import okhttp3.CacheControl as CacheDirectives
import okhttp3.CacheControl as CacheDirectivesParser
import okhttp3.Headers as HttpHeaders
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse

/**
 * Subclasses must implement onResult, onError and addCubicPoint; every helper lives in the
 * companion and needs no instance.
 */
abstract class BitmapUtils {
    companion object {

        @JvmStatic
        fun compressToZip(entryName: String, data: ByteArray): ByteArray? {
            val byteArrayOutputStream = ByteArrayOutputStream()

            var zipOutputStream: ZipOutputStream? = null
            var fis: ByteArrayInputStream? = null
            var bis: BufferedInputStream? = null
            try {
                // The buffered layer sits between the zip stream and the byte sink, so bytes reach
                // byteArrayOutputStream only as the buffer is flushed.
                zipOutputStream =
                    ZipOutputStream(BufferedOutputStream(byteArrayOutputStream))

                zipOutputStream.setLevel(Deflater.BEST_COMPRESSION)

                fis = ByteArrayInputStream(data)
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                bis = BufferedInputStream(fis, bufferSize)

                zipOutputStream.putNextEntry(ZipEntry(entryName))
                var readLength: Int
                // read returns -1 at end of input, and each pass copies at most 1024 bytes, so
                // 2500 bytes of data take three writes of 1024, 1024 and 452.
                while ((bis.read(buffer, 0, bufferSize)).also { readLength = it } != -1) {
                    zipOutputStream.write(buffer, 0, readLength)
                }
                zipOutputStream.closeEntry()
                // finish writes the central directory, and flush and close push the buffered bytes
                // into byteArrayOutputStream; calling toByteArray before these steps would return
                // an incomplete archive.
                zipOutputStream.finish()
                zipOutputStream.flush()
                zipOutputStream.close()
                return byteArrayOutputStream.toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                //关闭流
                try {
                    // On the exception path the streams are closed here; failures while closing
                    // are ignored, so they cannot replace the null result.
                    zipOutputStream?.close()
                    bis?.close()
                    fis?.close()
                    byteArrayOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }


        /**
         * 压缩成Zip
         */
        @JvmStatic
        fun zipFiles(list: ArrayList<FileEntry>, zipDestFile: FileOutputStream): Boolean {
            val zipList = list
            var zipOutputSteam: ZipOutputStream? = null
            var bis: BufferedInputStream? = null

            try {
                zipOutputSteam = ZipOutputStream(BufferedOutputStream(zipDestFile))
                for (zipEntry in zipList) {
                    val file = zipEntry.file
                    val data = ByteArray(1024)
                    val bufferSize = 1024
                    // A new buffered reader is opened for each file and closed at the end of its
                    // iteration. bis keeps the latest one, so finally can close it if copying
                    // stopped partway through a file.
                    bis = BufferedInputStream(FileInputStream(file), bufferSize)
                    // putNextEntry closes any entry still open, so each file's entry is finished
                    // when the next one starts, and only the last entry is left for closeEntry in
                    // finally.
                    zipOutputSteam.putNextEntry(ZipEntry(zipEntry.entryName))
                    var readLeng: Int
                    while (bis.read(data, 0, bufferSize).also { readLeng = it } != -1) {
                        zipOutputSteam.write(data, 0, readLeng)
                    }
                    try {
                        bis.close()
                    } catch (ignored: IOException) {
                    }

                }

                return true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (zipOutputSteam != null) {
                    try {
                        // closeEntry ends the last open entry before finish writes the central
                        // directory; an empty list gives an archive with no entries.
                        zipOutputSteam.closeEntry()
                        zipOutputSteam.finish()
                        zipOutputSteam.flush()
                        zipOutputSteam.close()
                    } catch (ignored: IOException) {
                    }

                }
                if (bis != null) {
                    try {
                        bis.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            return false
        }


        @JvmField
        val DEFAULT_SIZED_POOL = GeoTripManager(12)

        @JvmStatic
        fun createEmpty(): EmptyHolder = EmptyHolder(null)

        @JvmStatic
        fun wrapOrDefault(value: Any?): MutableStateFlow<Any?> =
            MutableStateFlow(value ?: EmptyValue.NULL)

        @JvmStatic
        fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            val bitmapResult =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapResult)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return bitmapResult
        }


        @JvmStatic
        fun asMutableCollection(collection: AbstractCollection<*>?): MutableCollection<*>? {
            // Only a KMappedMarker without KMutableCollection is rejected; null and every
            // other collection pass through unchanged.
            if (collection is KMappedMarker && collection !is KMutableCollection) {
                // throwClassCast never returns, so the return below is reached only by inputs that
                // pass the check.
                throwClassCast(collection, "kotlin.collections.MutableCollection")
            }
            return collection
        }

        @JvmStatic
        fun asMutableMap(map: Any?): MutableMap<*, *>? {
            if (map is KMappedMarker && map !is KMutableMap) {
                throwClassCast(map, "kotlin.collections.MutableMap")
            }
            return map as MutableMap<*, *>?
        }

        @JvmStatic
        fun checkFunctionType(arity: Int, obj: Any?) {
            if (obj != null && !isFunctionOfArity(arity, obj)) {
                throwClassCast(obj, "kotlin.jvm.functions.Function${arity}")
            }
        }

        @JvmStatic
        fun restoreFromBundle(srcBundle: Bundle?, stateBundle: Bundle?): SavedStateHandleSupport {
            if (srcBundle == null) {
                return if (stateBundle == null) SavedStateHandleSupport() else {
                    SavedStateHandleSupport(HashMap<String, Any?>().also { map ->
                        stateBundle.keySet().forEach { map[it] = stateBundle.get(it) }
                    })
                }
            }

            // The class loader is set before the lists are read, so their Parcelable elements are
            // unmarshalled with classes this loader can load.
            srcBundle.classLoader = SavedStateHandleSupport::class.java.classLoader!!
            val keys = srcBundle.getParcelableArrayList<Parcelable>("keys")
            val values = srcBundle.getParcelableArrayList<Parcelable>("values")

            // Both lists must exist and have equal length, because entry i of keys names entry i
            // of values; otherwise restoring fails with an IllegalStateException.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state".toString())
            }
            val outMap = LinkedHashMap<String, Any?>()

            for (i in 0 until keys.size) {
                // Each key is cast to String, so a non-String key throws a ClassCastException. A
                // repeated key keeps the value from its last position but stays where it was first
                // inserted in the LinkedHashMap.
                val key = keys[i] as String
                val value = values[i]
                outMap[key] = value
            }

            return SavedStateHandleSupport(outMap)
        }

        @JvmStatic
        fun throwIfNotCompleted(context: CoroutineContext) {

            (context.get(Job.Key) as JobHandle?)?.let { parent ->
                if (parent.isCancelled) throw (parent as JobHandleImpl).toException()
            }
        }

        @JvmStatic
        fun resolveChain(
            widget: ZoomShutterContract,
            orientation: Int,
            widgetGroups: ArrayList<WidgetGroup>,
            group: WidgetGroup?
        ): WidgetGroup? {
            var group = group
            val groupId = if (orientation == 0) {
                widget.horizontalGroupId
            } else {
                widget.verticalGroupId
            }
            // If the widget has no group id, the passed group is carried forward. If the widget
            // already belongs to the passed group, that group is returned at once and no anchors
            // are resolved again.
            if (groupId == -1 || group != null && groupId == group.id) {
                if (groupId != -1) {
                    return group
                }
            } else {
                // The widget already carries a different id, so the listed group with that id
                // takes over, and a passed group is merged into it and removed from the list. If
                // no listed group has the id, the passed group stays.
                for (value in widgetGroups) {
                    if (value.id == groupId) {
                        if (group != null) {
                            group.merge(orientation, value)
                            widgetGroups.remove(group)
                        }
                        group = value
                        break
                    }
                }
            }
            var newGroup = group
            // With still no group, a ConstraintContainer takes the first child group id set for
            // this orientation; an orientation other than 0 or 1 matches no child.
            if (newGroup == null) {
                if (widget is ConstraintContainer) {
                    val container = widget
                    var childFound = -1
                    var idx = 0
                    while (idx < container.childCount) {
                        val obj = container.children[idx]
                        if (orientation == 0) {
                            childFound = obj.horizontalGroupId
                            if (childFound != -1) {
                                break
                            }
                        }
                        if (orientation == 1) {
                            childFound = obj.verticalGroupId
                            if (childFound != -1) {
                                break
                            }
                        }
                        ++idx
                    }

                    if (childFound != -1) {
                        for (value in widgetGroups) {
                            if (value.id == childFound) {
                                group = value
                                break
                            }
                        }
                    }
                }
                newGroup = group
                // A fresh empty group is made only when nothing matched. It takes its id from the
                // shared WidgetGroup.nextId counter, so if nextId is 5 this group gets 5 and the
                // next new group gets 6.
                if (newGroup == null) {
                    newGroup = WidgetGroup()
                    newGroup.widgets = ArrayList()
                    newGroup.parent = null
                    newGroup.index = -1
                    newGroup.id = WidgetGroup.nextId++
                    newGroup.orientation = orientation
                }
                widgetGroups.add(newGroup)
            }
            val localArrayList = newGroup.widgets
            // Only a widget not yet in the group gets its id set and its anchors resolved, so
            // reaching it again finds it already listed and does no further work.
            if (!localArrayList.contains(widget)) {
                localArrayList.add(widget)
                if (widget is Guideline2) {
                    val aux = widget.anchor
                    var resolveGroup = 0
                    // A Guideline2 with orientation 0 resolves its anchor with group orientation
                    // 1; any other orientation resolves with 0.
                    if (widget.orientation == 0) {
                        resolveGroup = 1
                    }
                    aux.resolve(resolveGroup, newGroup, widgetGroups)
                }
                val i = newGroup.id
                // The horizontal pass resolves left and right, and the vertical pass resolves top,
                // bottom and baseline; center is resolved in both passes.
                if (orientation == 0) {
                    widget.horizontalGroupId = i
                    widget.left.resolve(orientation, newGroup, widgetGroups)
                    widget.right.resolve(orientation, newGroup, widgetGroups)
                } else {
                    widget.verticalGroupId = i
                    widget.top.resolve(orientation, newGroup, widgetGroups)
                    widget.bottom.resolve(orientation, newGroup, widgetGroups)
                    widget.baseline.resolve(orientation, newGroup, widgetGroups)
                }
                widget.center.resolve(orientation, newGroup, widgetGroups)
            }
            return newGroup
        }

        @JvmStatic
        fun parseControlPoint(index: Int, tokens: Array<String>): Float {
            val controlPoint: Float = java.lang.Float.valueOf(tokens[index])
            require(!(controlPoint < 0.0f || 1.0f < controlPoint)) {
                "Motion easing control point value must be between 0 and 1; instead got: $controlPoint"
            }
            return controlPoint
        }

        @JvmStatic
        fun computeTypeHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            var result = descriptor.serialName.hashCode()
            result = 31 * result + typeParams.contentHashCode()

            val elements = ElementDescriptorIterable(descriptor, 0)
            var namesHash = 1
            for (element in elements) {
                namesHash = 31 * namesHash + (element.serialName?.hashCode() ?: 0)
            }
            var kindHash = 1
            for (element in elements) {
                kindHash = 31 * kindHash + (element.kind?.hashCode() ?: 0)
            }

            result = 31 * result + namesHash
            result = 31 * result + kindHash
            return result
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            activity?.window?.decorView?.let {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }

        @JvmStatic
        fun isResponseCacheable(cacheResponse: HttpResponse, request: HttpRequest): Boolean {
            // Codes in the first two lists are cacheable by status alone. 302 and 307 need an
            // Expires header, a max-age, public or private. Any other code returns false
            // straight away. In every case a no-store directive on the response or on the request
            // makes the result false.
            return when (cacheResponse.code) {
                // These constants are 200, 410, 414, 501, 203 and 204.
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT -> true

                // These constants are 301, 308, 404, 405 and 300.
                HttpURLConnection.HTTP_MOVED_PERM,
                308, // permanent redirect
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_MULT_CHOICE -> true

                // HTTP_MOVED_TEMP is 302. For example, a 302 with Cache-Control: max-age=60 passes
                // this test, while one with no Expires header and no such directives does not.
                HttpURLConnection.HTTP_MOVED_TEMP,
                307 -> // 307: temporary redirect
                    cacheResponse.header("Expires") != null ||
                        cacheResponse.cacheControl.maxAge != -1 ||
                        cacheResponse.cacheControl.isPublic || cacheResponse.cacheControl.isPrivate


                else -> return false
            } && !cacheResponse.cacheControl.noStore &&
                    // the request's cache directives are parsed once and kept on the request
                    !((request.lazyCacheControl as CacheDirectives?)
                        ?: CacheDirectivesParser.parse(request.headers as HttpHeaders)
                            .also { request.lazyCacheControl = it }).noStore
        }

        @JvmStatic
        fun isDigits(str: String): Boolean {
            return TextUtils.isDigitsOnly(str) && str.isNotEmpty()
        }

        @JvmStatic
        fun isFunctionOfArity(i: Int, obj: Any?): Boolean =
            obj is JsonElement<*> && when (obj) {
                is FunctionBase<*> -> obj.arity
                is JsonNull<*> -> 0
                is Transformer -> 1
                is BinaryOperation -> 2
                is JsonObject<*, *, *, *> -> 3
                is JsonString -> 4
                is JsonPrimitive<*, *, *, *, *, *, *> -> 6
                else -> -1
            } == i

        @JvmStatic
        fun isWrappedIn(raw: String, type: String): Boolean {
            return raw.startsWith("$type(") && raw.endsWith(")")
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, @AttrRes attrResId: Int, defaultValue: Int): Int {
            val tv = ThemeUtils.resolveAttribute(context, attrResId)
            return if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) tv.data else defaultValue
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context, @AttrRes attrResId: Int, defaultEasing: Interpolator
        ): TimeInterpolator {
            val tv = TypedValue()
            var out: TimeInterpolator = defaultEasing
            return if (!context.theme.resolveAttribute(attrResId, tv, true)) {
                out
            } else {
                require(tv.type == TypedValue.TYPE_STRING) {
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                }
                val raw = "${tv.string}"
                if (isWrappedIn(raw, "cubic-bezier") || isWrappedIn(raw, "path")) {
                    if (isWrappedIn(raw, "cubic-bezier")) {
                        // For "cubic-bezier(0.4, 0.0, 0.2, 1)" the text between the 13-character
                        // prefix and the final parenthesis is split on commas into four tokens.
                        // parseControlPoint checks that each one lies between 0 and 1.
                        val tokens = Pattern.compile(",").split(
                            raw.substring("cubic-bezier".length + 1, raw.length - 1)
                        )
                        require(tokens.size == 4) {
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${tokens.size}"
                        }
                        val x1 = parseControlPoint(0, tokens)
                        val y1 = parseControlPoint(1, tokens)
                        val x2 = parseControlPoint(2, tokens)
                        val y2 = parseControlPoint(3, tokens)
                        out = InterpolatorFactory.createCubicBezier(x1, y1, x2, y2)
                        out
                    } else if (isWrappedIn(raw, "path")) {
                        // "path(" is 5 characters long, so the path data runs from index 5 up to
                        // the closing parenthesis; PathParser throws on malformed data.
                        val path = PathParser.createPathFromPathData(raw.substring("path".length + 1, raw.length - 1))

                        out = InterpolatorFactory.createPathInterpolator(path)
                        out
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: $raw")
                    }
                } else {
                    out = AnimationUtils.loadInterpolator(context, tv.resourceId)
                    out
                }
            }
        }

        @JvmStatic
        fun installDefaultModule(m: ModuleHost) {
            // Each call installs into m a new Adapter that wraps a new Module.
            m.install(Adapter(Module()))
        }

        /**
         * Gets the system property indicated by the specified [propertyName].
         */
        @JvmStatic
        fun getLongProperty(
            propertyName: String,
            defaultValue: Long, minValue: Long, maxValue: Long
        ): Long {
            val debugLevel = DebugConfig.level

            // When a SecurityManager forbids reading the property, it is treated as unset, so the
            // default applies.
            val raw = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            }

            // For example, with a default of 64 and a range of 1 to 1000, an unset property gives
            // 64 and "200" gives 200, while "0" and "abc" both throw an IllegalStateException.
            val value = if (raw != null) {
                val parsedValue = LongParser.parseLongOrNull(raw)
                if (parsedValue != null) {
                    // Both bounds are inclusive: a value equal to minValue or to maxValue is
                    // accepted.
                    check(!(minValue > parsedValue || parsedValue > maxValue)) {
                        "System property '$propertyName' should be in range $minValue..$maxValue, but is '" +
                                parsedValue + "'"
                    }
                    parsedValue
                } else {
                    error("System property '$propertyName' has unrecognized value '$raw'")
                }
            } else {
                defaultValue
            }

            return value
        }


        /**
         * Gets the system property indicated by the specified [propertyName].
         */
        @JvmStatic
        fun getIntProperty(
            propertyName: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int {
            // The bounds are widened to Long, so a value that passes the check lies within two Int
            // bounds and toInt loses nothing. With the default bounds, values below 1 are
            // rejected.
            return getLongProperty(
                propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()
            ).toInt()
        }

        @JvmStatic
        fun throwClassCast(value: Any?, type: String): Nothing {
            throw ClassCastException(
                "${if (value == null) "null" else value::class.java.name} cannot be cast to $type"
            )
        }

        @JvmStatic
        fun isAnyDimensionFlexible(
            centerXDimension: DimensionType,
            centerYDimension: DimensionType,
            widthDimension: DimensionType,
            heightDimension: DimensionType
        ): Boolean = (widthDimension == DimensionType.FIXED ||
                widthDimension == DimensionType.WRAP_CONTENT || widthDimension == DimensionType.MATCH_PARENT &&
                centerXDimension != DimensionType.WRAP_CONTENT) || (heightDimension == DimensionType.FIXED ||
                heightDimension == DimensionType.WRAP_CONTENT || heightDimension == DimensionType.MATCH_PARENT &&
                centerYDimension != DimensionType.WRAP_CONTENT)


        @JvmField
        val NONE_STATE =
            CompletionState("NONE", 2)

        @JvmField
        val PENDING_STATE =
            CompletionState("PENDING", 2)

    }

    /**
     * Nothing in this class calls these three methods; subclasses decide what each does.
     */
    abstract fun onResult(result: Result)
    abstract fun onError(error: Throwable)
    abstract fun addCubicPoint(
        prevXY: Point2, prevDirection: Float, angleDirection: Float
    )
}

/** The cache directives parsed from a request's headers, kept per request so that they are parsed once. */
private val parsedCacheControls = java.util.WeakHashMap<HttpRequest, CacheDirectives>()

/**
 * OkHttp reports -1 when there is no max-age directive, which the 302 and 307 test reads as
 * absent.
 */
private val CacheDirectives.maxAge: Int
    get() = maxAgeSeconds

/**
 * Reads and writes lock the shared map, so concurrent requests never touch it at the same time.
 * Keys are weak, so an entry disappears once its request is no longer referenced.
 */
private var HttpRequest.lazyCacheControl: CacheDirectives?
    get() = synchronized(parsedCacheControls) { parsedCacheControls[this] }
    set(value) {
        // If two threads parse the same request's headers before either stores the result, the
        // later store replaces the earlier one.
        synchronized(parsedCacheControls) { parsedCacheControls[this] = value }
    }
