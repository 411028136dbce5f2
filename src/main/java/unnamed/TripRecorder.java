/*
 * Coordinates sensor recording for one trip. The constructor creates a file logger for dumps and,
 * when CPU recording is enabled with a positive write interval, a metadata writer and a CPU load
 * recorder. pendingCount holds one unit per writer. start() starts the four slot managers, then
 * either hands a still-running dump manager a callback or releases its unit itself, calling
 * processQueue on the handler's target when the count reaches zero. It passes a finish callback to
 * the CPU recorder in the same way. The other members are plain accessors for recorders and slots.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.privilia.core.data.sensors.SensorMetadataWriter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TripRecorder implements TripListener {

    public final FileLogger dumpManager;
    public final SampleBuffer accelBuffer;
    public final SampleBuffer gyroBuffer;
    public final SampleBuffer locationBuffer;
    public final SampleBuffer speedBuffer;
    public final AtomicBoolean stopped;
    /**
     * The decrement and zero test in start run under this object's monitor, so the check and
     * processQueue happen as one step.
     */
    public final AtomicInteger pendingCount;
    public final Context context;
    public final ClientCallback sensorProvider;
    public final TripConfig2 config;
    public final TripDataExporter tripFileManager;
    public SensorMetadataWriter sensorSession;
    public CrashDetectHelper secondaryRecorder;
    public SensorRecorder gyroRecorder;
    public SensorRecorder magnetRecorder;
    public SensorRecorder pressureRecorder;
    public SensorRecorder accelRecorder;
    public SampleSeries primarySlot;
    public SampleSeries secondarySlot;
    public SampleSeries tertiarySlot;
    public SampleSeries quaternarySlot;
    /** Set once the sensor dump series are registered for this trip. */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public TripRecorder(Context context, TripStartState startState, ClientCallback sensorProvider, TripConfig2 config, TripDataExporter tripFileManager, GeoTripManager testDataCollector) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startState, "startState");
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(tripFileManager, "tripFileManager");
        Intrinsics.checkNotNullParameter(testDataCollector, "testDataCollector");
        this.context = context;
        this.sensorProvider = sensorProvider;
        this.config = config;
        this.tripFileManager = tripFileManager;
        this.accelBuffer = new SampleBuffer();
        this.gyroBuffer = new SampleBuffer();
        this.locationBuffer = new SampleBuffer();
        this.speedBuffer = new SampleBuffer();
        this.stopped = new AtomicBoolean(false);
        this.pendingCount = new AtomicInteger(0);
        this.dumpManager = new FileLogger(startState.startTime, config, tripFileManager);
        // The dump manager's callback holder is a DeviceStore built from this recorder.
        this.dumpManager.callbackHolder = new DeviceStore(2, this);
        // This is the dump manager's unit, so the count is 1 at this point.
        this.pendingCount.incrementAndGet();
        CpuSensorConfig consumptionConfig = config.dataCollection.trip.sensors.cpuConfig;
        // Both conditions are required. With writeInterval 0, no CPU recorder is created and the
        // count stays at 1.
        if (consumptionConfig.enabled) {
            if (consumptionConfig.writeInterval > 0) {
                // A failed file open passes on unchecked.
                try {
                this.sensorSession = new SensorMetadataWriter(startState.tripId, tripFileManager);
                } catch (java.io.FileNotFoundException e) {
                    throw sneakyThrow(e);
                }
                String tripName = startState.tripId;
                int queueSize = consumptionConfig.queueSize;
                int writeInterval = consumptionConfig.writeInterval;
                this.secondaryRecorder = new CrashDetectHelper(queueSize, writeInterval, tripName, tripFileManager);
                // The CPU recorder adds its own unit, making the count 2.
                this.pendingCount.incrementAndGet();
            }
        }
    }

    // The accelerometer, gyroscope, magnetometer and barometer streams fill the primary, secondary,
    // tertiary and quaternary slots.
    public final AtomicBoolean getIsRunning() { return started; }

    public final SensorRecorder getAccelListener() { return accelRecorder; }

    public final void setAccelListener(SensorRecorder listener) { accelRecorder = listener; }

    public final SensorRecorder getGyroListener() { return gyroRecorder; }

    public final void setGyroListener(SensorRecorder listener) { gyroRecorder = listener; }

    public final SensorRecorder getMagnetListener() { return magnetRecorder; }

    public final void setMagnetListener(SensorRecorder listener) { magnetRecorder = listener; }

    public final SensorRecorder getBaroListener() { return pressureRecorder; }

    public final void setBaroListener(SensorRecorder listener) { pressureRecorder = listener; }

    public final SampleSeries getMagnetBuffer() { return tertiarySlot; }

    public final void setMagnetBuffer(SampleSeries series) { tertiarySlot = series; }

    public final SampleSeries getBaroBuffer() { return quaternarySlot; }

    public final void setBaroBuffer(SampleSeries series) { quaternarySlot = series; }

    /** The CPU load recorder, present when cpu recording is configured. */
    public final CrashDetectHelper getCpuLoadRecorder() { return secondaryRecorder; }

    // Listener interface methods

    @Override
    public final void start(MultiTaskHandler handler) {
        // Each slot starts only if both the slot and its manager exist, so missing sensors are
        // skipped.
        if (primarySlot != null && primarySlot.manager != null) {
            primarySlot.manager.start(true);
        }
        if (secondarySlot != null && secondarySlot.manager != null) {
            secondarySlot.manager.start(true);
        }
        if (tertiarySlot != null && tertiarySlot.manager != null) {
            tertiarySlot.manager.start(true);
        }
        if (quaternarySlot != null && quaternarySlot.manager != null) {
            quaternarySlot.manager.start(true);
        }
        if (dumpManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dumpManager");
            // The intrinsic always throws. throw null only ends the branch for Java's flow
            // analysis.
            throw null;
        }
        TaggedHolder managerStopCallback = new TaggedHolder(this, 1, handler);
        boolean isRunning = false;
        synchronized (dumpManager.lock) {
            if (dumpManager.running.get()) {
                isRunning = true;
                // Set under the lock, so a flush that ends after this check still finds the callback.
                dumpManager.config = managerStopCallback;
            }
        }
        // A dump manager that has stopped gets no callback, so its unit is released here. With no
        // CPU recorder the count goes from 1 to 0 and processQueue runs at once; with one it drops
        // to 1 and processing waits.
        if (!isRunning) {
            synchronized (pendingCount) {
                if (pendingCount.decrementAndGet() == 0) {
                    ((ServiceHolder2) handler.target).processQueue();
                }
            }
        }
        CrashDetectHelper sensorRecorder = secondaryRecorder;
        if (sensorRecorder != null) {
            StepDataCollector session = sensorRecorder.session;
            RecordingHandle jsonReader2 = (RecordingHandle) session.reader;
            ((AtomicBoolean) jsonReader2.closed).get();
            // Closing the reader is launched as a separate task before start decides how to wait
            // for the writer.
            CameraPhotoHelper.launch(DispatchersHolder.scope, AppConstants.defaultSettings, new ReaderCloseTask(jsonReader2, true, null), 2);
            RecorderFinishCallback successCallback = new RecorderFinishCallback(this, sensorRecorder, handler);
            // A writer still busy gets the finish callback parked on it. Otherwise TaskRunnable4
            // is posted at once with the same recorder and handler.
            if (((AtomicBoolean) session.writing).get()) {
                sensorRecorder.writer.finishCallback = successCallback;
            } else {
                AppComponent.getInstance().post(new TaskRunnable4(this, sensorRecorder, handler, 0));
            }
        }
    }


    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the catch block
        // ends in a throw.
        throw (T) thrown;
    }
}
