/*
 * Writes one session's sensor trip data to an appending text file in temporary storage, and runs
 * its scheduled work on its own handler thread. The constructor names the export target from the
 * session id and opens the writer. start() posts flushTask to that thread only when running is
 * false. getSampleIntervalMs turns the trip's sensor settings into one value per sensor type, and
 * running is read and written under lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLogger {
    public TaggedHolder config;
    public DeviceStore callbackHolder;
    public final TripConfig2 fileSystem;
    public final FileWriter writer;
    public final long sessionId;
    public final HashSet sessionSet;
    public final Handler handler;
    /**
     * Guards running together with setRunning; start() also holds the object monitor, so two
     * concurrent starts cannot both see running as false.
     */
    public final Object lock = new Object();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public boolean closed = false;
    public final MultiTaskRunnable flushTask = new MultiTaskRunnable(15, this);
    public final TripDataExporter fileSpec;

    public FileLogger(long j, TripConfig2 fileManager, TripDataExporter jR0) {
        try {
            this.fileSystem = fileManager;
            this.sessionId = j;
            this.sessionSet = new HashSet();

            // The handler thread is started here, and every task posted to the handler runs on it
            // in posting order.
            HandlerThread handlerThread = new HandlerThread("wR", 10);
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());

            this.fileSpec = jR0;
            jR0.getClass();

            // Create file spec
            jR0.target = FileType.HF.toName() + "_t_" + j;
            String filename = (String) jR0.target;

            // The true argument opens in append mode, so opening the same session again adds to
            // the existing file rather than truncating it.
            this.writer = new FileWriter(TripDataExporter.buildPath(StorageFolder.TEMP_CONTENT, filename + ".txt"), true);
        } catch (IOException e) {
            // An IOException from opening the file escapes unchecked, so construction fails
            // without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The text is written as given, with no line break added. An IOException is printed and
     * dropped, so the caller never learns of a failed write.
     */
    public static void writeLine(FileLogger mapController, String text) {
        mapController.getClass();
        try {
            mapController.writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 1, 2, 4 and 6 read the accelerometer, magnetometer, gyroscope and barometer settings;
     * any other type, a disabled setting or a sensor the device lacks gives -1. Otherwise an
     * interval of 0 gives 0, and any other value gives 1000 divided by it with truncation: 20
     * gives 50, 3 gives 333, and anything above 1000 gives 0.
     */
    public final int getSampleIntervalMs(int i) {
        int interval;
        boolean enabled;
        SensorsConfig eventConfig = this.fileSystem.dataCollection.trip.sensors;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 6) {
                        interval = 0;
                        enabled = false;
                    } else {
                        enabled = eventConfig.baroConfig.enabled;
                        interval = eventConfig.baroConfig.samplingFreqMsec;
                        boolean enabled2 = false;
                        if (enabled && ExceptionSuppressor.hasSensor(AppServices.appContext, i)) {
                            enabled2 = true;
                        }
                        enabled = enabled2;
                    }
                } else {
                    enabled = eventConfig.gyroConfig.enabled;
                    interval = eventConfig.gyroConfig.samplingFreqMsec;
                    boolean enabled3 = false;
                    if (enabled && ExceptionSuppressor.hasSensor(AppServices.appContext, i)) {
                        enabled3 = true;
                    }
                    enabled = enabled3;
                }
            } else {
                enabled = eventConfig.magnetConfig.enabled;
                interval = eventConfig.magnetConfig.samplingFreqMsec;
                boolean enabled4 = false;
                if (enabled && ExceptionSuppressor.hasSensor(AppServices.appContext, i)) {
                    enabled4 = true;
                }
                enabled = enabled4;
            }
        } else {
            enabled = eventConfig.accelConfig.isEnabled;
            interval = eventConfig.accelConfig.timeoutSeconds;
            boolean enabled5 = false;
            if (enabled && ExceptionSuppressor.hasSensor(AppServices.appContext, i)) {
                enabled5 = true;
            }
            enabled = enabled5;
        }

        if (!enabled) {
            return -1;
        } else {
            return interval == 0 ? 0 : 1000 / interval;
        }
    }

    public final void setRunning(boolean z) {
        synchronized (this.lock) {
            this.running.set(z);
        }
    }

    /**
     * Only a call made while running is false has an effect: it marks running, records z in
     * pending and posts flushTask. Later calls, with any z, are ignored until running is set false
     * again.
     */
    public final synchronized void start(boolean z) {
        boolean z2;
        synchronized (this.lock) {
            z2 = this.running.get();
        }
        if (!z2) {
            setRunning(true);
            this.pending.set(z);
            this.handler.post(flushTask);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
