/*
 * Dispatches about thirty unrelated jobs from one Runnable type, chosen by taskId, and each job
 * casts target to the type it expects, so a taskId paired with the wrong target fails with a
 * ClassCastException. Many jobs are single calls on the target, such as dismissing a popup or
 * dialog, cancelling a task or showing a toolbar's overflow menu; the larger ones run in private
 * helpers or inline in run(). Some jobs reschedule the same instance: the trip timer reposts
 * itself every second, the list auto-scroller reposts on each animation frame, and the queue
 * drainer hands itself to an executor when a task throws. Jobs that swap or drain shared
 * collections do so under a lock object owned by the target.
 */
package unnamed

import androidx.room.RoomSQLiteQuery
import android.database.sqlite.SQLiteException
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.privilia.core.data.sensors.SensorFreq
import com.privilia.ui.activities.tools.ToolMapScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.StringWriter
import java.util.Date
import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable for handling MultiTasks
 */
class MultiTaskRunnable(val taskId: Int, val target: Any) : Runnable {

    /**
     * Hands a posted value to its holder: the value is taken out of pendingData, and the slot
     * reset, under dataLock, then setValue runs outside the lock.
     */
    private fun deliverFutureValue() {
        val holder = target as PostableValue
        val pendingValue = synchronized(holder.dataLock) {
            val value = holder.pendingData
            // Resetting the slot inside the same synchronized block as the read means no write
            // made under dataLock can land between the read and the reset and then be wiped.
            holder.pendingData = androidx.lifecycle.LiveDataBridge.notSet()
            value
        }
        holder.setValue(pendingValue)
    }

    /**
     * Entry point for taskId 23; it resets the executor when an Error escapes the drain loop.
     */
    private fun runWithErrorReset() {
        try {
            runQueuedTasks()
        } catch (e: Error) {
            // runQueuedTasks returns at once while state is RUNNING, so without this reset an
            // Error thrown by a task would leave the executor looking busy and later calls would
            // never start a new worker.
            synchronized((target as SerialExecutor).queue) {
                (target as SerialExecutor).state = ExecutorState.IDLE
            }
            // Only Error is caught here; RuntimeExceptions from tasks are already logged and
            // swallowed inside runQueuedTasks.
            throw e
        }
    }

    /**
     * Entry point for taskId 24. Each call refreshes the duration text and reposts this runnable
     * one second later, so the ticker keeps running whether or not tracking is on.
     */
    private fun updateElapsedTime() {
        synchronized((target as TripTracker).lock) {
            val tracker = target as TripTracker
            if (tracker.isTracking) {
                // Elapsed milliseconds are divided by 1000 before formatting: a trip started
                // 125000 ms ago is passed on as 125 seconds.
                tracker.durationText = DateUtils.formatDuration((System.currentTimeMillis() - tracker.startTimeMillis) / 1000L)
                val listener = tracker.progressListener
                listener?.onProgress(tracker.distanceText, tracker.speedText, tracker.speedKmhText, tracker.durationText, tracker.latitude, tracker.longitude)
            }
            (target as TripTracker).handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Entry point for taskId 26. It loops, taking one task at a time from the runner until
     * awaitNextTask yields null, which ends the loop and the method.
     */
    private fun drainTaskQueue() {
        while (true) {
            val runner = target as DiskCacheSettings
            // awaitNextTask is called while holding the runner's monitor; the task itself runs
            // after the monitor is released.
            val task = synchronized(runner) {
                runner.awaitNextTask()
            } ?: return
            val queue = task.queue!!
            // The logging check is made once per task, so the start, finish and failure messages
            // for one task agree even if the log level changes mid-run.
            val loggable = DiskCacheSettings.logger.isLoggable(Level.FINE)
            // startNs holds -1 when FINE logging is off; it is read only inside the loggable
            // branches.
            val startNs = if (loggable) {
                val now = System.nanoTime()
                TaskLogging.log(task, queue, "starting")
                now
            } else {
                -1L
            }
            try {
                DiskCacheSettings.runTask(runner, task)
            } catch (e: Throwable) {
                // The failure log goes in a finally block so it is written after the handoff to
                // the executor, whether or not that handoff itself throws.
                try {
                    // Keep draining on another thread before propagating the failure
                    (runner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggable) {
                        TaskLogging.log(task, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
            // Reached only when runTask returned normally; a thrown task leaves the loop through
            // the rethrow above.
            if (loggable) {
                TaskLogging.log(task, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNs))
            }
        }
    }

    /**
     * Returns the ids of every table row marked invalidated = 1, then runs the cleanup statement
     * when there is at least one. Case 17 calls this inside a write transaction, so the read and
     * the cleanup commit together or not at all.
     */
    fun queryInvalidatedTableIds(): Set<Int> {
        val tracker = target as TableChangeTracker
        val invalidatedIds = buildSet {
            tracker.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1), null).use { cursor ->
                while (cursor.moveToNext()) {
                    // Only column 0 of each row is read, so the id must be the first column of the
                    // modification log table.
                    add(cursor.getInt(0))
                }
            }
        }
        // An empty result skips the cleanup statement entirely; the same empty set is still
        // returned to the caller.
        if (!invalidatedIds.isEmpty()) {
            checkNotNull((target as TableChangeTracker).cleanupStatement)
            val statement = requireNotNull((target as TableChangeTracker).cleanupStatement)
            statement.executeUpdateDelete()
        }
        return invalidatedIds
    }

    /**
     * Drains the queue on the calling thread. Only one worker runs at a time: the first pass under
     * the queue lock returns at once if state is already RUNNING.
     */
    fun runQueuedTasks() {
        // hasStarted stays false until the first pass under the lock succeeds, so the RUNNING
        // check can end the call before any task runs.
        var hasStarted = false
        // Interrupts raised by tasks are cleared between tasks and restored once the worker stops
        var interruptedDuringTask = false
        try {
            while (true) {
                val executor = target as SerialExecutor
                // Polling and the switch to IDLE happen under the same lock, so the worker's
                // decision that the queue is empty and its change of state cannot be split by
                // another thread holding that lock.
                val runnable = synchronized(executor.queue) {
                    // hasStarted makes the RUNNING check and the sequence increment happen once
                    // per call, not once per task.
                    if (!hasStarted) {
                        if (executor.state == ExecutorState.RUNNING) {
                            return
                        }
                        // sequence rises by one for each worker that starts, not for each task it
                        // runs.
                        executor.sequence += 1L
                        executor.state = ExecutorState.RUNNING
                        hasStarted = true
                    }
                    // A null poll means the queue is drained; state goes back to IDLE before
                    // returning so the next call can start a fresh worker.
                    val next = executor.queue.poll() as Runnable?
                    if (next == null) {
                        executor.state = ExecutorState.IDLE
                        return
                    }
                    next
                }
                // Thread.interrupted() both reads and clears the flag, so a task never starts with
                // an interrupt left over from the one before it; the OR keeps a record that one
                // happened.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    runnable.run()
                } catch (e: RuntimeException) {
                    // Runtime failures are logged and the loop moves on to the next task; any
                    // other Throwable leaves the loop with state still RUNNING, which
                    // runWithErrorReset undoes.
                    LogUtil.logError("SequentialExecutor", "Exception while executing runnable $runnable", e)
                }
            }
        } finally {
            // The interrupt swallowed between tasks is restored on the way out, on every exit
            // path.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Dispatches on taskId; ids 0 to 28 are matched explicitly and any other id treats target as a
     * Toolbar.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val trace = target as AppStartTrace
                // A null onCreateTime when this runs marks the app start as coming from the
                // background.
                if (trace.onCreateTime == null) {
                    trace.isStartedFromBackground = true
                }
            }
            // Auto-scroll frame: each run scrolls the list by a step and reposts itself on the
            // next animation frame until the scroller has stopped or shouldAnimate() is false.
            1 -> {
                val smoothSmoothScroller = target as ListAutoScroller

                if (smoothSmoothScroller.isAnimating) {
                    val scroller = smoothSmoothScroller.scroller
                    //Restart if needed
                    if (smoothSmoothScroller.needsReset) {
                        // A reset restarts timing at the current animation time, clears the stop
                        // time and moves deltaTime to now, so the first step measures from the
                        // restart.
                        smoothSmoothScroller.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }

                    // Animation ends once a stop time is set and its ramp-down period has passed,
                    // or when shouldAnimate() turns false; in that case nothing is reposted.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !smoothSmoothScroller.shouldAnimate()) {
                        smoothSmoothScroller.isAnimating = false
                    } else {
                        val group = smoothSmoothScroller.targetView
                        //Cancel the current touch before scrolling
                        if (smoothSmoothScroller.needsCancel) {
                            // The cancel is sent only once per scroll so that the view stops
                            // treating the ongoing gesture as its own touch before scrolling
                            // starts.
                            smoothSmoothScroller.needsCancel = false
                            val time = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            group.onTouchEvent(event)
                            event.recycle()
                        }

                        // deltaTime 0 means the scroller was never started, so no elapsed time can
                        // be measured.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }

                        val elapsedMs = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(elapsedMs)
                        // deltaTime is moved forward each frame, so elapsed is the time since the
                        // previous frame, not since the start.
                        val elapsed = elapsedMs - scroller.deltaTime
                        scroller.deltaTime = elapsedMs
                        // The step is elapsed × 4v(1 − v) × velocityY: for 16 ms, v = 0.5 and
                        // velocityY = 2 it is 16 × 1.0 × 2 = 32 pixels; with v = 0.25 the factor
                        // is 0.75 and the step is 24.
                        val totalScrollByX = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocityY).toInt()

                        smoothSmoothScroller.listView.scrollListBy(totalScrollByX)
                        // Reposting on the animation frame keeps the scroll in step with drawing.
                        group.postOnAnimation(this)
                    }
                }
            }
            // Delivers scan results through the target's own method.
            2 -> {
                (target as ComponentRuntime).deliverScanResults()
            }
            // Posted by case 4: here target is that case-4 runnable, so its own target holds the
            // picker.
            3 -> {
                val pm2 = target as MultiTaskRunnable
                val picker = (pm2.target as ObjectHolder).value as ImagePicker

                val subId = picker.subject
                val subType = picker.subjectType
                // The callback is read from callbackRef at delivery time, so a callback whose
                // reference is empty by then is not called.
                val pictureCallback = picker.callbackRef.get() as PictureCallback?

                if (!TextChecks.isEmpty(subId) && pictureCallback != null) {
                    // The callback is skipped when the subject id is empty as well as when no
                    // callback is available.
                    pictureCallback.onPictureDeleted(subId, subType)
                }
            }
            // Picture deletion: records a DELETE for the picker's subject, logs it, evicts the
            // picture from the image caches, saves the record and then posts case 3 to report the
            // deletion.
            4 -> {
                val objId = ((target as ObjectHolder).value as ImagePicker).subject

                // With no DAO available the lookup is skipped and the new-record branch below is
                // taken.
                val requestDao = ImageStateStore.dao.value as ImageStateDao?

                var syncRequest: ImageStateRecord? = if (requestDao != null) {
                    // LIMIT 1 means that of several rows for one subject, only the first returned
                    // is used.
                    val statement = RoomSQLiteQuery.acquire("SELECT * FROM image_state_table WHERE obj_id = ? LIMIT 1", 1)
                    statement.bindString(1, objId)
                    requestDao.database.assertNotSuspendingTransaction()
                    val cursor = DeviceUtils.query(requestDao.database, statement, false)
                    try {
                        val _cursorIndexOfId = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id")
                        val _cursorIndexOfImgId = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "img_id")
                        val _cursorIndexOfObjId = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "obj_id")
                        val _cursorIndexOfOperation = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "operation")
                        val _cursorIndexOfType = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "type")
                        val _cursorIndexOfOptional = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "optional")
                        val _cursorIndexOfImgPath = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "img_path")
                        val _cursorIndexOfState = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "state")
                        val _cursorIndexOfRetries = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "retries")
                        val _result: ImageStateRecord? = if (cursor.moveToFirst()) {
                            val _tmp = ImageStateRecord()
                            _tmp.id = cursor.getInt(_cursorIndexOfId)
                            _tmp.imgId = if (cursor.isNull(_cursorIndexOfImgId)) null else cursor.getString(_cursorIndexOfImgId)
                            // obj_id must not be NULL in a matching row; a NULL value there throws
                            // at the non-null assertion.
                            _tmp.objId = (if (cursor.isNull(_cursorIndexOfObjId)) null else cursor.getString(_cursorIndexOfObjId))!!
                            _tmp.operation = cursor.getInt(_cursorIndexOfOperation)
                            _tmp.type = cursor.getInt(_cursorIndexOfType)
                            _tmp.optional = if (cursor.isNull(_cursorIndexOfOptional)) null else cursor.getString(_cursorIndexOfOptional)
                            _tmp.imgPath = if (cursor.isNull(_cursorIndexOfImgPath)) null else cursor.getString(_cursorIndexOfImgPath)
                            _tmp.state = cursor.getInt(_cursorIndexOfState)
                            _tmp.retries = cursor.getInt(_cursorIndexOfRetries)
                            _tmp
                        } else {
                            null
                        }
                        _result
                    } finally {
                        // The cursor is closed and the query released even when a column lookup
                        // throws.
                        cursor.close()
                        statement.release()
                    }
                } else {
                    null
                }

                val pictureManager = (target as ObjectHolder).value as ImagePicker
                // delSync is logged as "n" unless an existing row held an operation other than 1.
                var delSync = "n"

                if (syncRequest != null) {
                    // Operation value 1 is read as DELETE and any other value as UPLOAD.
                    val operation = if (syncRequest.operation == 1) FileOperation.DELETE else FileOperation.UPLOAD
                    if (operation !== FileOperation.DELETE) {
                        delSync = "y"
                    }
                    // The existing row is reused with its operation switched to DELETE, so its id
                    // and image path carry over into the save below.
                    syncRequest.operation = FileOperation.DELETE.value

                } else {
                    // No row was found, so a fresh DELETE record is built from the picker's
                    // subject, subject type and picture type.
                    syncRequest = ImageStateRecord(
                            pictureManager.subject,
                            pictureManager.subjectType,
                            FileOperation.DELETE,
                            pictureManager.pictureType)
                    // No row: a picture this install did not upload, at the address the vehicles store holds (a
                    // vehicle's; null for others), which the eviction below names.
                    syncRequest.imgPath = ServiceLocator.getSecureStorage().findItemById(pictureManager.subject)?.defaultImage?.imageUrl
                }

                // The analytics event is logged only for the AVATAR and VEHICLE picture types; any
                // other type is deleted without an event.
                val type = pictureManager.pictureType
                if (type === VehicleKind.AVATAR) {
                    (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().logEvent(AnalyticsEvent2.picture, "deleted, avatar:" + pictureManager.subject + ", synced:" + delSync)
                } else if (type === VehicleKind.VEHICLE) {
                    (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().logEvent(AnalyticsEvent2.picture, "deleted, car:" + pictureManager.subject + ", synced:" + delSync)
                }

                // Evict the picture from the memory and disk image caches
                val imagePipeline = ImageLoaderProvider.pipeline()
                // The URI comes from the record's imgPath, whether it was read from the row or
                // filled in above.
                val uri = UriUtils.parseUriOrNull(syncRequest.imgPath)
                val predicate = CachePredicate(27, uri)
                // The same predicate is applied to the decoded bitmap cache and to the encoded
                // cache.
                imagePipeline.bitmapCache.removeAll(predicate)
                imagePipeline.encodedCache.removeAll(predicate)
                val imageRequest = ImageRequestFactory.fromUri(uri).build()
                // The disk caches are keyed by the encoded cache key of the request's source URI,
                // so that key is derived before removing from the main and small disk caches.
                val cacheKey = imagePipeline.cacheKeyFactory.encodedCacheKey(imageRequest.sourceUri)
                imagePipeline.mainDiskCache.remove(cacheKey)
                imagePipeline.smallDiskCache.remove(cacheKey)

                // The record is saved only after the caches are cleared.
                ImageStateStore.save(syncRequest)
                // Wrapping this runnable lets case 3 reach the same picker; the callback runs on
                // mainHandler after all the work above.
                pictureManager.mainHandler.post(MultiTaskRunnable(3, this))
            }
            5 -> {
                val observerHelper = target as SettleTracker
                // isPosted is cleared first, which lets a new settle runnable be posted, including
                // from continueSettling below.
                observerHelper.isPosted = false
                val sheetBehavior = observerHelper.behavior as BottomSheetBehavior<*>
                val dragHelper = sheetBehavior.M
                // Settling continues toward targetState while the drag helper reports more work.
                if (dragHelper != null && dragHelper.shouldContinueSettling()) {
                    observerHelper.continueSettling(observerHelper.targetState)
                } else if (sheetBehavior.L == BottomSheetBehavior.STATE_SETTLING) {
                    sheetBehavior.D(observerHelper.targetState)
                }
            }
            // Back press that tolerates two known framework failures, matched by their exact
            // messages.
            6 ->
                try {
                    callSuperOnBackPressed(target as HostActivity)
                } catch (e: IllegalStateException) {
                    // A back press after onSaveInstanceState is dropped silently; any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // The one NullPointerException message matched here is swallowed; any other is
                    // rethrown.
                    if (!TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e
                    }
                }
            // Connection attempt: nothing happens unless canConnect() is true, and a pending
            // backoff defers the attempt.
            7 -> {
                val cp = target as RealtimeStreamClient

                if (cp.canConnect()) {
                    val backoff = cp.metadata.backoffInfo()
                    val currentTimeMillis = System.currentTimeMillis()
                    // While the current time is before backoffEndTime, only a retry is scheduled
                    // and no request starts.
                    if (Date(currentTimeMillis).before(backoff.backoffEndTime)) {
                        cp.scheduleRetry()
                    } else {
                        val installations = cp.installations as InstallationsClient
                        val idTask = installations.fetchId()
                        val tokenTask = installations.fetchToken()
                        // The installation id and the token are fetched in parallel; the
                        // continuation runs once both tasks have completed, whether each succeeded
                        // or failed.
                        val allTask = TaskUtils.whenAllComplete(idTask, tokenTask)
                        val command = RemoveBleTagCallback(cp, idTask, tokenTask, 2)
                        val executor = cp.executor
                        // Both continuations run on the client's executor.
                        val resultSingle = allTask.continueWithTask(executor, command)
                        TaskUtils.whenAllComplete(resultSingle).continueWith(executor, MultiCallback2(cp, 10, resultSingle))
                    }
                }

            }
            // Notifies queued items using two lists: they are swapped under the primary lock and
            // the callbacks run after the lock is released.
            8 -> {
                val registry = target as StateHolder
                // After the swap, quinary holds the list that was quaternary and quaternary holds
                // the old quinary list.
                val swapped = synchronized(registry.primary) {
                    val tmp = registry.quinary as ArrayList<*>
                    val current = registry.quaternary as ArrayList<*>
                    registry.quinary = current
                    registry.quaternary = tmp
                    current
                }

                // The size is taken from the swapped list, which is the same list the loop reads
                // through quinary.
                val size = swapped.size
                for (i in 0 until size) {
                    (((target as StateHolder).quinary as ArrayList<*>)[i] as Notifiable as NotifiableBase).onNotify()
                }

                //Clear the list after the callbacks
                ((target as StateHolder).quinary as ArrayList<*>).clear()
            }
            // Passes the host's dialog to its dismiss listener.
            9 ->
                (target as DialogHost).dismissListener.onDismiss((target as DialogHost).dialog)
            10 -> {
                val editItem = target as DrawableStateView
                // pendingRunnable is cleared before the state refresh, which marks this posted run
                // as finished.
                editItem.pendingRunnable = null
                editItem.drawableStateChanged()
            }
            // Scrollbar fade-out: it runs only from state 1, where the running animation is
            // cancelled first, or from state 2; any other state leaves it untouched.
            11 -> {
                val menuView = target as ScrollbarFader
                val mPostedOpenSubmenu = menuView.animationState
                val mTimer = menuView.fadeAnimator
                when (mPostedOpenSubmenu) {
                    1 -> {
                        mTimer.cancel()
                    }
                    2 -> {
                        // nothing to cancel, fade out directly
                    }
                    else -> return
                }
                // State 3 is set before the animator starts.
                menuView.animationState = 3
                // The fade starts from the current animated value, so an animation cancelled
                // halfway continues down from, for example, 0.8 to 0.0 rather than jumping.
                mTimer.setFloatValues(mTimer.animatedValue as Float, 0.0f)
                // Each fade-out lasts 500 ms.
                mTimer.setDuration(500L)
                mTimer.start()
            }
            12 -> {
                val cfr = target as ContentFragment
                // requireHost() is called only while the fragment has an attached view.
                if (cfr.attachedView != null) {
                    cfr.requireHost()
                }
            }
            // Refreshes the target, passing true.
            13 -> {
                (target as CrashKitNavigation).refresh(true)
            }
            // Cancels the task, passing true.
            14 ->
                (target as CancellableTask).cancel(true)
            // Writes one chunk of trip samples: the first chunk also writes the file header, the
            // last closes the JSON, compresses the file and marks the writer closed, and every run
            // decrements pendingCount.
            15 -> {
                //Writes the buffered trip samples to the trip file
                val writer = target as FileLogger

                // A writer already closed writes nothing; it only stops running and does its share
                // of the countdown.
                if (writer.closed) {
                    // setRunning(false) comes before the countdown here, the same order as in the
                    // writing branch.
                    writer.setRunning(false)
                    val callbacks = writer.config
                    if (callbacks != null) {
                        val recorder = callbacks.first as TripRecorder
                        val handler = callbacks.second as MultiTaskHandler
                        synchronized(recorder.pendingCount) {
                            // Whichever run brings pendingCount to 0 triggers processQueue; the
                            // check is done under the counter's monitor.
                            if (recorder.pendingCount.decrementAndGet() == 0) {
                                (handler.target as ServiceHolder2).processQueue()
                            }
                        }
                    }
                } else {
                    //We create the Json data
                    val jsonStrWriter = StringWriter()
                    // strCoreData stays empty if serialising the samples throws, and that empty
                    // line is still written below.
                    var strCoreData = ""
                    try {
                        // All sample series are written into one JSON object; the file therefore
                        // holds one such object per chunk inside the data array.
                        val jsonWriter = JsonWriter(jsonStrWriter)
                        jsonWriter.beginObject()
                        val hashSet = writer.sessionSet as HashSet<SampleSeries>
                        for (dataSample in hashSet) {
                            dataSample.writeJson(jsonWriter)
                        }

                        jsonWriter.endObject()
                        jsonWriter.close()
                        strCoreData = jsonStrWriter.toString()

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    try {
                        // Closing a StringWriter does not discard its content, and strCoreData
                        // already holds the text.
                        jsonStrWriter.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    System.currentTimeMillis()
                    // enabled marks that the header is still to be written; it is cleared once
                    // written so later chunks start with a separating comma.
                    if (writer.enabled.get()) {
                        // The outer brace of the file is written here; it is closed only by the
                        // final chunk.
                        FileLogger.writeLine(writer, "{")
                        val vehicleStringWriter = StringWriter()
                        val jsonWriterVeh = JsonWriter(vehicleStringWriter)
                        try {
                            jsonWriterVeh.beginObject()
                            AddressUtils.writeMetadata(jsonWriterVeh)
                            jsonWriterVeh.endObject()
                            jsonWriterVeh.close()
                            // Stripping the first and last characters removes the braces, so the
                            // metadata fields join the file's top-level object: a string {"a":1}
                            // is written as "a":1.
                            val vehDetails = vehicleStringWriter.toString()
                            //Write the data within { } to the stream
                            FileLogger.writeLine(writer, vehDetails.substring(1, vehDetails.length - 1))
                            FileLogger.writeLine(writer, ",")

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // The trip id combines the current account id and the writer's session id
                        // with an underscore.
                        val tripId = Account.current.id() + "_" + writer.sessionId
                        FileLogger.writeLine(writer, "\"trip_id\":")
                        FileLogger.writeLine(writer, "\"$tripId\",")

                        //Write the configurations
                        FileLogger.writeLine(writer, "\"configurations\":")
                        // If a put fails, the JSON object keeps whatever entries were added before
                        // it.
                        var sysStr = JSONObject()
                        try {
                            // Each sampling interval comes from the writer for the sensor type
                            // passed, one entry per sensor.
                            sysStr.put("sensor_acc_freq", writer.getSampleIntervalMs(Sensor.TYPE_ACCELEROMETER))
                            sysStr.put("sensor_gyro_freq", writer.getSampleIntervalMs(Sensor.TYPE_GYROSCOPE))
                            sysStr.put("sensor_magnet_freq", writer.getSampleIntervalMs(Sensor.TYPE_MAGNETIC_FIELD))
                            sysStr.put("sensor_baro_freq", writer.getSampleIntervalMs(Sensor.TYPE_PRESSURE))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        FileLogger.writeLine(writer, sysStr.toString())
                        FileLogger.writeLine(writer, ",")
                        //Write the start of data
                        FileLogger.writeLine(writer, "\"data\":[")
                        //The header is written only once
                        writer.enabled.set(false)
                    } else {
                        // Later chunks only write a comma before their data, which separates them
                        // from the previous chunk inside the array.
                        FileLogger.writeLine(writer, ",")
                    }

                    //Write the data
                    FileLogger.writeLine(writer, strCoreData)

                    //Finish the file once the last chunk is written
                    if (writer.pending.get()) {
                        //Write the end
                        FileLogger.writeLine(writer, "]")
                        // The closing fields follow the data array: the array end, a comma, then
                        // format_ver.
                        FileLogger.writeLine(writer, ",")
                        FileLogger.writeLine(writer, "\"format_ver\":")
                        FileLogger.writeLine(writer, "\"6\"")

                        // Sensor details are added only when a recorder is attached; without one
                        // the file ends after format_ver.
                        val rec = writer.callbackHolder
                        if (rec != null) {
                            val recorder = rec.value as TripRecorder
                            //Add some basic info on each sensor
                            val freqs = ArrayList<SensorFreq>()
                            val context = recorder.context
                            val config = recorder.config
                            // Each sensor is described only when its slot is set and its
                            // configured frequency is above 0, so a frequency of 0 never reaches
                            // the division.
                            if (recorder.primarySlot != null) {
                                val frequency = config.dataCollection.trip.sensors.accel.frequency
                                if (frequency > 0) {
                                    // Integer division: a frequency of 50 gives 20 ms and a
                                    // frequency of 3 gives 333 ms.
                                    val intervalMs = 1000 / frequency
                                    val measuredRate = recorder.accelBuffer.measuredRate()
                                    val sensorManager = context.getSystemService("sensor") as SensorManager
                                    val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                                    // Without a default sensor of that type the resolution is
                                    // recorded as 0.
                                    val resolution = if (defaultSensor != null) defaultSensor.resolution else 0.0f
                                    freqs.add(SensorFreq(SensorType.accel, intervalMs, measuredRate, resolution))
                                }
                            }
                            if (recorder.secondarySlot != null) {
                                val frequency = config.dataCollection.trip.sensors.gyro.frequency
                                if (frequency > 0) {
                                    val intervalMs = 1000 / frequency
                                    val measuredRate = recorder.gyroBuffer.measuredRate()
                                    val sensorManager = context.getSystemService("sensor") as SensorManager
                                    val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                                    val resolution = if (defaultSensor != null) defaultSensor.resolution else 0.0f
                                    freqs.add(SensorFreq(SensorType.gyro, intervalMs, measuredRate, resolution))
                                }
                            }
                            if (recorder.tertiarySlot != null) {
                                val frequency = config.dataCollection.trip.sensors.magnet.frequency
                                if (frequency > 0) {
                                    val intervalMs = 1000 / frequency
                                    val measuredRate = recorder.locationBuffer.measuredRate()
                                    val sensorManager = context.getSystemService("sensor") as SensorManager
                                    val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                                    val resolution = if (defaultSensor != null) defaultSensor.resolution else 0.0f
                                    freqs.add(SensorFreq(SensorType.magnet, intervalMs, measuredRate, resolution))
                                }
                            }
                            if (recorder.quaternarySlot != null) {
                                val frequency = config.dataCollection.trip.sensors.baro.frequency
                                if (frequency > 0) {
                                    val intervalMs = 1000 / frequency
                                    val measuredRate = recorder.speedBuffer.measuredRate()
                                    val sensorManager = context.getSystemService("sensor") as SensorManager
                                    val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
                                    val resolution = if (defaultSensor != null) defaultSensor.resolution else 0.0f
                                    freqs.add(SensorFreq(SensorType.baro, intervalMs, measuredRate, resolution))
                                }
                            }
                            // Gson output is parsed back into a JSONArray; if either step throws,
                            // the sensor_details key and its leading comma are both left out.
                            try {
                                val str = Gson().toJson(freqs)
                                val elem = JSONArray(str)
                                FileLogger.writeLine(writer, ",")
                                FileLogger.writeLine(writer, "\"sensor_details\":")
                                FileLogger.writeLine(writer, elem.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }


                        // Closes the top-level object opened by the first chunk.
                        FileLogger.writeLine(writer, "}")
                        val writer_ = writer.writer
                        // Flush and close failures are ignored, and compression goes ahead
                        // regardless.
                        try {
                            writer_.flush()
                            writer_.close()
                        } catch (e: Exception) {
                            // ignored
                        }

                        val zipFile = writer.fileSpec
                        // The compressed file is built from the temp-content path of the writer's
                        // target name plus ".txt".
                        zipFile.compressFile(TripDataExporter.buildPath(StorageFolder.TEMP_CONTENT, zipFile.target as String + ".txt"))
                        // closed makes any later run for this writer skip straight to the
                        // countdown.
                        writer.closed = true

                    }

                    // Reached for every chunk, last or not, so each run decrements pendingCount
                    // exactly once.
                    writer.setRunning(false)

                    val callbacks = writer.config
                    if (callbacks != null) {
                        val recorder = callbacks.first as TripRecorder
                        val poller = callbacks.second as MultiTaskHandler
                        synchronized(recorder.pendingCount) {
                            if (recorder.pendingCount.decrementAndGet() == 0) {
                                (poller.target as ServiceHolder2).processQueue()
                            }
                        }
                    }
                }
            }
            // Timeout cancellation: the pending reference is taken and cleared atomically, so only
            // the run that finds one removes the callbacks.
            16 -> {
                val wakeLock = target as SessionManager2
                val connectionFuture = (wakeLock.primaryField as TimeoutTask).pendingRef.getAndSet(null)
                // When the reference was already null nothing is removed.
                if (connectionFuture != null) {
                    (wakeLock.tertiaryField as Handler).removeCallbacks(wakeLock.primaryField as TimeoutTask)
                }

            }
            // Room-style invalidation refresh: reads the invalidated table ids under the database
            // read lock and in a write transaction, then notifies each observer outside the lock.
            17 -> {
                val tracker = target as TableChangeTracker
                // The read lock is held for the whole query and released in the finally block,
                // including when the early return below is taken.
                val lock = tracker.database.readWriteLock.readLock()
                lock.lock()
                val matchedTableIds: Set<Int> = try {
                    // The refresh runs only when the tracker is ready, a refresh was requested and
                    // no transaction is open; compareAndSet clears the request so two runs cannot
                    // both act on it.
                    if (tracker.isReady() && tracker.pendingRefresh.compareAndSet(true, false)
                            && !tracker.database.openHelper().writableDatabase().inTransaction()) {
                        val database = tracker.database.openHelper().writableDatabase()
                        database.beginTransaction()
                        try {
                            // The query and its cleanup commit together through
                            // setTransactionSuccessful; if either throws, endTransaction rolls
                            // them back.
                            val ids = queryInvalidatedTableIds()
                            database.setTransactionSuccessful()
                            ids
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        // Returning here exits run() altogether, after the finally block releases
                        // the lock.
                        return
                    }
                } catch (ex: IllegalStateException) {
                    // A closed database is logged and treated as having no invalidated tables, so
                    // no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    emptySet()
                } catch (ex: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    emptySet()
                } finally {
                    lock.unlock()
                }

                // Observers are notified only when at least one table id was found.
                if (!matchedTableIds.isEmpty()) {
                    val invalidationTracker = target as TableChangeTracker
                    // The observer map is walked under its own monitor, so it is not changed while
                    // being iterated by code that takes the same lock.
                    synchronized(invalidationTracker.observerMap) {
                        for (entry in invalidationTracker.observerMap) {
                            (entry.value as ObserverWrapper).notifyTableIds(matchedTableIds)
                        }
                    }
                }
            }
            18 -> {
                val listenableJob = target as ListenableJob
                // Both pending fields are cleared together.
                listenableJob.pendingResult = null
                listenableJob.pendingCallback = null
            }
            // Delivers a posted value; see deliverFutureValue.
            19 ->
                deliverFutureValue()
            // Dismisses the controller's popup.
            20 ->
                ((target as PopupController).popup as PopupWindow).dismiss()
            // Dismisses the controller's window.
            21 ->
                (target as DialogController).window.dismiss()
            // Dismisses the holder's parent popup.
            22 ->
                ((target as PopupHolder).parent as PopupWindow).dismiss()
            // Drains the serial executor and resets its state if an Error escapes.
            23 ->
                runWithErrorReset()
            // Updates the trip timer and reposts itself one second later.
            24 ->
                updateElapsedTime()
            // Asks the layout manager to check for gaps.
            25 ->
                (target as StaggeredGridLayoutManager).checkForGaps()
            // Drains queued tasks until none remain.
            26 ->
                drainTaskQueue()
            27 -> {
                val et = target as TextInputLayout
                val eyeView = et.endLayout.endIconView

                // Clicking the end icon programmatically runs its normal click action.
                eyeView.performClick()
                // jumpDrawablesToCurrentState skips the drawable transition, so the icon shows its
                // new state at once.
                eyeView.jumpDrawablesToCurrentState()
            }
            28 -> {
                val tMDI = target as ToolMapScreen
                // Regions are loaded before they are redrawn, so the redraw uses the freshly
                // loaded regions.
                tMDI.loadRegions()
                tMDI.redrawRegions()
            }
            else -> {
                (target as Toolbar).showOverflowMenu()
            }
        }
    }
}
