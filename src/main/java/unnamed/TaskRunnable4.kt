/*
 * Packs many unrelated jobs into one Runnable: taskId picks a branch in run(), and first, second
 * and third carry that branch's inputs, cast to the types the branch expects. Branches share no
 * state, and the class keeps nothing beyond its four constructor values. Branch 0 finishes a trip
 * recording by writing sensor metadata, zipping the trip files and posting a follow-up to the main
 * thread. Branch 12 builds a location ping, stores it and may flush it. The other branches forward
 * their inputs to camera, image-pipeline, fragment, emoji, retrofit, car-app, job-processing and
 * performance-monitoring code.
 */
package unnamed

import androidx.camera.view.ViewBridge
import androidx.camera.camera2.internal.Camera2InternalBridge
import com.facebook.imagepipeline.image.EncodedImage
import androidx.camera.core.SurfaceRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import com.facebook.cache.common.CacheKey
import com.google.android.gms.tasks.TaskCompletionSource

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.BundlerException
import androidx.car.app.utils.RemoteUtils

import com.privilia.core.data.sensors.SensorsMetadata
import com.privilia.intsdk.SdkConfigManager
import com.privilia.intsdk.model.data.DrvLocation
import unnamed.TaskCallUtils as Utils
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.PerfSession
import androidx.fragment.app.FragmentBridge
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The three slots are untyped, and each branch casts them to its own types. A slot holding the
 * wrong type for the given taskId therefore fails with a cast exception when run() reaches it, not
 * at construction.
 */
class TaskRunnable4(
    val first: Any?, val second: Any?, val third: Any?, val taskId: Int) : Runnable {

    /**
     * Checks taskId in order from 0 to 22, and every value outside that range, negatives included,
     * takes the final else branch.
     */
    override fun run() {
        if (taskId == 0) {
            // When the recorder has no sensor session, the CPU details are skipped, and the file
            // packaging below still runs.
            val sensorSession = (first as TripRecorder).sensorSession
            sensorSession?.let { session ->
                val details = SensorsMetadata.CpuSensorDetails()

                details.board = CpuInfo2.getSystemProperty("ro.product.board")
                details.platform = CpuInfo2.getSystemProperty("ro.board.platform")
                details.coreCount = CpuInfo2.INSTANCE.getCpuCount()
                // Maps each core's id, as a string, to its min and max, so core 0 with min 300000
                // and max 1800000 becomes "0" -> {min=300000, max=1800000}. If two entries share
                // an id, toMap keeps the later one.
                details.coresData = (CpuInfo2.INSTANCE.getCpuInfo() as List<CpuFrequency>).map {
                    Pair(it.coreId.toString(), mapOf("min" to it.min, "max" to it.max))
                }.toMap()

                details.firstSampleTimestamp = (second as CrashDetectHelper).collector.startTime
                // Turns the gaps between consecutive timestamps into rates: timestamps 0, 20, 40,
                // 45 give gaps 20, 20, 5 and rates 50, 50, 200. Gaps of zero or less are dropped
                // before dividing, which keeps the division away from zero, and the division is
                // integral, so a gap of 3 gives 333.
                val times: List<Long> = second.collector.timestamps.zipWithNext { previous, next -> next - previous }.filter { it > 0 }.map { 1000 / it }
                // The example above averages to 100. When no gap is positive the list is empty,
                // average() returns NaN, and toInt() turns that into 0.
                details.avgActualFreqHz = times.average().toInt()
                // The requested rate uses the same 1000-over-interval conversion, so an interval
                // of 20 gives 50.
                details.requestedFreqHz = 1000 / second.sampleIntervalMs

                // Stored on the session metadata, which the block below serializes to the writer.
                session.metadata.sensorDetails.cpuDetails = details
            }

            // write the collected metadata once and close the writer
            val session = first.sensorSession
            // Runs only when a session exists and its started flag reads false. Exceptions from
            // flush or close are swallowed, so the zip step below is reached either way.
            if (session != null && !session.started.get()) {
                val writer = session.writer
                writer?.println(session.gson.toJson(session.metadata))
                try {
                    writer?.flush()
                    writer?.close()
                } catch (e: Exception) {
                }
            }

            val manager = first.tripFileManager

            val tmpFolder = StorageFolder.TEMP_CONTENT
            // Both inputs live in the temp folder under the manager's encrypted and cache names
            // with a .txt suffix, and the encrypted name also seeds the zip name.
            val encryptedFilePath = TripDataExporter.buildPath(tmpFolder, "${manager.encrypted}.txt")
            val cacheFilePath = TripDataExporter.buildPath(tmpFolder, "${manager.cache}.txt")

            val encryptedFile = File(encryptedFilePath)
            val cacheFile = File(cacheFilePath)

            // Packaging needs both files; if either is missing, only a debug event naming the
            // encrypted file is logged and both stay in place.
            if (encryptedFile.exists() && cacheFile.exists()) {
                val str = encryptedFile.nameWithoutExtension
                val separatorIndex = str.lastIndexOf("_")
                // Replaces the last underscore with "_t_", so trip_42 becomes trip_t_42.zip. A
                // name with no underscore gives index -1, and replaceRange then throws
                // IndexOutOfBoundsException.
                val zipName = str.replaceRange(separatorIndex, separatorIndex + 1, "_t_") + ".zip"

                // The zip is written into the temp folder first and is moved to ZIP_CONTENT only
                // after zipFiles reports success.
                val result = TripDataExporter.zipFiles(TripDataExporter.buildPath(tmpFolder, zipName), arrayListOf(encryptedFilePath, cacheFilePath))

                if (result) {
                    // The source .txt files are deleted only after the move. When zipping fails
                    // they stay in the temp folder and only a debug event is logged.
                    FileMover.moveFile(tmpFolder, StorageFolder.ZIP_CONTENT, zipName)
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - file cr success: $zipName")
                    StorageManagerHolder.getInstance().deleteFile(tmpFolder, encryptedFile.name)
                    StorageManagerHolder.getInstance().deleteFile(tmpFolder, cacheFile.name)
                } else {
                    Analytics.getInstance().log(
                        AnalyticsEvent2.debug,
                        "driving - file cr failed: zip failed: $zipName"
                    )
                }
            } else {
                Analytics.getInstance().log(
                    AnalyticsEvent2.debug,
                    "driving - file cr failed: file not exists: ${manager.encrypted}"
                )
            }

            // Posted on the main looper on every path through this branch, so the follow-up runs
            // on the main thread whether or not the zip was made.
            Handler(Looper.getMainLooper()).post(DispatchTask5(first, 0, third as MultiTaskHandler))
        } else if (taskId == 1) {
            val source = third as EncodedImage
            val processor = first as KeyedProcessor
            val target = processor.target
            val key = second as CacheKey
            // The finally block removes the key from target with this image and closes the image
            // even when process throws, so the image is released on every path.
            try {
                processor.process(key, source)
            } finally {
                target.remove(key, source)
                EncodedImage.closeSafely(source)
            }
        } else if (taskId == 2) {
            // Takes the callback set held in the session callback's mCameraCaptureCallbackSet,
            // then adds the worker callback to its set and maps that same callback to the executor
            // from second, so both structures hold it.
            val sessionCallback = LibraryFields.get(first, "mCameraCaptureCallbackSet")
            val callback = third as WorkerTaskRunner
            (Camera2InternalBridge.captureCallbacks(sessionCallback) as HashSet<WorkerTaskRunner>).add(callback)
            (Camera2InternalBridge.captureCallbackExecutors(sessionCallback) as ArrayMap<WorkerTaskRunner, Executor>).put(callback, second as Executor)
        } else if (taskId == 3) {
            // Forwards the session and the surface to the state callback's surface-prepared
            // notification.
            SurfaceCallbackHelper.notifySurfacePrepared((first as CameraSessionCallbacks).stateCallback, second as CameraCaptureSession, third as Surface)
        } else if (taskId == 4) {
            // Logs a personalization assignment at most once per arm value. It needs a tracker,
            // non-empty metadata and configs, an entry for armKey and a non-empty choiceId, and it
            // ends quietly when any of these is missing.
            val lazyHolder = first as LazyHolder
            val armKey = second as String
            val desc = third as Descriptor
            val a = lazyHolder.holder
            val extra = a.extra as LazyTracker
            val tracker = extra.get() as EventLoggerImpl?
            if (tracker != null) {
                val metadata = desc.personalizationMetadata
                if (metadata.length() >= 1) {
                    val configs = desc.configs
                    if (configs.length() >= 1) {
                        val armMetadata = metadata.optJSONObject(armKey)
                        if (armMetadata != null) {
                            val choiceId = armMetadata.optString("choiceId")
                            if (!choiceId.isEmpty()) {
                                val payload = a.payload as MutableMap<String, String>
                                synchronized(payload) {
                                    // The check and the update both happen under the payload lock,
                                    // so concurrent tasks with the same armKey and choiceId log
                                    // only once. With payload {k=c1}, choice c1 returns here,
                                    // while choice c2 is stored and logged. The return exits run()
                                    // itself.
                                    if (choiceId == payload[armKey])
                                        return
                                    payload[armKey] = choiceId
                                }
                                val b = Bundle()
                                b.putString("arm_key", armKey)
                                b.putString("arm_value", configs.optString(armKey))
                                b.putString("personalization_id", armMetadata.optString("personalizationId"))
                                // armIndex falls back to -1 when the metadata has no usable value.
                                b.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                                b.putString("group", armMetadata.optString("group"))
                                val logger = tracker as EventLoggerImpl
                                logger.logEvent("fp", "personalization_assignment", b)
                                // A second event carries only the choiceId, under _fpid. Both
                                // events go through the same logger, and the assignment event is
                                // logged first.
                                val event = Bundle()
                                event.putString("_fpid", choiceId)
                                logger.logEvent("fp", "_fpc", event)
                            }
                        }
                    }
                }
            }
        } else if (taskId == 5) {
            val r = (first as ProxyHolder).secondary as retrofit2.Call<Any?>
            // A canceled call is reported to onFailure with an IOException("Canceled") even though
            // a response is at hand; otherwise the response goes to onResponse.
            val canceled = r.isCanceled()
            val cb = second as retrofit2.Callback<Any?>
            if (canceled) {
                cb.onFailure(r, IOException("Canceled"))
            } else {
                cb.onResponse(r, third as retrofit2.Response<Any?>)
            }
        } else if (taskId == 6) {
            val callWrapper = (first as ProxyHolder).secondary as retrofit2.Call<Any?>
            val cb = second as retrofit2.Callback<Any?>
            // Forwards the failure for the same call wrapper to the callback, with no cancel
            // check.
            cb.onFailure(callWrapper, (third as Throwable))
        } else if (taskId == 7) {
            val container = first as ViewGroup
            val effect = third!! // fragment 1.6.2's package-private DefaultSpecialEffectsController.SpecialEffectsInfo
            // The view transition on the container is ended before the effect is marked complete.
            container.endViewTransition(second as View)
            FragmentBridge.completeSpecialEffect(effect)
        } else if (taskId == 8) {
            // Reads the mIsReleased flag, and exactly one of the two runnables runs: second when
            // the flag is true, third otherwise.
            if (LibraryFields.get(first, "mIsReleased") as Boolean)
                (second as Runnable).run()
            else (third as Runnable).run()
        } else if (taskId == 9) {
            val cacheHolder = first as CacheHolder
            val config = second as EmojiCompat.MetadataRepoLoaderCallback
            val executor = third as ThreadPoolExecutor
            try {
                // A null config from create is turned into an exception, so it reaches the same
                // catch as a failed load.
                val provider = DefaultEmojiCompatConfig.create(cacheHolder.context as Context)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                val loader = provider.loader as FontMetadataLoader
                // The executor is assigned under the loader's lock before load is called, so the
                // loader has it when loading starts.
                synchronized(loader.lock) { loader.executor = executor }
                val FontRequestCallback = FontCallback(config, executor)
                provider.loader.load(FontRequestCallback)
            } catch (t: Throwable) {
                // Any failure, a missing provider included, is reported to the loader callback and
                // the executor is shut down here. On success the executor is left to the loader
                // and to FontCallback.
                config.onFailed(t)
                executor.shutdown()
            }
        } else if (taskId == 10) {
            val intent = second as Intent
            // The completion source therefore always ends with a null result, never with the
            // handler's exception.
            val resultCallback = third as TaskCompletionSource<Any?>
            // setResult(null) is called even when handle throws, and the exception still
            // propagates.
            try {
                (first as ReceiverWrapper).handle(intent)
            } finally {
                resultCallback.setResult(null)
            }
        } else if (taskId == 11) {
            // Removes the previous observer, if one is given, before adding the new one, so the
            // two are never attached at the same time.
            val mutableLiveData = (first as CameraMetadataHolder).payload as EventBuffer<Any?>
            val oldObserver = second as DataObserver?
            if (oldObserver != null) {
                mutableLiveData.removeObserver(oldObserver)
            }
            mutableLiveData.addObserver(third as DataObserver)
        } else if (taskId == 12) {
            val analytics = first as Analytics
            // currTime is read once and used on both paths as the event timestamp and the flush
            // time. For a valid location, the JSON date fields carry loc.tsc instead.
            val currTime = System.currentTimeMillis()
            val loc = second as DrvLocation?
            val context = third as Context
            // Both paths build the same keys: date, date_TS, location as [lat, lon, accuracy],
            // speed, batt, charging and conn. A JSONException sets jsonObject to null, and then
            // nothing is stored or flushed.
            var jsonObject: JSONObject?
            if (loc == null || loc.tsc <= 0L) { // location not valid
                // A null location, or one whose tsc is zero or less, counts as invalid. The ping
                // then uses the current time, a location of [0, 0, 0] and a speed of -1.
                val batteryPercent = BatteryUtils.getNativeBatteryPercent(context)
                val isCharging = BatteryUtils.getChargingState(context)

                // connType stays none when there is no active network or it is not connected.
                // Wi-fi, mobile and bluetooth get names, and any other type is written as its
                // numeric constant in string form.
                var connType = "none"
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                activeNetwork?.let {
                    if (activeNetwork.isConnected) {
                        connType = when (activeNetwork.getType()) {
                            ConnectivityManager.TYPE_WIFI -> "wi-fi"
                            ConnectivityManager.TYPE_MOBILE -> "cellular"
                            ConnectivityManager.TYPE_BLUETOOTH -> "bluetooth"
                            else -> activeNetwork.getType().toString()
                        }
                    }
                }

                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                try {
                    jsonObject.put(
                        "date",
                        DateUtils.formatTimestamp(currTime, "MM-dd-yyyy,HH:mm:ss")
                    )
                    jsonObject.put(
                        "date_TS",
                        currTime
                    )
                    val lat = 0
                    val lon = 0
                    val acc = 0
                    jsonArray.put(lat)
                    jsonArray.put(lon)
                    jsonArray.put(acc)
                    jsonObject.put("location", jsonArray)
                    jsonObject.put("speed", -1)
                    jsonObject.put("batt", batteryPercent)
                    jsonObject.put("charging", isCharging)
                    jsonObject.put("conn", connType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    jsonObject = null
                }
            } else {
                // A valid location supplies its own tsc, coordinates, accuracy and speed, while
                // battery and connection are gathered the same way as above.
                val batteryPercent = BatteryUtils.getNativeBatteryPercent(context)
                val isCharging = BatteryUtils.getChargingState(context)

                var connType = "none"
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                activeNetwork?.let {
                    if (activeNetwork.isConnected) {
                        connType = when (activeNetwork.getType()) {
                            ConnectivityManager.TYPE_WIFI -> "wi-fi"
                            ConnectivityManager.TYPE_MOBILE -> "cellular"
                            ConnectivityManager.TYPE_BLUETOOTH -> "bluetooth"
                            else -> activeNetwork.getType().toString()
                        }
                    }
                }

                jsonObject = JSONObject()
                try {
                    val jsonArray = JSONArray()
                    jsonObject.put(
                        "date",
                        DateUtils.formatTimestamp(loc.tsc, "MM-dd-yyyy,HH:mm:ss")
                    )
                    jsonObject.put("date_TS", loc.tsc)
                    jsonArray.put(loc.lat)
                    jsonArray.put(loc.lon)
                    jsonArray.put(loc.accuracy)
                    jsonObject.put("location", jsonArray)
                    jsonObject.put("speed", loc.speed)
                    jsonObject.put("batt", batteryPercent)
                    jsonObject.put("charging", isCharging)
                    jsonObject.put("conn", connType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    jsonObject = null
                }
            }
            if (jsonObject != null) {
                val tripDataEvent: LocationEvent
                // In SDK mode the JSON text is encrypted with the encryptor's key and the event is
                // flagged as encrypted, and either crypto exception leaves data null. Otherwise
                // the plain JSON text is stored.
                if (SdkConfigManager.getInstance().isSdkMode) {
                    val encryptor = analytics.getEncryptor()
                    var locEvent: String? = jsonObject.toString()
                    if (!StringUtils.isEmpty(locEvent)) {
                        try {
                            locEvent = CryptoUtils.encrypt(locEvent, encryptor.key).toString()
                        } catch (e: GeneralSecurityException) {
                            locEvent = null
                        } catch (e: UnsupportedEncodingException) {
                            locEvent = null
                        }
                    }
                    tripDataEvent = LocationEvent()
                    tripDataEvent.timestamp = currTime
                    tripDataEvent.data = locEvent
                    tripDataEvent.setEncrypted(true)
                } else {
                    val locEvent = jsonObject.toString()
                    tripDataEvent = LocationEvent()
                    tripDataEvent.timestamp = currTime
                    tripDataEvent.data = locEvent
                }
                // When the store holder is null the event is not stored, but the flush check below
                // still runs.
                val pingLocEventStore = PingLocEventStore.serviceHolder.value as ServiceHolder?
                if (pingLocEventStore != null) {
                    val database = pingLocEventStore.store
                    database.assertNotMainThread()
                    // setTransactionSuccessful is reached only if insert returns, while
                    // endTransaction runs in finally either way, so a throwing insert leaves the
                    // transaction unmarked.
                    database.beginTransaction()
                    try {
                        pingLocEventStore.reportBuilder.insert(tripDataEvent)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                // A flush happens only when shouldFlush() allows it, and it passes false and the
                // same currTime.
                if (Analytics.shouldFlush()) {
                    analytics.flush(false, currTime)
                }
            }
        } else if (taskId == 13) {
            val processor = first as JobProcessor
            val job = third as WrappedJob
            val b_res = processor.lock
            // reschedule starts true and keeps that value when get() is interrupted or ends in
            // ExecutionException, so listeners are told to reschedule in those cases.
            var reschedule = true
            try {
                reschedule = (second as Future<Boolean?>).get()!!
            } catch (ignored: InterruptedException) {
            } catch (ignored: ExecutionException) {
            }
            // The worker lookup, the removal and the listener calls all run under the processor
            // lock, so they do not interleave with other code holding that lock.
            synchronized(b_res) {
                val identifier = WorkIds.toIdentifier(job.spec)
                val id = identifier.id
                // Removal goes by identity, so a different worker registered under the same id is
                // left in place. Listeners are still told about this job either way.
                if (processor.findWorker(id) === job) {
                    processor.removeWorker(id)
                }
                WorkerController.getInstance().logDebug(LibraryFields.get(JobProcessor::class.java, "TAG") as String, JobProcessor::class.java.simpleName + " " + id + " executed; reschedule = " + reschedule)
                for (listener in processor.listeners) {
                    listener.onExecuted(identifier, reschedule)
                }
            }
        } else if (taskId == 14) {
            val lifecycle = first as HostLifecycle?
            val hostCall = second as CarAppError
            try {
                // dispatch runs only when a lifecycle is given and is at least CREATED; otherwise
                // a warning is logged and nothing is dispatched. Only BundlerException is caught
                // and logged, with third as the call name, and other exceptions propagate.
                if (lifecycle != null && (lifecycle as HostLifecycleRegistry).state.isAtLeast(HostLifecycleState.CREATED)) {
                    hostCall.dispatch()
                } else {
                    Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching $hostCall")
                }
            } catch (e: BundlerException) {
                Log.e("CarApp.Dispatch", "Serialization failure in " + (third as String), e)
            }
        } else if (taskId == 15) {
            val callback = first as IOnDoneCallback
            val callName = second as String
            val hostCall = third as CarAppError
            try {
                // On success the value is sent back through dispatchCallToHost under callName plus
                // " onSuccess". A RuntimeException is reported to the host and then rethrown
                // wrapped, while a BundlerException is reported and swallowed.
                val value = hostCall.dispatch()
                RemoteUtils.dispatchCallToHost(callName.plus(" onSuccess"), RequestCallback(callback, value, callName, 12))
            } catch (e: RuntimeException) {
                RemoteUtils.sendFailureResponseToHost(callback, callName, e)
                throw RuntimeException(e)
            } catch (e: BundlerException) {
                RemoteUtils.sendFailureResponseToHost(callback, callName, e)
            }
        } else if (taskId == 16) {
            LibraryFields.call(first as SessionManager, "lambda\$setApplicationContext\$0", second as Context, third as PerfSession)
        } else if (taskId == 17) {
            (first as ReportBuilder).linkConsumer(second as ConsumerTarget, third as Map.Entry<*, *>)
        } else if (taskId == 18) {
            // Cancels the earlier request before this one is handled.
            val surfaceRequest = ViewBridge.surfaceRequestCallback(first)
            LibraryFields.call(surfaceRequest, "cancelPreviousRequest")
            val listener = second as SurfaceRequest
            // When invalidation is pending, the flag is cleared, the new request is told no
            // surface will come and its completer is set to null. The request itself is not
            // stored.
            if (LibraryFields.get(surfaceRequest, "mNeedToInvalidate") as Boolean) {
                LibraryFields.set(surfaceRequest, "mNeedToInvalidate", false)
                listener.willNotProvideSurface()
                listener.completer.set(null)
            } else {
                // Otherwise the request, the not-in-use listener from third and the request's
                // resolution are stored, and the provided flag is reset before tryToComplete runs.
                LibraryFields.set(surfaceRequest, "mSurfaceRequest", listener)
                LibraryFields.set(surfaceRequest, "mOnSurfaceNotInUseListener", third)
                val resolution: Size = listener.resolution
                LibraryFields.set(surfaceRequest, "mTargetSize", resolution)
                LibraryFields.set(surfaceRequest, "mWasSurfaceProvided", false)

                // If the request cannot complete now, the SurfaceView's holder is sized to the
                // request, for example 1920x1080, so a new surface of that size can arrive.
                if (!(LibraryFields.call(surfaceRequest, "tryToComplete") as Boolean)) {
                    CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    ViewBridge.surfaceView(first).holder.setFixedSize(resolution.width, resolution.height)
                }
            }
        } else if (taskId == 19) {
            val loading = first as WebFragmentHolder
            (second as WebView).setBackgroundColor(0xFFFFFF)
            // pageLoaded turns true when the finished URL equals currentUrl or contains "blank",
            // as about:blank does. This branch never sets it back to false.
            val calc = loading.fragment as FragmentState
            val url = third as String
            if (url == calc.currentUrl || url.contains("blank")) {
                calc.pageLoaded = true
            }
            // Once the page is loaded while the spinner is showing, the spinner is hidden. If
            // errorShown is false the error view becomes INVISIBLE, which keeps its space;
            // otherwise retry is enabled and the error view is shown.
            if (calc.pageLoaded && calc.loadingView.visibility == View.VISIBLE) {
                calc.loadingView.visibility = View.GONE
                if (!calc.errorShown) {
                    calc.errorView.visibility = View.INVISIBLE
                } else {
                    calc.retryButton.isEnabled = true
                    calc.errorView.visibility = View.VISIBLE
                }
            }
        } else if (taskId == 20) {
            // Branches 20, 21 and 22 differ only in which metric goes on a fresh PerfMetric
            // builder: trace, network request or gauge. Each is sent with the given process state.
            val sender = first as TransportManager
            val builder = PerfMetric.newBuilder()
            builder.copyOnWrite()
            builder.setTraceMetric(second as TraceMetric)
            sender.send(builder, third as ApplicationProcessState)
        } else if (taskId == 21) {
            val sender = first as TransportManager
            val builder = PerfMetric.newBuilder()
            builder.copyOnWrite()
            builder.setNetworkRequestMetric(second as NetworkRequestMetric)
            sender.send(builder, third as ApplicationProcessState)
        } else if (taskId == 22) {
            val sender = first as TransportManager
            val builder = PerfMetric.newBuilder()
            builder.copyOnWrite()
            builder.setGaugeMetric(second as GaugeMetric)
            sender.send(builder, third as ApplicationProcessState)
        } else {
            // Here first must be a Callable, second an Executor and third a TaskCompletionSource,
            // or the casts fail before the call.
            Utils.e(
                first as Callable<*>,
                second as Executor,
                third as TaskCompletionSource<Any?>
            )
        }
    }

}
