package unnamed;

import java.util.HashMap;

/**
 * One line of a multi-line tag reply listing stored driving events: its sequence number, whether it
 * is the last line, and the events it holds by tag trip id.
 */
public final class SampleBatch {
    public final int sampleCount;
    public final boolean complete;
    public final HashMap samplesByKey;

    public SampleBatch(int sampleCount, boolean complete, HashMap samplesByKey) {
        this.sampleCount = sampleCount;
        this.complete = complete;
        this.samplesByKey = samplesByKey;
    }
}
