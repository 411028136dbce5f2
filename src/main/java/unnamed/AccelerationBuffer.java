package unnamed;

import java.util.Arrays;

/**
 * The crash core's ring of three-axis samples (the gyroscope stream), each with its sensor time
 * and delivery time; the three-axis form of RingBufferSampler. count 1 marks a buffer already
 * reset, rate 1 one whose next sample goes to slot 0, and shape counts the steps of a walk stopped
 * by its guard.
 */
public final class AccelerationBuffer {
    public double startTime;
    public int count;
    public int rate;
    public int index;
    public long lastTimestamp;
    public float[][] samples;
    public long[] timestamps;
    public long[] elapsedTimestamps;
    public int[] shape;
    private int readIndex = -1;
    private int endIndex = -1;

    /**
     * The body runs only while count is not 1; a failure sets it back to 0 so the next call tries
     * again.
     */
    public void reset() {
        if (count == 1) {
            return;
        }
        try {
            count = 1;
            rate = 1;
            index = 0;
            lastTimestamp = 0L;
            for (float[] axis : samples) {
                Arrays.fill(axis, 0.0f);
            }
            Arrays.fill(timestamps, 0L);
            Arrays.fill(elapsedTimestamps, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
    }

    /**
     * Times outside 0..90,000,000 and times that do not move forward are dropped, but still become
     * lastTimestamp.
     */
    public void add(long time, long elapsedTime, float[] values) {
        try {
            reset();
            if (time < 0L || time > 90000000L || elapsedTime < 0L || elapsedTime > 90000000L) {
                lastTimestamp = time;
                return;
            }
            if (rate == 1) {
                index = 0;
            } else if (time <= lastTimestamp) {
                lastTimestamp = time;
                return;
            }
            timestamps[index] = time;
            elapsedTimestamps[index] = elapsedTime;
            samples[0][index] = values[0];
            samples[1][index] = values[1];
            samples[2][index] = values[2];
            index++;
            if (index >= timestamps.length) {
                index = 0;
            }
            lastTimestamp = time;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            rate = 0;
        }
    }

    /**
     * Counts the samples whose delivery times fall in the window that starts at start and lasts
     * length, and keeps the range for copySamples.
     */
    public int countSamples(long start, long length) {
        Arrays.fill(shape, 0);
        if (start < 0L) {
            start = 0L;
        }
        long end = start + length;
        int capacity = timestamps.length;
        readIndex = -1;
        endIndex = -1;
        if (rate == 1) {
            return 0;
        }
        int j = index - 1;
        if (j < 0) {
            j = capacity - 1;
        }
        if (start > elapsedTimestamps[j] || length <= 0L) {
            return 0;
        }
        int last = -1;
        int first = -1;
        int prev = j;
        for (int steps = 0; (last == -1 || first == -1) && j != index; steps++) {
            if (steps > capacity) {
                shape[0] = steps;
                break;
            }
            if (last == -1 && elapsedTimestamps[j] <= end) {
                last = j;
            }
            if (first == -1 && elapsedTimestamps[j] <= start) {
                first = prev;
            }
            prev = j;
            j--;
            if (j < 0) {
                j = capacity - 1;
            }
        }
        if (first != -1) {
            prev = first;
        }
        if (last == -1) {
            last = index;
        }
        readIndex = prev;
        endIndex = last;
        int n = last - prev + 1;
        return n >= 0 ? n : n + capacity;
    }

    /**
     * Copies the range countSamples kept, at most max samples, shifting both times by startTime;
     * each sample's axes become one row of values.
     */
    public void copySamples(long[] times, long[] elapsedTimes, float[][] values, int max) {
        int k = readIndex;
        int capacity = timestamps.length;
        if (k < 0 || endIndex < 0) {
            return;
        }
        int stop = endIndex + 1;
        if (stop >= capacity) {
            stop = 0;
        }
        long shift = (long) startTime;
        for (int j = 0, steps = 0; k != stop && j < max; steps++) {
            if (steps > capacity) {
                shape[1] = steps;
                break;
            }
            times[j] = timestamps[k] + shift;
            elapsedTimes[j] = elapsedTimestamps[k] + shift;
            values[j][0] = samples[0][k];
            values[j][1] = samples[1][k];
            values[j][2] = samples[2][k];
            j++;
            k++;
            if (k >= capacity) {
                k = 0;
            }
        }
        readIndex = -1;
        endIndex = -1;
    }
}
