/*
 * Stores timed samples (start time, end time, value) in fixed-size circular arrays and extracts
 * the samples that fall in a time window. addSample writes at writeIndex and wraps at capacity.
 * countInRange walks back from the newest sample to set readIndex and endIndex. drainTo then
 * copies that span, shifted by timeShift, and clears the indices. The arrays must hold capacity
 * entries, and counts must hold at least two.
 */
package unnamed;

import java.util.Arrays;

public final class RingBufferSampler {

    public int capacity;
    public long[] times;
    public long[] endTimes;
    public float[] values;
    public int writeIndex;
    public int readIndex;
    public int endIndex;
    public int[] counts;
    public int dirty;
    public long lastTime;
    public int cleared;
    public double timeShift;

    public final void reset() {
        // Runs once. After a successful reset cleared stays 1, so later calls return at once,
        // while a failed fill resets it to 0 so the next call tries again.
        if (cleared == 1)
            return;
        try {
            cleared = 1;
            // dirty makes the next addSample start at slot 0 and use its time as the new lastTime.
            dirty = 1;
            writeIndex = 0;
            lastTime = 0L;
            Arrays.fill(values, 0, capacity - 1, 0.0F);
            Arrays.fill(times, 0, capacity - 1, 0L);
            Arrays.fill(endTimes, 0, capacity - 1, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            cleared = 0;
        }
    }

    public final void addSample(long l, long l1, float f) {
        try {
            reset();
            // 0x55d4a80 is 90,000,000. Times outside 0 to 90,000,000 are dropped, but the start
            // time still becomes lastTime.
            if (l < 0L || l > 0x55d4a80L || l1 < 0L || l1 > 0x55d4a80L) {
                lastTime = l;
                return;
            }
            if (dirty == 1) {
                writeIndex = 0;
                lastTime = l;
            } else if (l <= lastTime) {
                lastTime = l;
                return;
            }
            times[writeIndex] = l;
            endTimes[writeIndex] = l1;
            values[writeIndex] = f;
            writeIndex = writeIndex + 1;
            // Wrapping overwrites the oldest slot. With capacity 4, the fifth sample goes into
            // slot 0.
            if (writeIndex >= capacity) {
                writeIndex = 0;
            }
            lastTime = l;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // Runs on every exit path, so a dropped or out-of-range sample also clears dirty.
            dirty = 0;
        }
    }

    public final int countInRange(long l, long l1) {
        int[] ai;
        int j;

        ai = counts;
        // counts is zeroed on every call. Slot 0 records a walk that ran past capacity here, and
        // slot 1 records one in drainTo.
        Arrays.fill(ai, 0);
        if (l < 0L)
            l = 0L;
        long l2 = l + l1;
        if (dirty == 1) {
            clearIndices();
            return 0;
        }
        j = writeIndex - 1;
        if (j < 0)
            j = capacity - 1;
        // A window that starts after the newest end time, or that has no length, matches nothing.
        if (l > endTimes[j] || l1 <= 0L) {
            clearIndices();
            return 0;
        } else {
            int last = -1;
            int first = -1;
            int prev = j;
            // Walk backwards from the newest sample to find both ends of the range
            for (int l3 = 0; (last == -1 || first == -1) && j != writeIndex; l3++) {
                if (l3 > capacity) {
                    ai[0] = l3;
                    break;
                }
                if (last == -1 && endTimes[j] <= l2)
                    last = j;
                if (first == -1 && endTimes[j] <= l)
                    first = prev;
                prev = j;
                j--;
                if (j < 0)
                    j = capacity - 1;
            }

            // With no start match, prev holds the oldest slot visited, so the span starts there.
            if (first != -1)
                prev = first;
            if (last == -1)
                last = writeIndex;
            readIndex = prev;
            endIndex = last;
            if (prev == -1 || last == -1) {
                clearIndices();
                return 0;
            }
            int k = last - prev + 1;
            // The span is inclusive and wraps. With capacity 8, readIndex 6 and endIndex 1, it
            // gives -4 and then 4, covering slots 6, 7, 0 and 1.
            return k >= 0 ? k : k + capacity;
        }
    }

    public final void clearIndices() {
        readIndex = -1;
        endIndex = -1;
    }

    public final void drainTo(long[] al, long[] al1, float[] af, int i) {
        // al and af must have the same length, and at most i samples are copied.
        if (al.length != af.length) {
            clearIndices();
            return;
        }

        int j = 0;
        int k = readIndex;

        if (k < 0 || endIndex < 0) {
            clearIndices();
            return;
        }
        // The stop slot is one past endIndex, wrapping to 0 at capacity.
        int i2 = endIndex + 1;
        if (i2 >= capacity)
            i2 = 0;

        for (int l = 0; k != i2; l++) {
            if (l > capacity) {
                counts[1] = l;
                break;
            }
            if (j == i)
                break;
            long l2 = times[k];
            // timeShift is truncated to a long and added to both the start and the end time.
            long l3 = (long) timeShift;
            al[j] = l2 + l3;
            al1[j] = endTimes[k] + l3;
            af[j] = values[k];
            j++;
            k++;
            if (k >= capacity)
                k = 0;
        }

        // The indices are cleared after every drain, so countInRange must run again before the
        // next drainTo.
        clearIndices();
    }
}
