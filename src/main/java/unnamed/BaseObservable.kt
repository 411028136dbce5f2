/*
 * Collects unrelated static helpers behind an abstract observable base whose subscribe funnels
 * subscribeActual's failures into one exception type. The helpers register and remove
 * activity-transition updates, copy collections into arrays, write buffered activity events as
 * JSON, do colour and theme-attribute math, read image sizes and integers from streams, resume a
 * coroutine task, and build kotlinx-datetime parser trees for padded numbers. Shared state lives
 * in companion fields: a lazily created pool, the last transition request time, and constant byte
 * and feature tables. Registration and removal must build the same intent and request code so that
 * the removal matches what was registered.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import android.app.PendingIntent
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.view.View
import com.privilia.core.driving.detection.activity.ActivityRecognitionDataCollector.ActivityEvent
import com.privilia.core.driving.detection.activity.ActivityRecognitionDataCollector.DetectedConfidenceItem
import com.privilia.core.driving.detection.transition.TransitionBroadcastReceiver
import com.google.android.gms.common.Feature
import io.reactivex.exceptions.Exceptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.internal.maps.zzi as BitmapDescriptorFactoryDelegate
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.Result
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.datetime.internal.format.parser.UnsignedIntConsumer
import kotlinx.datetime.internal.format.parser.concat

abstract class BaseObservable {
    abstract fun findViewById(id: Int): View

    /**
     * Rejects a null observer with a NullPointerException before subscribeActual runs.
     */
    fun subscribe(observer: ValueObserver?) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(observer, "observer is null")
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            // Caught first so that a NullPointerException from subscribeActual passes through
            // unchanged instead of being wrapped again below.
            throw e
        } catch (e: Throwable) {
            // Fatal errors are rethrown here. Anything else goes to the global RxJava error
            // handler and is then rethrown as a NullPointerException whose cause is the original,
            // so callers see only that one unchecked type.
            Exceptions.throwIfFatal(e)
            io.reactivex.plugins.RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(e)
            throw npe
        }
    }

    fun observeOn(scheduler: TaskScheduler): ObservableOn = ObservableOn(this, scheduler, 1)

    abstract fun release()

    abstract fun subscribeActual(observer: ValueObserver?)

    abstract fun isCancelled(): Boolean

    companion object {
        @JvmStatic
        fun removeTransitionUpdates() {
            val intent = Intent(AppServices.appContext, TransitionBroadcastReceiver::class.java)
            val pendingIntent: PendingIntent?
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent =
                    PendingIntent.getBroadcast(AppServices.appContext, 100, intent, 167772160)
            } else {
                pendingIntent =
                    PendingIntent.getBroadcast(AppServices.appContext, 100, intent, 134217728)
            }

            val task = ActivityRecognition.getClient(AppServices.appContext).removeActivityTransitionUpdates(pendingIntent!!)

            // Both listeners run on DefaultPools.primaryPool. Nothing is returned, so a caller
            // cannot wait for the removal to finish.
            task.addOnSuccessListener(DefaultPools.primaryPool, ParserFactory(23))
            task.addOnFailureListener(DefaultPools.primaryPool, MultiModeHelper(23)::onError)
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Empty input returns the shared EMPTY_ARRAY rather than a fresh array.
            if (size == 0) {
                return EMPTY_ARRAY
            } else {
                val iterator = collection.iterator()
                // The iterator can be empty even when size was not, for example when the
                // collection shrank in between. That case is handled the same way as an empty
                // collection.
                if (!iterator.hasNext()) {
                    return EMPTY_ARRAY
                } else {
                    var index = 0
                    var result = arrayOfNulls<Any>(size)

                    while (true) {
                        result[index] = iterator.next()
                        ++index
                        if (index >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            // Grows by about half: 10 filled slots become (31 >>> 1) = 15. The
                            // unsigned shift keeps the result right even when index * 3 + 1 wraps
                            // past Int.MAX_VALUE.
                            var newSize = (index * 3 + 1).ushr(1)
                            // At index 1,500,000,000 the product wraps, giving 102,516,352, which
                            // is not above index. Growth therefore jumps straight to the
                            // 2,147,483,645 cap; once index has reached that cap, no more room can
                            // be made.
                            if (newSize <= index) {
                                if (index >= 2147483645) {
                                    throw OutOfMemoryError()
                                }

                                newSize = 2147483645
                            }

                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ran out early, so the array is trimmed to the count
                            // actually read.
                            return Arrays.copyOf(result, index)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var result: Array<Any?>
            if (size == 0) {
                // Empty input still writes the null marker into slot 0 when the array has one.
                if (array.size > 0) {
                    array[0] = null
                }

                result = array
            } else {
                val iterator = collection.iterator()
                if (!iterator.hasNext()) {
                    if (array.size > 0) {
                        array[0] = null
                    }
                    result = array
                } else {
                    var index = 0
                    // Array.newInstance keeps the runtime component type of the caller's array, so
                    // the result can be cast back to that type.
                    if (size <= array.size) {
                        result = array
                    } else {
                        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }

                    while (true) {
                        result[index] = iterator.next()
                        ++index
                        if (index >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }

                            // Same growth and cap rule as toObjectArray.
                            var newSize = (index * 3 + 1).ushr(1)
                            if (newSize <= index) {
                                if (index >= 2147483645) {
                                    throw OutOfMemoryError()
                                }

                                newSize = 2147483645
                            }

                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Reached only while index < result.size, so the null marker always
                            // fits. When the caller's array was filled exactly, the return above
                            // happens first and no marker is written.
                            if (result === array) {
                                array[index] = null
                                return array
                            }

                            return Arrays.copyOf(result, index)
                        }
                    }
                }
            }

            // Reached only by the two empty-input paths; every other path returns inside the loop.
            return result
        }

        @JvmStatic
        fun writeActivityRecognition(writer: JsonWriter, configurator: PlayCoreAdapter) {
            // With no events nothing is written, not even the name.
            if (!(configurator.events as LinkedList<*>).isEmpty()) {
                // Iterates a shallow LinkedList copy, so changes to the live list during writing
                // do not disturb this pass.
                val events = (configurator.events as LinkedList<*>).clone() as LinkedList<ActivityEvent>

                try {
                    writer.name("activity_recognition")
                    writer.beginObject()
                    writer.name("motion_activities")
                    writer.beginArray()
                    val eventIterator: Iterator<ActivityEvent> = events.iterator()

                    while (eventIterator.hasNext()) {
                        val event = eventIterator.next()
                        // Events without detected items are skipped entirely and leave no empty
                        // entry.
                        if (!event.getDetectedActivityItemList()!!.isEmpty()) {
                            writer.beginObject()
                            writer.name("ts").value(event.getTimestamp())
                            writer.name("detected")
                            writer.beginArray()
                            val itemIterator: Iterator<*> = event.getDetectedActivityItemList()!!.iterator()

                            while (itemIterator.hasNext()) {
                                val item = itemIterator.next() as DetectedConfidenceItem
                                writer.beginObject()
                                writer.name("confidence").value(item.getConfidence())
                                writer.name("activity_type").value(item.getType())
                                writer.endObject()
                            }

                            writer.endArray()
                            writer.endObject()
                        }
                    }

                    writer.endArray()
                    writer.endObject()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun granularityName(granularity: Int): String =
            when(granularity){
        0 -> "GRANULARITY_PERMISSION_LEVEL"
        1 -> "GRANULARITY_COARSE"
        2 -> "GRANULARITY_FINE"
        else-> throw IllegalArgumentException()
        }

        @JvmStatic
        fun equalsBytes(string: String, bytes: ByteArray): Boolean {
            if (bytes.size != string.length) {
                return false
            } else {
                for (index in bytes.indices) {
                    if (string[index].code.toByte().toInt() != bytes[index].toInt()) {
                        return false
                    }
                }

                return true
            }
        }

        @JvmStatic
        fun scaleAlpha(color: Int, alpha: Int): Int {
            // Multiplies the two alphas on a 0–255 scale. Colour alpha 128 with alpha 128 gives
            // 16384 / 255 = 64 after integer division.
            val colorAlpha: Int = Color.alpha(color)
            return ColorUtils.setAlphaComponent(color, alpha * colorAlpha / 255)
        }

        /** The overlay colour laid over the background at the given alpha fraction (MaterialColors.layer; ElevationOverlayProvider). */
        @JvmStatic
        fun blendColor(background: Int, overlayAlpha: Float, overlayColor: Int): Int =
            com.google.android.material.color.MaterialColors.layer(background, overlayColor, overlayAlpha)

        @JvmStatic
        fun toBitmapDescriptor(bitmap: Bitmap?): BitmapDescriptor {
            return BitmapDescriptorFactory.fromBitmap(bitmap!!)
        }


        @JvmStatic
        fun resolveAttrInt(context: Context, attrId : Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attrId)
            val resolved : Int? = value?.resourceId?.takeIf {it != 0 }?.let {
                ContextCompat.getColor(context, it)
            } ?: value?.data
            return resolved ?: defaultValue
        }

        @JvmStatic
        fun resolveViewAttr(view: View, attrId: Int): Int {
            val context = view.context
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attrId, view.javaClass.canonicalName)
            val result : Int

            if (value.resourceId != 0) {
                result = ContextCompat.getColor(context, value.resourceId)
            } else {
                result = value.data
            }


            return result
        }

        @JvmStatic
        fun bytesToString(bytes: ByteArray): String {
            val builder = StringBuilder()
            val size = bytes.size

            for (index in 0..<size) {
                builder.append((bytes[index].toShort().toInt() and '\uffff'.code).toChar())
            }

            return builder.toString()
        }


        @JvmStatic
        fun ensurePool() {
            if (pool == null) {
                synchronized(BaseObservable::class.java) {
                    if (pool == null) {
                        pool = ModeHandler(10)
                    }
                }
            }
        }

        @JvmStatic
        fun skipFourBytes(stream: InputStream) {
            stream.read()
            stream.read()
            stream.read()
            stream.read()
        }

        @JvmStatic
        fun readImageSize(stream: InputStream): Pair<Int, Int>? {
            stream.skip(7L)
            val first: Int = stream.read() and 255
            val second: Int = stream.read() and 255
            val third: Int = stream.read() and 255
            return if (first == 157 && second == 1 && third == 42) {
                // Width and height are 16-bit little-endian: bytes 0x40, 0x01 give 320. An
                // end-of-stream -1 masked with 255 reads as 255.
                val width = (stream.read() and 255) or ((stream.read() and 255) shl 8)
                val heightLow = stream.read() and 255
                val height = ((stream.read() and 255) shl 8) or heightLow
                Pair(width, height)
            } else {
                null
            }
        }

        @JvmStatic
        fun readImageDimensions(stream: InputStream): Pair<Int, Int>? {
            skipFourBytes(stream)
            if ((stream.read() and 255) != 47) {
                return null
            } else {
                val widthLow = stream.read() and 255
                val mixed = stream.read()
                val heightMiddle = stream.read() and 255
                val heightHigh = stream.read()
                // Width uses 14 bits and height 14 bits, both stored minus one. With widthLow 63,
                // mixed 65, heightMiddle 59 and heightHigh 0, width = (63 | 1 shl 8) + 1 = 320 and
                // height = (59 shl 2 | 1) + 1 = 238.
                val width = (widthLow or ((mixed and 63) shl 8)) + 1
                val height = (((heightHigh and 15) shl 10) or (heightMiddle shl 2) or ((mixed and 192) shr 6)) + 1
                return Pair(width, height)
            }
        }

        @JvmStatic
        fun isOneOrTwo(value: Int): Boolean = value == 1 || value == 2

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Only the exact value 0 short-circuits. Otherwise alpha is ignored, since only the
            // red, green and blue channels feed the result.
            if (color == 0) {
                return false
            } else {

                // A three-element buffer receives the XYZ values (ColorUtils keeps its reused one
                // private).
                val xyz  = DoubleArray(3)


                val r :Int = Color.red(color)
                val g :Int = Color.green(color)
                val b :Int = Color.blue(color)

                require(xyz.size == 3) { "outXyz must have a length of 3." }

                val red = r.toDouble() / 255.0
                val linearRed: Double
                // The standard sRGB transfer curve: a linear segment below 0.04045 and a 2.4 power
                // above it.
                linearRed = if (red < 0.04045) {
                    red / 12.92
                } else {
                    Math.pow((red + 0.055) / 1.055, 2.4)
                }

                val green = g.toDouble() / 255.0
                val linearGreen: Double
                linearGreen = if (green < 0.04045) {
                    green / 12.92
                } else {
                    Math.pow((green + 0.055) / 1.055, 2.4)
                }

                val blue = b.toDouble() / 255.0
                val linearBlue: Double
                linearBlue = if (blue < 0.04045) {
                    blue / 12.92
                } else {
                    Math.pow((blue + 0.055) / 1.055, 2.4)
                }

                xyz[0] = 100.0 * (0.4124 * linearRed + 0.3576 * linearGreen + 0.1805 * linearBlue)
                xyz[1] = 100.0 * (0.2126 * linearRed + 0.7152 * linearGreen + 0.0722 * linearBlue)
                xyz[2] = 100.0 * (0.0193 * linearRed + 0.1192 * linearGreen + 0.9505 * linearBlue)
                // Only Y decides the answer; the X and Z slots are filled but not read.
                return xyz[1] / 100.0 > 0.5
            }
        }

        @JvmStatic
        fun compositeWithAlpha(background: Int, alphaFactor: Float, foreground: Int): Int {
            val alpha: Int = Math.round(Color.alpha(foreground).toFloat() * alphaFactor)
            val scaledForeground = ColorUtils.setAlphaComponent(foreground, alpha)
            return ColorUtils.compositeColors(scaledForeground, background)
        }


        @JvmStatic
        fun readIntBytes(stream: InputStream, count: Int, littleEndian: Boolean): Int {
            var result = 0

            for (index in 0..<count) {
                val read = stream.read()
                if (read == -1) {
                    throw IOException("no more bytes")
                }

                result = if (littleEndian) {
                    result or ((read and 255) shl index * 8)
                } else {
                    (result shl 8) or (read and 255)
                }
            }

            return result
        }

        @JvmStatic
        fun resumeCoroutine(task: DispatchedTask<*>, delegate: Continuation<Any?>, undispatched: Boolean) {
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }

            // In the undispatched path the delegate must be a DispatchedContinuation, otherwise
            // the cast throws. Its inner continuation is resumed directly under the thread context
            // from updateThreadContext.
            if (undispatched) {
                val dispatched = delegate as DispatchedContinuation<Any?>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement

                val context = continuation.context
                val oldValue = DispatchedTaskUtils.updateThreadContext(context, countOrElement)
                val completion = if (oldValue !== DispatchedTaskUtils.noThreadElements) DispatchedTaskUtils.updateUndispatchedCompletion(
                    continuation,
                    context,
                    oldValue
                ) else null

                try {
                    continuation.resumeWith(result)
                } finally {
                    // The saved value is restored in finally even when resumeWith throws, unless a
                    // completion reports that it will clear the context itself.
                    if (completion == null || completion.clearThreadContext()) {
                        DispatchedTaskUtils.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun buildSpanTree(
            maxDigitsArg: Int?,
            rangeEndArg: Int?,
            commonPrefixWidthArg: Int?,
            setter: AssignableField<Any?, Int>,
            name: String,
            prettyDebugMode: Boolean,
        ): RangeNode {
            val maxDigits: Int = maxDigitsArg ?: 1
            // Pretty mode widens both bounds by one to leave room for the "-" literal that
            // createRangeNode adds.
            val rangeStart: Int = if (prettyDebugMode) maxDigits + 1 else maxDigits
            val rangeEnd: Int = if (rangeEndArg != null) {
                if (prettyDebugMode) {
                    rangeEndArg + 1
                } else {
                    rangeEndArg
                }
            } else {
                Int.MAX_VALUE
            }
            val commonPrefixWidth: Int = commonPrefixWidthArg ?: 0
            val rollUntil: Int = Math.min(rangeEnd, commonPrefixWidth)
            // When no padding is needed, a single node takes rangeStart to rangeEnd digits.
            if (rangeStart >= rollUntil) {
                return createRangeNode(prettyDebugMode, setter, name, rangeStart, rangeEnd)
            }
            var treeSoFar: RangeNode = createRangeNode(prettyDebugMode, setter, name, rangeStart, rangeStart)
            var index: Int = rangeStart
            // Each pass adds a node with two branches: exactly index digits, or a single space
            // followed by the tree built for the shorter widths.
            while (index < rollUntil) {
                index++
                treeSoFar = RangeNode(
                    emptyList(),
                    ListUtils.asList(
                        arrayOf(
                            createRangeNode(prettyDebugMode, setter, name, index, index),
                            concatNodes(
                                ListUtils.asList(
                                    arrayOf(
                                        RangeNode(
                                            listOf(TextLiteral(" ")),
                                            emptyList(),
                                        ), treeSoFar,
                                    ),
                                ),
                            ),
                        ),
                    ),
                )
            }
            // The padding is wider than any allowed value, so the fixed surplus of spaces is
            // prepended. With 1, 2 and 3 this accepts " 12" and "  1".
            if (commonPrefixWidth > rangeEnd) {
                val whitespace = TextLiteral(" ".repeat(commonPrefixWidth - rangeEnd))
                treeSoFar = concatNodes(
                    ListUtils.asList(
                        arrayOf(RangeNode(listOf(whitespace), emptyList()), treeSoFar),
                    ),
                )
            } else {
                // Values wider than the padding width get a branch with no spaces.
                if (commonPrefixWidth != rangeEnd) {
                    val suffixTree: RangeNode = createRangeNode(prettyDebugMode, setter, name, commonPrefixWidth + 1, rangeEnd)
                    treeSoFar = RangeNode(
                        emptyList(),
                        ListUtils.asList(arrayOf(suffixTree, treeSoFar)),
                    )
                }
            }
            return treeSoFar
        }

        @JvmStatic
        fun createRangeNode(
            prettyPrintMode: Boolean,
            unit: AssignableField<Any?, Int>,
            string: String,
            minDigits: Int,
            maxDigits: Int,
        ): RangeNode {
            // maxDigits below 1, or below 2 in pretty mode, throws IllegalStateException.
            check(maxDigits >= (if (prettyPrintMode) 1 else 0) + 1)
            val elements = mutableListOf<ParserOperation<Any?>>()
            if (prettyPrintMode) {
                elements.add(TextLiteral("-"))
            }
            elements.add(TextNodeWrapper(listOf(RangeNode2(minDigits - if (prettyPrintMode) 1 else 0,
                maxDigits - if (prettyPrintMode) 1 else 0, unit,
                string, prettyPrintMode))))

            val first = elements
            return RangeNode(first, emptyList())
        }

        /**
         * On platforms not supported by ServiceLocator nothing happens and the callback never
         * runs.
         */
        @JvmStatic fun enableTransitionUpdates(callback: Action2) {
            if(ServiceLocator.isSupported()) {
                // A disabled transition API is logged and the callback runs immediately, without
                // any request.
                if (!AppServices.configController.getConfig().detection.transitionApi.enabled) {
                    Analytics.getInstance().log(AnalyticsEvent2.transition_api, "state: disabled")
                    callback.run()
                    return
                }

                // Recorded before the request is sent, on the elapsedRealtime clock, which keeps
                // counting during device sleep.
                lastRequestTime = SystemClock.elapsedRealtime()
                val intent = Intent(AppServices.appContext, TransitionBroadcastReceiver::class.java)

                val pendingIntent = PendingIntent.getBroadcast(
                    AppServices.appContext,
                    if (Build.VERSION.SDK_INT >= 31) 100 else 100,
                    intent,
                    if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728
                )


                // Requests both transition values 0 and 1 for activity type 0, delivered to
                // TransitionBroadcastReceiver through the same PendingIntent that
                // removeTransitionUpdates cancels.
                val transitions = ArrayList<ActivityTransition>()
                transitions.add(ActivityTransition.Builder().setActivityType(0).setActivityTransition(0).build())
                transitions.add(ActivityTransition.Builder().setActivityType(0).setActivityTransition(1).build())
                val request = ActivityTransitionRequest(transitions)
                val task = ActivityRecognition.getClient(AppServices.appContext).requestActivityTransitionUpdates(request, pendingIntent)
                // Success and failure both go to a separate ActivityCallbackHandler wrapping the
                // same callback, run on DefaultPools.primaryPool.
                task.addOnSuccessListener(DefaultPools.primaryPool, ActivityCallbackHandler(callback))
                task.addOnFailureListener(DefaultPools.primaryPool, ActivityCallbackHandler(callback))
            }
        }

        /**
         * Requests transition updates only while SecureStore reports not active.
         */
        @JvmStatic fun checkTransitionApi() {
            if (!SecureStore.getInstance().isActive()) {
                enableTransitionUpdates(AppUtils2Callback(15))
            }
        }

        /**
         * A single shared empty array handed out by toObjectArray; having zero length, it cannot
         * be changed by callers.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOf<Any?>()

        /**
         * Set once by ensurePool and read without a lock on the fast path.
         */
        @JvmField
        @Volatile
        var pool : ModeHandler? = null

        @JvmField
        var bitmapDescriptorFactory : BitmapDescriptorFactoryDelegate? = null

        /**
         * Four-byte constants, each ending in a zero byte. headerTag001a and headerTag001b hold
         * equal bytes but are separate arrays, so they compare equal by content but not by
         * identity.
         */
        @JvmField val headerTag015 : ByteArray = byteArrayOf(48, 49, 53, 0)

        @JvmField val headerTag010 : ByteArray = byteArrayOf(48, 49, 48, 0)

        @JvmField val headerTag009 : ByteArray = byteArrayOf(48, 48, 57, 0)

        @JvmField val headerTag005 : ByteArray = byteArrayOf(48, 48, 53, 0)

        @JvmField val headerTag001a: ByteArray = byteArrayOf(48, 48, 49, 0)

        @JvmField val headerTag001b : ByteArray = byteArrayOf(48, 48, 49, 0)

        @JvmField val headerTag002: ByteArray = byteArrayOf(48, 48, 50, 0)

        /**
         * Written by enableTransitionUpdates with SystemClock.elapsedRealtime, so it is comparable
         * only with that clock and not with wall time.
         */
        @JvmField
        var lastRequestTime : Long = 0

        /**
         * Play services Feature name and version pairs; get_current_location is at version 2 and
         * every other entry at 1.
         */
        @JvmField
        val featureFlags : Array<Feature> = arrayOf(
            Feature("name_ulr_private", 1L),
            Feature("name_sleep_segment_request", 1L),
            Feature("get_last_activity_feature_id", 1L),
            Feature("support_context_feature_id", 1L),
            Feature("get_current_location", 2L),
            Feature("get_last_location_with_request", 1L),
            Feature("set_mock_mode_with_callback", 1L),
            Feature("set_mock_location_with_callback", 1L),
            Feature("inject_location_with_callback", 1L),
            Feature("location_updates_with_callback", 1L),
            Feature("use_safe_parcelable_in_intents", 1L),
            Feature("flp_debug_updates", 1L),
            Feature("google_location_accuracy_enabled", 1L),
            Feature("geofences_with_callback", 1L),
            Feature("location_enabled", 1L)
        )
    }
}

/** The activity-recognition window's event list (PlayCoreAdapter kind 3 holds it as its target). */
private val PlayCoreAdapter.events: Any?
    get() = target

// kotlinx-datetime's parser structures (Kotlin-internal), under the names buildSpanTree and createRangeNode use.
private typealias RangeNode = ParserStructure<Any?>
/**
 * Used for the "-" sign and for the space runs in buildSpanTree.
 */
private typealias TextLiteral = PlainStringParserOperation<Any?>
private typealias TextNodeWrapper = NumberSpanParserOperation<Any?>
private typealias RangeNode2 = UnsignedIntConsumer<Any?>

/**
 * Joins nodes in order through the library's concat; buildSpanTree uses it to place space literals
 * ahead of a subtree.
 */
private fun concatNodes(nodes: List<RangeNode>): RangeNode = nodes.concat()
