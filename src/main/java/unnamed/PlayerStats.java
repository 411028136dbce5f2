/*
 * Mutable holder of lap, split, ring and range results plus six 1000-slot sample arrays. copyFrom
 * pulls the current outputs from a SpeedSampler, marks state, and then tells the sampler to clear
 * them. reset zeroes the fields and arrays so one instance can be reused. The arrays are created
 * once in the constructor and afterwards only filled, never reallocated.
 */
package unnamed;

import java.util.Arrays;

public final class PlayerStats
{
    public long avgGap, lapTimeRaw, splitEnd, lapEndTime, splitStart, ringStamp, rangeEnd, rangeStart, splitEndTime, firstTimestamp, lapStartStamp, lastTimestamp, endTime, startTime;
    public int counter, sampleCount, splitDelta, intervalStart, bestIndex, tempo, lapTime, splitIndex, loopDistance, state;

    public double ringLat, ringLon, ringAlt, splitLat, splitLon, lapLon, endLat, endLon, lapLat, lapLonEnd, lapLatEnd, ringDist;
    public float lapPace, lapSpeed, splitSpeed, ringSpeed, sampleValue;

    public float[] floatSamples;
    public int[] intSamples, intCounts;
    public long[] longSamples, timestamps;
    public float[] weights;

    /** The per-impact arrays hold the first 1000 impacts, as many as CrashDataCollector.detectSpeedDrop copies. */
    public PlayerStats()
    {
        floatSamples = new float[1000];
        intSamples = new int[1000];
        intCounts = new int[1000];
        longSamples = new long[1000];
        timestamps = new long[1000];
        weights = new float[1000];
    }

    public final void copyFrom(SpeedSampler tempo)
    {
        avgGap = tempo.avgGap;
        lapTimeRaw = tempo.lapTimeRaw;

        splitLat = tempo.splitLat;
        splitLon = tempo.splitLon;
        lapLon = tempo.lapLon;
        lapSpeed = tempo.lapSpeed;
        lapEndTime = tempo.lapEndTime;
        lapLat = tempo.lapLat;
        lapLonEnd = tempo.lapLonEnd;
        lapLatEnd = tempo.lapLatEnd;
        // lapStartStamp is taken from the sampler's lapEndPointTime, not from a field of the same
        // name.
        lapStartStamp = tempo.lapEndPointTime;
        lapPace = tempo.lapPace;

        ringLat = tempo.ringLat;
        ringLon = tempo.ringLon;
        ringAlt = tempo.ringAlt;
        ringSpeed = tempo.ringSpeed;
        ringStamp = tempo.ringStamp;
        ringDist = tempo.ringDist;

        endLat = tempo.endLat;
        endLon = tempo.endLon;

        splitSpeed = tempo.splitSpeed;
        splitEndTime = tempo.splitEndTime;
        // splitDelta, intervalStart, tempo and loopDistance are narrowed with int casts, which
        // drop any fraction or high bits of the sampler values.
        splitDelta = (int) tempo.splitDelta;

        intervalStart = (int) tempo.intervalStart;
        bestIndex = tempo.bestIndex;
        // this.tempo is the int field; the bare tempo on the right is the SpeedSampler parameter.
        this.tempo = (int) tempo.tempo;
        lapTime = tempo.lapTime;
        splitIndex = tempo.splitIndex;
        loopDistance = (int) tempo.loopDistance;

        rangeStart = tempo.rangeStart;
        rangeEnd = tempo.rangeEnd;
        splitStart = tempo.splitStart;
        splitEnd = tempo.splitEnd;

        // state becomes 1 once results are copied in, and reset returns it to 0.
        state = 1;
        // The sampler's outputs are cleared only after every field above has been read from them.
        tempo.clearOutputs();
    }

    public final void reset()
    {
        counter = 0;
        splitDelta = intervalStart = bestIndex = tempo = lapTime = splitIndex = loopDistance = state = 0;

        startTime = endTime = firstTimestamp = lastTimestamp = rangeStart = rangeEnd = splitStart = splitEnd = 0L;
        sampleCount = 0;
        sampleValue = 0f;

        // The arrays are zeroed in place, so any other holder of these array references sees the
        // cleared contents.
        Arrays.fill(floatSamples, 0f);
        Arrays.fill(intSamples, 0);
        Arrays.fill(intCounts, 0);
        Arrays.fill(longSamples, 0L);
        Arrays.fill(timestamps, 0L);
        Arrays.fill(weights, 0f);

        ringLat = 0.0;
        ringLon = 0.0;
        ringAlt = 0.0;
        ringSpeed = 0f;
        ringStamp = 0L;
        ringDist = 0.0;
        endLat = 0.0;
        endLon = 0.0;
        splitSpeed = 0f;
        splitEndTime = 0L;
        lapLat = 0.0;
        lapLonEnd = 0.0;
        lapLatEnd = 0.0;
        lapStartStamp = 0L;
        lapPace = 0f;
        splitLat = 0.0;
        splitLon = 0.0;
        lapLon = 0.0;
        lapEndTime = 0L;
        lapSpeed = 0f;
    }
}
