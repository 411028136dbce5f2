/*
 * A timer task that, on each run, reads the current frequency of every core CpuInfo2 lists. While
 * the collector is recording, it stores that snapshot with relative and absolute times in the
 * recording's ring buffer and appends the timestamp to the collector. Once enough entries build up
 * and no flush is running, it launches a FlushTask on the IO dispatcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SensorSamplingTask extends TimerTask {
    public final StepDataCollector sampler;

    public SensorSamplingTask(StepDataCollector sampler) {
        super();
        this.sampler = sampler;
    }

    @Override
    public final void run() {
        StepDataCollector collector = this.sampler;
        CpuInfo2 cpuInfo = CpuInfo2.INSTANCE;
        ArrayList cpuStats;
        // The core list and the frequency reads happen while holding CpuInfo2's monitor, so other
        // code synchronized on it cannot run in between.
        synchronized (cpuInfo) {
            cpuStats = new ArrayList<>();
            for (CpuFrequency core : (ArrayList<CpuFrequency>) cpuInfo.getCpuInfo()) {
                int coreId = core.coreId;
                cpuStats.add(new CoreFrequency(coreId, CpuInfo2.readCurrentFreq(coreId)));
            }
        }

        if (((AtomicBoolean) collector.getIsRecording).get()) {
            long now = CommonUtils2.getWallClockMillis();
            // The first recorded sample sets the start time, so its relative time is 0; a sample
            // taken 5000 ms later gets 5000.
            if (collector.startTime == 0L) {
                collector.startTime = now;
            }

            CpuStorableStats cpuStorableStats = new CpuStorableStats(now - collector.startTime, now, cpuStats);
            RecordingHandle storage = (RecordingHandle) collector.storage;
            RingBuffer buffer = (RingBuffer) storage.buffer;
            int mask = buffer.mask;
            // skips the sample when the buffer is full
            if (mask == -1 || 1 != mask - buffer.version) {
                // Advances the tail cyclically; with count 8, a tail of 7 wraps to 0.
                int tail = buffer.tail = (buffer.tail + 1) % buffer.count;
                buffer.elements[tail] = cpuStorableStats;
                ++buffer.version;
            }

            // A flush starts once version minus mask reaches batchSize (for example 120 - 70 = 50
            // with batchSize 50), and only while flushing is false.
            if (!((AtomicBoolean) storage.flushing).get() && buffer.version - buffer.mask >= storage.batchSize && !((AtomicBoolean) storage.flushing).get()) {
                CoroutineLauncher.launch(DispatchersHolder.scope, DispatcherRegistry.io, new FlushTask(storage, false, null), 2);
            }

            ((ArrayList) collector.timestamps).add(Long.valueOf(now));
        }

    }
}
