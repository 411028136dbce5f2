package unnamed;

import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The CPU load recorder's sample store (its collector holds it as storage, reader and recording): the sampling
 * task puts each sample in buffer, a ring of queueSize entries; once batchSize samples wait, a FlushTask appends
 * them to the trip's CPU frequency file under the app's temp files, one line per sample: its time since the first
 * sample, its wall-clock time and each core's id:MHz. ReaderCloseTask writes what is left and closes the file,
 * then runs finishCallback when the recorder's stop has set one. flushing is set while a write runs.
 */
public final class RecordingHandle {
    public final Object buffer;
    public final int batchSize;
    public final Object flushing = new AtomicBoolean(false);
    public final Object closed = new AtomicBoolean(false);
    /** The file's log writer; its handler is the trip's file manager, which opens the file. */
    public final CarAnimationHeaderBinding handler;
    public Runnable finishCallback;

    public RecordingHandle(int queueSize, String tripName, TripDataExporter fileManager) {
        RingBuffer ring = new RingBuffer();
        ring.elements = new Object[queueSize];
        ring.count = queueSize;
        ring.tail = -1;
        ring.mask = -1;
        ring.version = -1;
        this.buffer = ring;
        this.batchSize = Math.max(1, queueSize / 2);
        this.handler = new CarAnimationHeaderBinding(tripName, fileManager);
    }

    /** Appends the samples taken since the last write (buffer.mask is the last written, buffer.version the last taken). */
    public void flush() {
        AtomicBoolean writing = (AtomicBoolean) flushing;
        writing.set(true);
        try {
            synchronized (handler) {
                RingBuffer ring = (RingBuffer) buffer;
                int last = ring.version;
                PrintWriter writer = handler.getWriter();
                for (int sequence = ring.mask + 1; sequence <= last; sequence++) {
                    CpuStorableStats sample = (CpuStorableStats) ring.elements[sequence % ring.count];
                    StringBuilder line = new StringBuilder().append(sample.dtMs).append(',').append(sample.sampleTimeMs);
                    for (Object core : (List) sample.stats) {
                        line.append(',').append(core);
                    }
                    writer.println(line);
                }
                writer.flush();
                ring.mask = last;
            }
        } finally {
            writing.set(false);
        }
    }

    /** Writes the samples still waiting, closes the file and runs the stop's finish callback. */
    public void close() {
        flush();
        handler.closeWriter();
        ((AtomicBoolean) closed).set(true);
        Runnable callback = finishCallback;
        if (callback != null) {
            callback.run();
        }
    }
}
