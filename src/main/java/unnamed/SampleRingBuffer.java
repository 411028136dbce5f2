package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ring of timed samples behind a SampleSeries: capacity slots, the rate the series samples
 * at, and the label its values are written under. The indexes point at the last slot written and
 * the last slot read; the counts say how many samples went in and how many were written out.
 */
public final class SampleRingBuffer {
    public final int capacity;
    public final float rate;
    public final String label;
    public final TimedBuffer[] entries;
    public int readIndex = -1;
    public int writeIndex = -1;
    public int readCount = -1;
    public int writeCount = -1;
    public final AtomicBoolean writing = new AtomicBoolean(false);

    public SampleRingBuffer(int capacity, int rate, String label) {
        this.capacity = capacity;
        this.rate = rate;
        this.label = label;
        this.entries = new TimedBuffer[capacity];
    }
}
