/*
 * Collects position samples (speed, accuracy, a distance value, latitude, longitude, altitude and
 * two timestamps) in a 600-slot ring written by addSample, which also feeds speed and distance
 * histograms, moving-run statistics through accumulate, lap-style run marks and slow/fast stretch
 * totals. updateStride, computeInterval and detectCorner inspect the newest ring sample; for
 * corners they also use earlier points that findPrevIndex locates by distance travelled, and they
 * record stamps or turn data in public fields. startWindow marks a span of slots and
 * computeSummary then derives peaks, stop points, a distance and gated outputs for it before
 * closing the span, so the two must run in that order. reset clears the state while initialized is
 * not 1 and is called first by most entry points. All state, inputs and results live in public
 * fields that callers read and set directly.
 */
package unnamed;

import java.util.Arrays;

public final class SpeedSampler {
  /**
   * accuracyBuf through sampleStamps are parallel rings of 600 slots: slot i of each holds one
   * sample written by addSample, and all index arithmetic wraps with 600 and 599.
   */
  public float[] accuracyBuf;
  public float[] altBuf;
  public float[] distBuf;
  public float[] speedBuf;
  /**
   * Latitude per slot; addSample and the geometry code use xBuf as the latitude ring.
   */
  public double[] xBuf;
  /**
   * Longitude per slot.
   */
  public double[] yBuf;
  /**
   * The startStamp of each sample, in milliseconds as the 500 to 3000 gap checks and the division
   * by 1000 assume.
   */
  public long[] sampleTimes;
  /**
   * The endStamp of each sample; the stamps that updateStride, computeInterval and startWindow
   * report come from here.
   */
  public long[] sampleStamps;
  /**
   * sampleStamps value at the middle point of each detected corner, appended in order while
   * storedCount is below 600.
   */
  public long[] stampLog;
  /**
   * Sample count per whole-speed bin 0 to 999, with faster speeds landing in bin 999.
   */
  public long[] speedBins;
  /**
   * Milliseconds per speed bin after the 1000 ms substitution in addSample; the first sample adds
   * 1 instead.
   */
  public long[] timeBins;
  /**
   * Sample count per whole distance value, clamped to bins 0 to 199.
   */
  public long[] countBins;
  public long[] stampBins;
  public long[] sumStamps;
  /**
   * Start stamp of each above-threshold run, one slot per stepCount, up to 200 runs.
   */
  public long[] lapStarts;
  /**
   * Each fast sample overwrites its run's slot, so an entry ends as the run's last fast start
   * time.
   */
  public long[] lapMarks;
  public float[] speedHist;
  public float[] distHist;
  public double[] latHist;
  public double[] lonHist;
  /**
   * Slots 0 to 4 receive the step count when a walk in computeSummary or findIndexAbove exceeds
   * its 600-step cap; computeSummary zeroes them first.
   */
  public int[] counterBuf;
  /**
   * Milliseconds per speed bin for the current stretch below 12.427; the first usedBins entries
   * are cleared when a slow stretch begins after a fast sample.
   */
  public long[] bucketTimes;
  public int cutIndex;
  /**
   * maxStamp and minStamp bound splitDelta and intervalStart in computeSummary's gate; a value of
   * -1 lifts that bound.
   */
  public int maxStamp;
  public int minStamp;
  /**
   * maxDistance caps the delayed peak speed and maxGap the haversine meters in computeSummary's
   * gate.
   */
  public int maxDistance;
  public int maxGap;
  public int sumCount;
  public int lapFlag;
  /**
   * Slot of the newest sample; once started it stays one behind writeIndex.
   */
  public int readIndex;
  public int startedFlag;
  public int resetFlag;
  /**
   * Slot the next accepted sample goes to.
   */
  public int writeIndex;
  public long baseStamp;
  public long lapStartTime;
  public long lastSampleStamp;
  public long lastSampleTime;
  public long totalLaps;
  /**
   * reset does its work only while this is not 1.
   */
  public int initialized;
  /**
   * startTime of the first accepted sample; computeInterval treats a newest time equal to it as
   * having no real predecessor.
   */
  public long startTime;
  public long lastStamp;
  /**
   * Number of entries used in stampLog.
   */
  public int storedCount;
  /**
   * endStamp of the newest sample when updateStride last saw a rise steeper than its limit.
   */
  public long currentCount;
  /**
   * endStamp of the newest sample when updateStride last saw a fall steeper than its limit.
   */
  public long lapCount;
  public long windowStartTime;
  public long activeStart;
  public float lastSpeed;
  public double lastDist;
  public double lastAlt;
  public float altRise;
  public float lastAvg;
  /**
   * Turn direction of the last corner: 102 for a positive cross product, 101 for negative, 100 for
   * collinear.
   */
  public int phase;
  /**
   * Highest accepted speed within 0 to 1000.
   */
  public float tempo;
  /**
   * Running sum of speed times elapsed hours over samples with speed 0 to 1000.
   */
  public float lastHeight;
  /**
   * Running sum of elapsed seconds for those samples.
   */
  public float sumRaw;
  /**
   * Speed times hours summed since the last sample at 12.427 or faster.
   */
  public float rawMax;
  /**
   * Seconds summed over that same slow stretch.
   */
  public float lastTotal;
  public long lastLap;
  /**
   * Speed times hours over samples from 12.427 to 1000; with zoneDistance it yields
   * getAverageSpeed.
   */
  public float sumDuration;
  /**
   * Elapsed seconds for those same samples.
   */
  public float zoneDistance;
  /**
   * Speed handed to findIndexAbove when computeSummary looks for the split point.
   */
  public int offsetSpeed;
  public double lastX;
  public double lastY;
  public float lastT;
  /**
   * Samples in the current run above movingSpeed; 0 when no run is in progress.
   */
  public long pointCount;
  /**
   * Seconds spent below speed 15.
   */
  public float lowSpeedTime;
  /**
   * Weighted speed sum for the current moving run, restarted when the run ends.
   */
  public float totalDistance;
  /**
   * Same sum kept across runs and cleared only by reset.
   */
  public float totalWeighted;
  public float minSpeed;
  public float maxSpeed;
  /**
   * Set to 1 by accumulate when a moving run ends; addSample clears it for each accepted sample
   * before calling accumulate.
   */
  public int stopFlag;
  public long firstTime;
  public double firstLat;
  public double firstLon;
  public float firstSpeed;
  public double lastLat;
  public double lastLon;
  public float lastMin;
  public float lastMax;
  public long lastCount;
  public long stepCount;
  public long pauseCounter;
  public int bestIndex;
  public long intervalStart;
  public long splitDelta;
  public int splitIndex;
  public int lapTime;
  public float speedAvg;
  public float ringSpeed;
  public long avgGap;
  /**
   * A positive value enables run marking in addSample, with threshold as the speed a sample must
   * exceed to count as fast.
   */
  public int lapDetection;
  public float threshold;
  public long windowEndTime;
  public long activeEnd;
  public long lapStampStart;
  public long lapStampEnd;
  public float loopDistance;
  /**
   * Forward limit on endStamps for the window's searches, set by startWindow.
   */
  public long windowEndStamp;
  public int currentIndex;
  public int lastIndex;
  public double ringLat;
  public double ringLon;
  public double ringAlt;
  public double ringDist;
  public double endLat;
  public double endLon;
  public float splitSpeed;
  public long splitEndTime;
  public double splitLat;
  public double splitLon;
  public double lapLon;
  public long lapEndTime;
  public float lapSpeed;
  public double lapLat;
  public double lapLonEnd;
  public double lapLatEnd;
  public float lapPace;
  public long lapEndPointTime;
  public long ringStamp;
  public long rangeStart;
  public long rangeEnd;
  public int sampleIndex;
  public long splitStart;
  public long splitEnd;
  public long lapTimeRaw;
  public int usedBins;
  /**
   * Look-back in ms before windowEndTime for computeSummary's backward peak walk.
   */
  public int windowStart;
  /**
   * Delay after windowEndTime before samples count toward computeSummary's delayed peak.
   */
  public int peakDelaySeconds;
  public int minPeakSpeed;
  /**
   * Added to lapStampEnd to give windowEndStamp.
   */
  public int historyLimit;
  /**
   * Added to sample times when computeSummary publishes them.
   */
  public double offset;
  /**
   * Upper bound on a sample's distance value: addSample rejects larger ones and the rate checks
   * skip pairs above it.
   */
  public int maxSpeedLimit;
  /**
   * Speed a sample must exceed to count as moving in accumulate.
   */
  public float movingSpeed;
  /**
   * Samples at or below this speed add no distance in findPrevIndex.
   */
  public float minDistanceSpeed;
  public int fastFlag;
  public int wrapFlag;
  public int spareLevel;
  public int spareState;
  public int spareLimit;
  public int spareMode;
  public int spareOption;
  public float spareScale;
  public float spareFactor;
  public float spareRatio;
  // The detector's GPS settings (TripDetector sets them from the gps and trip params): the acceleration and braking
  // candidate rates and the corner angle that TripRecorder2 hands to updateStride and detectCorner, and settings
  // kept for the gate that nothing here reads yet.
  public float accCandGpsThresh;
  public float brkCandGpsThresh;
  public float minAngle;
  public float gpsSpeedThreshold;
  public float speedThresholdMph;
  public int configured;
  public int tripMaxSpeedBypassDurationMs;
  public int decelGroupMaxDurMs;
  public int gpsMaxDecelDeltaTMs;
  public int gpsMinDecelDeltaTMs;
  public int crashMinSpeedBeforeMph;
  public int maxSpeedLowThreshForCarMph;
  public int gpsMinAccuracyM;
  public int crashSpeedDiffThreshMph;

  /** Allocates the arrays with the sizes above. */
  public SpeedSampler() {
    // 600 ring slots match the wrap arithmetic in every method; the 200, 1000 and 3000 sizes match
    // the bounds that reset clears and the bin clamps.
    this.speedBuf = new float[600];
    this.accuracyBuf = new float[600];
    this.distBuf = new float[600];
    this.altBuf = new float[600];
    this.xBuf = new double[600];
    this.yBuf = new double[600];
    this.sampleTimes = new long[600];
    this.sampleStamps = new long[600];
    this.stampLog = new long[600];
    this.lapStarts = new long[200];
    this.lapMarks = new long[200];
    this.countBins = new long[200];
    this.speedBins = new long[1000];
    this.timeBins = new long[1000];
    this.bucketTimes = new long[1000];
    this.stampBins = new long[3000];
    this.sumStamps = new long[3000];
    this.speedHist = new float[3000];
    this.distHist = new float[3000];
    this.latHist = new double[3000];
    this.lonHist = new double[3000];
    this.counterBuf = new int[5];
  }

  /**
   * Compares the two newest samples and stores the newest endStamp in currentCount when speed rose
   * faster than |accelLimit| per second, or in lapCount when it fell faster than |decelLimit|. The
   * pair counts only if the start-time gap is 500 to 3000 ms and neither distance value exceeds
   * maxSpeedLimit. Example: speeds 30 then 36 over 2000 ms give rate 3, so accelLimit 2 sets
   * currentCount.
   */
  public final void updateStride(float accelLimit, float decelLimit) {
    try {
      // Only clears state before the first initialization; afterwards it returns at once and the
      // ring keeps its samples.
      reset();
      int read = this.readIndex;
      float[] speeds = this.speedBuf;
      float current = speeds[read];
      int prev = read - 1;
      if (prev < 0) {
        // Slot 0 wraps back to 599.
        prev = read + 599;
      }
      float speedChange = current - speeds[prev];
      long stamp = this.sampleStamps[read];
      long[] times = this.sampleTimes;
      long time = times[read];
      long prevTime = times[prev];
      float[] distances = this.distBuf;
      float maxDist = Math.max(distances[read], distances[prev]);
      float seconds = 1.0F;
      long gap;
      float gapSeconds;
      if (time > prevTime) {
        gap = time - prevTime;
        gapSeconds = gap / 1000.0F;
      } else {
        // Equal or backward times fall back to a 1 s gap, which passes the gap check below.
        gap = 1000L;
        gapSeconds = 1.0F;
      }
      float limit = this.maxSpeedLimit;
      int usable;
      if (gap >= 500L && gap <= 3000L && !(maxDist > limit)) {
        seconds = gapSeconds;
        usable = 1;
      } else {
        usable = 0;
      }
      float accel;
      float decel;
      if (usable == 1) {
        float rate = speedChange / seconds;
        float accelThreshold = Math.abs(accelLimit);
        float decelThreshold = Math.abs(decelLimit) * -1.0F;
        // Only the sign of the scaled rate matters here: accel is positive just when rate exceeds
        // a non-negative threshold, decel negative just when rate is below a non-positive one.
        accel = rate > accelThreshold ? rate * 0.045607F : 0.0F;
        decel = rate < decelThreshold ? rate * 0.045607F : 0.0F;
      } else {
        accel = 0.0F;
        decel = 0.0F;
      }
      // A rise returns early; a fall cannot hold at the same time because the two thresholds lie
      // on opposite sides of zero.
      if (accel > 0.0F) {
        this.currentCount = stamp;
        return;
      }
      if (decel < 0.0F) {
        this.lapCount = stamp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds a point at least distance back along the path from the newest sample (middle), and
   * another that far before it (first), measures the turn between first to middle and middle to
   * newest in degrees, and on a turn of minAngle or more records the middle sample. Both searches
   * stop at lapStartTime, and a hit moves lapStartTime to the middle's time, so later searches
   * cannot reach back past this corner.
   */
  public final void detectCorner(float minAngle, float distance) {
    double[] lons = this.yBuf;
    double[] lats = this.xBuf;
    try {
      reset();
      int read = this.readIndex;
      long since = this.lapStartTime;
      // -1 means the trail broke one of findPrevIndex's gap, speed or length limits before
      // reaching distance.
      int middle = findPrevIndex(read, distance, since);
      if (middle != -1) {
        int first = findPrevIndex(middle, distance, since);
        if (first != -1) {
          double firstLatValue = lats[first];
          double firstLonValue = lons[first];
          double middleLat = lats[middle];
          double middleLon = lons[middle];
          double readLat = lats[read];
          double readLon = lons[read];
          double latDelta1 = middleLat - firstLatValue;
          double lonDelta1 = middleLon - firstLonValue;
          double latDelta2 = readLat - middleLat;
          double lonDelta2 = readLon - middleLon;
          double dot = lonDelta1 * lonDelta2 + latDelta1 * latDelta2;
          double length1 = Math.sqrt(lonDelta1 * lonDelta1 + latDelta1 * latDelta1);
          double length2 = Math.sqrt(lonDelta2 * lonDelta2 + latDelta2 * latDelta2);
          double angle;
          // A zero-length leg from repeated coordinates gives angle 0, which counts as a corner
          // only if minAngle is 0 or less.
          if (length1 != 0.0D && length2 != 0.0D) {
            double cosine = dot / (length1 * length2);
            if (cosine > 1.0D) {
              cosine = 1.0D;
            }
            // Clamping the cosine to [-1, 1] keeps acos from returning NaN on rounding error.
            // Example: first (lat 0, lon 0), middle (1, 0), newest (1, 1) give dot 0 and an angle
            // of 90.
            angle = Math.acos(cosine < -1.0D ? -1.0D : cosine) / 3.1415927F * 180.0D;
          } else {
            angle = 0.0D;
          }
          if (angle >= minAngle) {
            double x1 = lats[first];
            double y1 = lons[first];
            double x2 = lats[middle];
            double y2 = lons[middle];
            double x3 = lats[read];
            // sign of the cross product gives the turn direction
            double cross = (lons[read] - y2) * (x2 - x1) - (x3 - x2) * (y2 - y1);
            // In that example the cross product is 1·1 − 0·0 = 1, so phase becomes 102.
            this.phase = cross > 0.0D ? 102 : cross < 0.0D ? 101 : 100;
            long[] stamps = this.sampleStamps;
            long stamp = stamps[middle];
            long[] times = this.sampleTimes;
            // Moving the boundary to the middle point makes findPrevIndex reject anything at or
            // before it on later calls.
            this.lapStartTime = times[middle];
            long readStamp = stamps[read];
            long readTime = times[read];
            this.windowStartTime = stamp;
            this.activeStart = readStamp;
            this.lastSpeed = this.speedBuf[middle];
            float middleDistance = this.distBuf[middle];
            // lastDist and lastAlt receive the middle point's latitude and longitude.
            this.lastDist = x2;
            this.lastAlt = y2;
            this.altRise = this.altBuf[middle];
            this.lastAvg = this.accuracyBuf[middle];
            // totalLaps counts every detected corner, while stampLog stops recording after 600.
            this.totalLaps += 1L;
            int count = this.storedCount;
            if (count < 600) {
              this.stampLog[count] = stamp;
              count++;
              this.storedCount = count;
            }
            return;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Walks backwards from slot from, adding speed × 0.447 × gap seconds for samples faster than
   * minDistanceSpeed, and returns the slot just before the one whose contribution pushes the sum
   * past distance. It gives -1 on a break in the trail: an earlier slot not older than from, a gap
   * under 500 or over 3000 ms, a time at or before since, a speed outside 0 to 150, a sum above
   * 500, or 600 steps without success. Example: speed 20 at 1000 ms gaps adds 8.94 per step, so
   * distance 25 returns from−3.
   */
  public final int findPrevIndex(int from, float distance, long since) {
    long[] times = this.sampleTimes;
    try {
      long fromTime = times[from];
      float travelled = 0.0F;
      for (int step = 0; step < 600; step++) {
        int index = from - step;
        if (index < 0) {
          index += 600;
        }
        int prev = index - 1;
        if (prev < 0) {
          prev = index + 599;
        }
        long time = times[index];
        long prevTime = times[prev];
        // Once the walk wraps round to slots not older than the start slot, the history is used
        // up.
        if (fromTime <= prevTime) {
          return -1;
        }
        if (time > prevTime + 3000L) {
          return -1;
        }
        // since is the last corner's middle time (or the first sample's), so the trail cannot
        // extend into it.
        if (prevTime <= since) {
          return -1;
        }
        long gap;
        float seconds;
        if (time > prevTime) {
          gap = time - prevTime;
          seconds = gap / 1000.0F;
        } else {
          // Equal or backward times count as a 1 s step here, as in updateStride.
          gap = 1000L;
          seconds = 1.0F;
        }
        if (gap < 500L || gap > 3000L) {
          return -1;
        }
        float speed = this.speedBuf[index];
        if (speed < 0.0F || speed > 150.0F) {
          return -1;
        }
        // Slower samples add no distance but still use up a step.
        if (speed > this.minDistanceSpeed) {
          travelled += speed * 0.447F * seconds;
        }
        if (travelled < 0.0F || travelled > 500.0F || prev < 0 || prev > 599) {
          return -1;
        }
        // Returns prev rather than index, so the point lies one step beyond the last sample
        // counted.
        if (travelled > distance) {
          return prev;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Starting at currentIndex, steps forward while speed stays above minSpeedValue and returns the
   * first slot whose speed is at or below it. It returns -1 when the walk ends still above the
   * value: the next slot's endStamp is past windowEndStamp, the newest slot was reached, or more
   * than 600 steps ran (recorded in counterBuf[3]). With no active window it returns 0;
   * computeSummary only calls it while a window is active.
   */
  public final int findIndexAbove(float minSpeedValue) {
    if (isActive() == 0) {
      return 0;
    }
    int index = this.currentIndex;
    int steps = 0;
    float speed;
    while (true) {
      speed = this.speedBuf[index];
      if (!(speed > minSpeedValue)) {
        break;
      }
      if (steps > 600) {
        this.counterBuf[3] = steps;
        break;
      }
      int next = index + 1;
      if (next >= 600) {
        next = 0;
      }
      if (this.sampleStamps[next] > this.windowEndStamp || index == this.readIndex) {
        break;
      }
      steps++;
      index = next;
    }
    if (speed > minSpeedValue) {
      return -1;
    }
    return index;
  }

  /**
   * Zeroes the five fields computeSummary fills from the split point found with offsetSpeed.
   */
  public final void clearSplit() {
    this.ringDist = 0.0D;
    this.endLat = 0.0D;
    this.endLon = 0.0D;
    this.splitSpeed = 0.0F;
    this.splitEndTime = 0L;
  }

  /**
   * Opens a window for computeSummary: stores the slots and times, copies the endStamps at
   * currentIndex and lastIndex, and sets the forward search limit. A positive activeEnd is what
   * makes isActive report 1; otherwise computeSummary does nothing. Only the lap point outputs are
   * cleared here, and the other outputs keep their values until computeSummary replaces or clears
   * them.
   */
  public final void startWindow(
      long windowEndTime, long activeEnd, int currentIndex, int lastIndex, float loopDistance) {
    this.resetFlag = 1;
    this.splitLat = 0.0D;
    this.splitLon = 0.0D;
    this.lapLon = 0.0D;
    this.lapEndTime = 0L;
    this.lapSpeed = 0.0F;
    this.lapLat = 0.0D;
    this.lapLonEnd = 0.0D;
    this.lapLatEnd = 0.0D;
    this.lapEndPointTime = 0L;
    this.lapPace = 0.0F;
    this.currentIndex = currentIndex;
    this.lastIndex = lastIndex;
    this.windowEndTime = windowEndTime;
    this.activeEnd = activeEnd;
    long[] stamps = this.sampleStamps;
    this.lapStampStart = stamps[currentIndex];
    long endStamp = this.lapStampEnd = stamps[lastIndex];
    this.loopDistance = loopDistance;
    // Example: lapStampEnd 120000 and historyLimit 30000 let forward walks read samples with
    // endStamp up to 150000.
    this.windowEndStamp = endStamp + this.historyLimit;
  }

  /**
   * Zeroes each value computeSummary publishes, including loopDistance from startWindow;
   * rangeStart, rangeEnd, splitStart and splitEnd are left as they are.
   */
  public final void clearOutputs() {
    this.bestIndex = 0;
    this.intervalStart = 0L;
    this.splitDelta = 0L;
    this.splitIndex = 0;
    this.lapTime = 0;
    this.loopDistance = 0.0F;
    this.avgGap = 0L;
    this.lapTimeRaw = 0L;
    this.ringLat = 0.0D;
    this.ringLon = 0.0D;
    this.ringAlt = 0.0D;
    this.ringSpeed = 0.0F;
    this.ringStamp = 0L;
    clearSplit();
    this.splitLat = 0.0D;
    this.splitLon = 0.0D;
    this.lapLon = 0.0D;
    this.lapEndTime = 0L;
    this.lapSpeed = 0.0F;
    this.lapLat = 0.0D;
    this.lapLonEnd = 0.0D;
    this.lapLatEnd = 0.0D;
    this.lapEndPointTime = 0L;
    this.lapPace = 0.0F;
  }

  /**
   * Zeroes the rings, bins, logs and statistics, sets minSpeed and lastMin to 200 so the first
   * moving speed replaces them, and sets initialized to 1 so later calls return at once.
   * startedFlag 0 makes the next addSample refill the whole ring.
   */
  public final void reset() {
    if (this.initialized == 1) {
      return;
    }
    this.initialized = 1;
    this.sumCount = 0;
    this.writeIndex = 0;
    this.readIndex = 0;
    this.startedFlag = 0;
    this.lapStartTime = 0L;
    this.lastSampleTime = 0L;
    this.lastSampleStamp = 0L;
    this.baseStamp = 0L;
    this.totalLaps = 0L;
    for (int i = 0; i < 600; i++) {
      this.speedBuf[i] = 0.0F;
      this.accuracyBuf[i] = 0.0F;
      this.distBuf[i] = 0.0F;
      this.xBuf[i] = 0.0D;
      this.yBuf[i] = 0.0D;
      this.altBuf[i] = 0.0F;
      this.sampleTimes[i] = 0L;
      this.sampleStamps[i] = 0L;
      this.stampLog[i] = 0L;
    }
    this.stepCount = 0L;
    this.pauseCounter = 0L;
    for (int i = 0; i < 200; i++) {
      this.lapStarts[i] = 0L;
      this.lapMarks[i] = 0L;
    }
    this.startTime = 0L;
    this.lastStamp = 0L;
    this.storedCount = 0;
    for (int i = 0; i < 3000; i++) {
      this.stampBins[i] = 0L;
      this.sumStamps[i] = 0L;
      this.speedHist[i] = 0.0F;
      this.distHist[i] = 0.0F;
      this.latHist[i] = 0.0D;
      this.lonHist[i] = 0.0D;
    }
    this.currentCount = 0L;
    this.lapCount = 0L;
    this.windowStartTime = 0L;
    this.activeStart = 0L;
    this.lastSpeed = 0.0F;
    this.lastDist = 0.0D;
    this.lastAlt = 0.0D;
    this.altRise = 0.0F;
    this.lastAvg = 0.0F;
    this.phase = 0;
    this.lastX = 0.0D;
    this.lastY = 0.0D;
    this.lastT = 0.0F;
    this.tempo = 0.0F;
    this.lastHeight = 0.0F;
    this.sumRaw = 0.0F;
    this.rawMax = 0.0F;
    this.lastTotal = 0.0F;
    this.lastLap = 0L;
    this.sumDuration = 0.0F;
    this.zoneDistance = 0.0F;
    for (int i = 0; i < 1000; i++) {
      this.speedBins[i] = 0L;
      this.timeBins[i] = 0L;
    }
    for (int i = 0; i < 200; i++) {
      this.countBins[i] = 0L;
    }
    this.pointCount = 0L;
    this.lowSpeedTime = 0.0F;
    this.totalDistance = 0.0F;
    this.totalWeighted = 0.0F;
    this.minSpeed = 200.0F;
    this.maxSpeed = 0.0F;
    this.stopFlag = 0;
    this.firstTime = 0L;
    this.firstLat = 0.0D;
    this.firstLon = 0.0D;
    this.firstSpeed = 0.0F;
    this.lastLat = 0.0D;
    this.lastLon = 0.0D;
    this.lastMin = 200.0F;
    this.lastMax = 0.0F;
    this.lastCount = 0L;
  }

  /**
   * Summarises the window from startWindow in turn: the peak speed looking back windowStart ms
   * before windowEndTime (bestIndex), the first stop and split points forward from currentIndex
   * with their offsets in whole seconds, the haversine meters from currentIndex to the last slot
   * in range (splitIndex), and the peak speed at least peakDelaySeconds after windowEndTime
   * (lapTime). These values then gate whether the lap points are published, and the window fields
   * are zeroed, so each startWindow yields one summary.
   */
  public final void computeSummary() {
    if (isActive() == 1) {
      int[] counters = this.counterBuf;
      Arrays.fill(counters, 0);
      int lookBack = this.windowStart;
      int active = isActive();
      long[] times = this.sampleTimes;
      float[] speeds = this.speedBuf;
      float peakSpeed;
      if (active != 0) {
        int index = this.currentIndex;
        peakSpeed = speeds[index];
        // Example: windowEndTime 50000 and windowStart 10000 give earliest 40000; a negative
        // result is clamped to 0.
        long earliest = this.windowEndTime - lookBack;
        long prevTime = times[index];
        if (earliest < 0L) {
          earliest = 0L;
        }
        int steps = 0;
        // walk backwards from the window start while times keep decreasing
        while (times[index] >= earliest) {
          if (steps > 600) {
            counters[4] = steps;
            break;
          }
          float sampleSpeed = speeds[index];
          if (sampleSpeed > peakSpeed) {
            peakSpeed = sampleSpeed;
          }
          int prevIndex = index - 1;
          if (prevIndex < 0) {
            // Slot 0 steps back to 599.
            index += 599;
          } else {
            index = prevIndex;
          }
          // The walk goes on only while times strictly decrease; with earliest 0 an all-zero slot
          // also ends it, and the slot where it stops still counts toward the peak.
          if (earliest != 0L || times[index] != 0L) {
            long time = times[index];
            if (prevTime > time) {
              steps++;
              prevTime = time;
              continue;
            }
          }
          float lastSampleSpeed = speeds[index];
          if (lastSampleSpeed > peakSpeed) {
            peakSpeed = lastSampleSpeed;
          }
          break;
        }
      } else {
        peakSpeed = 0.0F;
      }
      // bestIndex holds the peak speed truncated to an int.
      this.bestIndex = (int) peakSpeed;
      // Speed 0 finds the first stop: the first slot with speed at or below 0.
      int firstIndex = findIndexAbove(0.0F);
      float[] distances = this.distBuf;
      double[] lons = this.yBuf;
      double[] lats = this.xBuf;
      long splitSeconds = -1L;
      long startSeconds;
      if (firstIndex < 0) {
        clearSplit();
        // -1 marks that no stop point was found.
        startSeconds = -1L;
      } else {
        this.ringLat = lats[firstIndex];
        this.ringLon = lons[firstIndex];
        this.ringAlt = distances[firstIndex];
        this.ringSpeed = speeds[firstIndex];
        long time = times[firstIndex];
        this.ringStamp = (long) (time + this.offset);
        // Example: a stop at time 57500 with windowEndTime 50000 gives 7, the integer division
        // dropping 500 ms.
        startSeconds = (time - this.windowEndTime) / 1000L;
      }
      this.intervalStart = startSeconds;
      // The same forward search with offsetSpeed finds the split point; -1 in splitDelta means
      // none.
      int splitIdx = findIndexAbove(this.offsetSpeed);
      if (splitIdx < 0) {
        clearSplit();
      } else {
        this.ringDist = lats[splitIdx];
        this.endLat = lons[splitIdx];
        this.endLon = distances[splitIdx];
        this.splitSpeed = speeds[splitIdx];
        long time = times[splitIdx];
        this.splitEndTime = (long) (time + this.offset);
        splitSeconds = (time - this.windowEndTime) / 1000L;
      }
      this.splitDelta = splitSeconds;
      long endStamp = this.windowEndStamp;
      int activeForDistance = isActive();
      long[] stamps = this.sampleStamps;
      double distanceMeters;
      if (activeForDistance != 0) {
        int start = this.currentIndex;
        int index = start;
        int last = index;
        int steps = 0;
        // last ends as the final slot with endStamp within windowEndStamp, stopping before
        // writeIndex; if currentIndex is already past the limit, last equals start and the
        // distance is 0.
        while (stamps[index] <= endStamp && index != this.writeIndex) {
          if (steps > 600) {
            counters[1] = steps;
            break;
          }
          int next = index + 1;
          if (next >= 600) {
            next = 0;
          }
          steps++;
          last = index;
          index = next;
        }
        double startLat = lats[start];
        double startLon = lons[start];
        double endLatValue = lats[last];
        double endLonValue = lons[last];
        double latDelta = endLatValue - startLat;
        try {
          // haversine distance, earth radius in miles converted to meters
          double latRadians = Math.toRadians(latDelta);
          double lonRadians = Math.toRadians(endLonValue - startLon);
          double halfLat = latRadians / 2.0D;
          double latTerm = Math.sin(halfLat) * Math.sin(halfLat);
          double cosProduct = Math.cos(Math.toRadians(startLat)) * Math.cos(Math.toRadians(endLatValue));
          double halfLon = lonRadians / 2.0D;
          double haversine = cosProduct * Math.sin(halfLon) * Math.sin(halfLon) + latTerm;
          // Example: points 0.01 degrees of latitude apart give about 1112 meters.
          distanceMeters = Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0D - haversine)) * 2.0D * 3958.75D * 1609;
        } catch (Exception e) {
          e.printStackTrace();
          distanceMeters = 0.0D;
        }
      } else {
        distanceMeters = 0.0D;
      }
      // splitIndex holds that distance in whole meters.
      this.splitIndex = (int) distanceMeters;
      int delayMs = this.peakDelaySeconds * 1000;
      long peakEndStamp = this.windowEndStamp;
      float delayedPeak;
      if (isActive() != 0) {
        long from = this.windowEndTime + delayMs;
        int index = this.currentIndex;
        // Starting at -1 means that with no sample at or after the delay point the peak stays
        // negative, which clears the outputs below.
        delayedPeak = -1.0F;
        int steps = 0;
        while (stamps[index] <= peakEndStamp && index != this.writeIndex) {
          if (steps > 600) {
            counters[2] = steps;
            break;
          }
          // Example: windowEndTime 50000 and peakDelaySeconds 5 consider only samples timed 55000
          // or later.
          if (times[index] >= from) {
            float sampleSpeed = speeds[index];
            if (sampleSpeed > delayedPeak) {
              delayedPeak = sampleSpeed;
            }
          }
          if (++index >= 600) {
            index = 0;
          }
          steps++;
        }
      } else {
        delayedPeak = 0.0F;
      }
      int peak = (int) delayedPeak;
      this.lapTime = peak;
      // With no delayed sample the summary fields are zeroed, and lapTime is left at -1.
      if (peak < 0) {
        this.bestIndex = 0;
        this.intervalStart = 0L;
        this.splitDelta = 0L;
        clearSplit();
        this.ringLat = 0.0D;
        this.ringLon = 0.0D;
        this.ringAlt = 0.0D;
        this.ringSpeed = 0.0F;
        this.ringStamp = 0L;
        this.splitIndex = 0;
      } else {
        // Lap points are published only when the delayed peak is at most maxDistance, the distance
        // at most maxGap, both second offsets fall in their ranges (a missing point's -1 fails
        // unless the bound is -1), and bestIndex reaches minPeakSpeed.
        if (peak <= this.maxDistance && this.splitIndex <= this.maxGap) {
          long delta = this.splitDelta;
          if (delta >= 0L && delta <= this.maxStamp || this.maxStamp == -1) {
            long start = this.intervalStart;
            if ((start >= 0L && start <= this.minStamp || this.minStamp == -1)
                && this.bestIndex >= this.minPeakSpeed) {
              if (isActive() == 1) {
                int index = this.currentIndex;
                if (index >= 0) {
                  this.splitLat = lats[index];
                  this.splitLon = lons[index];
                  this.lapLon = distances[index];
                  this.lapSpeed = speeds[index];
                  this.lapEndTime = (long) (times[index] + this.offset);
                }
              }
              if (isActive() == 1) {
                int index = this.lastIndex;
                if (index >= 0) {
                  this.lapLat = lats[index];
                  this.lapLonEnd = lons[index];
                  this.lapLatEnd = distances[index];
                  this.lapPace = speeds[index];
                  this.lapEndPointTime = (long) (times[index] + this.offset);
                }
              }
              // avgGap and lapTimeRaw receive the window's start and end endStamps, floored at 0.
              this.avgGap = Math.max(0L, this.lapStampStart);
              this.lapTimeRaw = Math.max(0L, this.lapStampEnd);
            }
          }
        }
        int index = this.currentIndex;
        if (index != this.lastIndex) {
          int from = index;
          int steps = 0;
          int minRate = 0;
          while (true) {
            if (steps > 600) {
              counters[0] = steps;
              break;
            }
            int next = index + 1;
            if (next >= 600) {
              next = 0;
            }
            float fromSpeed = speeds[from];
            int rate = (int) ((speeds[next] - fromSpeed) * 1000.0F / (times[next] - times[from]));
            if (minRate > rate) {
              minRate = rate;
            }
            if (next >= 600) {
              index = 0;
            } else {
              index = next;
            }
            steps++;
            if (index == this.lastIndex) {
              break;
            }
            from = next;
          }
        }
        double endTime = this.windowEndTime;
        double timeOffset = this.offset;
        // The window bounds are published with offset added, whether or not the gate passed.
        this.rangeStart = (long) (endTime + timeOffset);
        this.rangeEnd = (long) (this.activeEnd + timeOffset);
        this.splitStart = (long) (this.lapStampStart + timeOffset);
        this.splitEnd = (long) (this.lapStampEnd + timeOffset);
        // A non-positive lapTimeRaw, as when lapStampEnd was 0 or the gate failed while it was
        // still 0, wipes the published values.
        if (this.lapTimeRaw <= 0L) {
          clearOutputs();
        }
      }
      // Zeroing activeEnd makes isActive 0, so a second call does nothing until startWindow runs
      // again.
      this.currentIndex = 0;
      this.lastIndex = 0;
      this.windowEndTime = 0L;
      this.activeEnd = 0L;
      this.lapStampStart = 0L;
      this.lapStampEnd = 0L;
      this.windowEndStamp = 0L;
      this.wrapFlag = 0;
    }
  }

  /**
   * Validates one sample and stores it in the ring, returning 1 when stored (or when an exception
   * is caught) and 0 when rejected. The first accepted sample fills all 600 slots; later ones go
   * to writeIndex and update the run, lap, histogram and stretch totals from the time elapsed
   * since the previous sample.
   */
  public final int addSample(
      long startStamp,
      long endStamp,
      float speed,
      float accuracy,
      float distance,
      double lat,
      double lon,
      float altitude) {
    try {
      // Clears state on the first call only; later calls leave the ring intact.
      reset();
      int read = this.readIndex;
      int valid;
      if (speed < 0.0F) {
        valid = 0;
      } else {
        valid = 1;
      }
      if (distance < 0.0F || distance > this.maxSpeedLimit) {
        valid = 0;
      }
      // A latitude or longitude of exactly 0 is treated as missing.
      if (lat == 0.0D || lon == 0.0D) {
        valid = 0;
      }
      if (startStamp < 0L) {
        valid = 0;
      }
      if (endStamp < 0L) {
        valid = 0;
      }
      long[] stamps = this.sampleStamps;
      long[] times = this.sampleTimes;
      if (valid == 1 && this.startedFlag != 0) {
        long prevTime = times[read];
        // After the first sample, start times must strictly increase and neither stamp may jump
        // more than 90000000 ms past the newest sample's.
        if (startStamp <= prevTime
            || startStamp - prevTime > 90000000L
            || endStamp - stamps[read] > 90000000L) {
          valid = 0;
        }
      }
      float[] altitudes = this.altBuf;
      double[] lons = this.yBuf;
      double[] lats = this.xBuf;
      float[] distances = this.distBuf;
      float[] accuracies = this.accuracyBuf;
      float[] speeds = this.speedBuf;
      // a fast sample identical to the previous one is a duplicate
      if (valid == 1
          && this.startedFlag != 0
          && speed > 5
          && speeds[read] == speed
          && accuracies[read] == accuracy
          && distances[read] == distance
          && (lats[read] == lat && lons[read] == lon && altitudes[read] == altitude)) {
        valid = 0;
      }
      if (valid == 0) {
        return 0;
      }
      // Cleared before accumulate runs so stopFlag reflects only this sample.
      this.stopFlag = 0;
      if (this.startedFlag == 0) {
        this.startedFlag = 1;
        this.readIndex = 0;
        this.writeIndex = 1;
        // Copying the first sample into every slot gives every previous-slot read a real value;
        // updateStride then sees zero change, and computeInterval returns 0 because the time
        // equals startTime.
        for (int i = 0; i < 600; i++) {
          speeds[i] = speed;
          accuracies[i] = accuracy;
          distances[i] = distance;
          lats[i] = lat;
          lons[i] = lon;
          altitudes[i] = altitude;
          times[i] = startStamp;
          stamps[i] = endStamp;
        }
        this.startTime = startStamp;
        this.lastStamp = endStamp;
        this.lapStartTime = startStamp;
        this.totalLaps = 0L;
        this.lastY = lon;
        this.lastX = lat;
        this.lastT = altitude;
        this.lastHeight = 0.0F;
        this.tempo = 0.0F;
        // tempo starts at the first speed only if it lies in (0, 1000].
        if (speed >= 0.0F && speed <= 1000.0F && speed > 0.0F) {
          this.tempo = speed;
        }
        this.sumRaw = 0.0F;
        this.sumDuration = 0.0F;
        this.zoneDistance = 0.0F;
        this.rawMax = 0.0F;
        this.lastTotal = 0.0F;
        this.lastLap = 0L;
        int speedBin = (int) speed;
        if (speedBin < 0) {
          speedBin = 0;
        }
        if (speedBin > 999) {
          speedBin = 999;
        }
        this.speedBins[speedBin] += 1L;
        // The first sample adds 1 to timeBins rather than an elapsed time.
        this.timeBins[speedBin] += 1L;
        int distanceBin = (int) distance;
        if (distanceBin < 0) {
          distanceBin = 0;
        }
        if (distanceBin > 199) {
          distanceBin = 199;
        }
        this.countBins[distanceBin] += 1L;
        return 1;
      }
      int write = this.writeIndex;
      speeds[write] = speed;
      accuracies[write] = accuracy;
      distances[write] = distance;
      lats[write] = lat;
      lons[write] = lon;
      altitudes[write] = altitude;
      times[write] = startStamp;
      stamps[write] = endStamp;
      int prev = write - 1;
      // prevIndex is the previous newest slot, since readIndex still lags writeIndex at this
      // point.
      int prevIndex = prev < 0 ? write + 599 : prev;
      long elapsed = times[write] - times[prevIndex];
      float elapsedValue = elapsed;
      float hours = elapsedValue / 3.6E06F;
      if (hours <= 0.0F) {
        hours = 0.0F;
      }
      float seconds = elapsedValue / 1000.0F;
      if (seconds <= 0.0F) {
        seconds = 0.0F;
      }
      // accumulate receives the raw elapsed time, before the 1000 ms substitution below.
      accumulate(startStamp, endStamp, speed, lat, lon, altitude, this.movingSpeed, elapsed);
      float markSpeed = this.threshold;
      // Each run of samples faster than threshold takes one slot of lapStarts and lapMarks;
      // stepCount advances when a slower sample ends the run, and marking stops after 200 runs.
      if (this.lapDetection > 0) {
        long step = this.stepCount;
        if (step < 200) {
          if (speed > markSpeed) {
            long pauses = this.pauseCounter += 1L;
            int markIndex = (int) step;
            long[] marks = this.lapMarks;
            // pauses is 1 only on a run's first fast sample.
            if (pauses == 1L) {
              if (markIndex > 0) {
                long prevMark = marks[markIndex - 1];
                // a new mark close to the previous one continues it
                if (startStamp > prevMark && startStamp - prevMark < 3000L) {
                  if (step > 0L) {
                    // Example: a previous mark of 10000 and a new run starting at 12000 (2000 <
                    // 3000) reuse the previous slot; pauseCounter 10 keeps this run from being
                    // treated as new again.
                    markIndex = (int) (this.stepCount = step - 1L);
                    this.pauseCounter = 10L;
                  }
                } else {
                  this.lapStarts[markIndex] = startStamp;
                  marks[markIndex] = startStamp;
                }
              } else {
                this.lapStarts[markIndex] = startStamp;
                marks[markIndex] = startStamp;
              }
            }
            marks[markIndex] = startStamp;
          } else if (this.pauseCounter > 0L) {
            this.pauseCounter = 0L;
            this.stepCount = step + 1L;
          }
        }
      }
      int speedBin = (int) speed;
      if (speedBin < 0) {
        speedBin = 0;
      }
      int bin = speedBin >= 1000 ? 1000 : speedBin;
      if (bin > 999) {
        bin = 999;
      }
      // Gaps of 0 or less, or of an hour or more, count as 1000 ms in timeBins and bucketTimes.
      if (elapsed <= 0L || elapsed >= 3600000L) {
        elapsed = 1000L;
      }
      this.speedBins[bin] += 1L;
      this.timeBins[bin] += elapsed;
      int distanceBin = (int) distance;
      if (distanceBin < 0) {
        distanceBin = 0;
      }
      if (distanceBin > 199) {
        distanceBin = 199;
      }
      this.countBins[distanceBin] += 1L;
      if (speed >= 0.0F && speed <= 1000.0F && speed > this.tempo) {
        this.tempo = speed;
      }
      if (speed >= 0.0F && speed <= 1000.0F) {
        this.lastHeight = speed * hours + this.lastHeight;
        this.sumRaw += seconds;
      }
      // A sample at 12.427 or faster restarts the slow-stretch totals and records its position and
      // endStamp; slower samples add to those totals.
      if (speed >= 12.427F) {
        this.lastX = lat;
        this.lastY = lon;
        this.lastT = altitude;
        this.rawMax = 0.0F;
        this.lastTotal = 0.0F;
        this.lastLap = endStamp;
        this.fastFlag = 1;
      } else {
        this.rawMax = speed * hours + this.rawMax;
        this.lastTotal += seconds;
        // Only the first slow sample after a fast one clears bucketTimes, and only its first
        // usedBins entries.
        if (this.fastFlag == 1) {
          for (int i = 0; i < this.usedBins; i++) {
            this.bucketTimes[i] = 0L;
          }
        }
        this.bucketTimes[bin] += elapsed;
        this.fastFlag = 0;
      }
      if (speed < 15.0F) {
        this.lowSpeedTime += seconds;
      }
      if (speed >= 12.427F && speed <= 1000.0F) {
        this.sumDuration = speed * hours + this.sumDuration;
        this.zoneDistance += seconds;
      }
      // readIndex and writeIndex advance together, keeping readIndex on the sample just written.
      if (++this.readIndex >= 600) {
        this.readIndex = 0;
      }
      if (++this.writeIndex >= 600) {
        this.writeIndex = 0;
      }
      return 1;
    } catch (Exception e) {
      e.printStackTrace();
      // A caught exception still reports the sample as stored.
      return 1;
    }
  }

  /**
   * Tracks the current run of samples faster than movingThreshold: count, speed weighted by
   * elapsed hours, min and max, the first sample's endStamp, position and altitude, and a snapshot
   * of the latest values. The first slower sample ends the run: stopFlag is set and the running
   * values restart, while the last* snapshot and totalWeighted keep the finished run's figures.
   */
  public final void accumulate(
      long startStamp,
      long endStamp,
      float speed,
      double lat,
      double lon,
      float altitude,
      float movingThreshold,
      long elapsed) {
    float hours = (elapsed <= 0L ? 0L : elapsed) / 3.6E06F;
    float fallback = 0.0F;
    if (hours <= 0.0F) {
      hours = 0.0F;
    }
    if (speed > movingThreshold) {
      long count = this.pointCount + 1L;
      this.pointCount = count;
      // Only gaps up to one hour carry weight. Example: elapsed 1800000 ms gives weight 0.5, so
      // speed 40 adds 20, while 7200000 ms gives 0.
      float weight = !(hours <= 0.0F) && !(hours > 1.0F) ? hours : fallback;
      float previousTotal = this.totalDistance;
      float weighted = weight * speed;
      this.totalDistance = previousTotal + weighted;
      this.totalWeighted += weighted;
      if (speed < this.minSpeed) {
        this.minSpeed = speed;
      }
      if (speed > this.maxSpeed) {
        this.maxSpeed = speed;
      }
      if (count == 1L) {
        this.firstTime = endStamp;
        this.firstLat = lat;
        this.firstLon = lon;
        // firstSpeed receives the altitude argument.
        this.firstSpeed = altitude;
      }
      this.lastLat = lat;
      this.lastLon = lon;
      this.lastMin = this.minSpeed;
      this.lastMax = this.maxSpeed;
      this.lastCount = count;
    } else if (this.pointCount > 0L) {
      this.stopFlag = 1;
      this.minSpeed = 200.0F;
      this.maxSpeed = 0.0F;
      this.pointCount = 0L;
      this.totalDistance = 0.0F;
    }
  }

  /**
   * Returns the tracked seconds minus those of the current slow stretch, truncated; sumRaw 600 and
   * lastTotal 45 give 555. If lastTotal is not smaller, sumRaw itself is returned.
   */
  public final long getSpread() {
    float raw = this.sumRaw;
    float total = this.lastTotal;
    if (raw > total) {
      return (long) (raw - total);
    }
    return (long) raw;
  }

  /**
   * Divides speed times hours by seconds and scales by 3600, giving the time-weighted mean speed
   * over samples from 12.427 to 1000, capped at 1000. Example: speeds 20 and 30 for 1 s each give
   * (50/3600)/2·3600 = 25. With no such samples it returns 0.
   */
  public final float getAverageSpeed() {
    float duration = this.sumDuration;
    if (!(duration <= 0.0F)) {
      float distance = this.zoneDistance;
      if (!(distance <= 0.0F)) {
        float average = duration / distance * 3600.0F;
        return average > 1000.0F ? 1000.0F : average;
      }
    }
    return 0.0F;
  }

  /**
   * Arguments may come in either order and are clamped to 0–999; both end bins are included.
   */
  public final long sumSpeedBins(int from, int to) {
    int low = from > to ? to : from;
    if (low < 0) {
      low = 0;
    }
    if (low > 999) {
      low = 999;
    }
    int high = from > to ? from : to;
    if (high < 0) {
      high = 0;
    }
    if (high > 999) {
      high = 999;
    }
    long total = 0L;
    for (int index = low; index <= high; index++) {
      total += this.speedBins[index];
    }
    return total;
  }

  /**
   * Unlike the other sums the upper bin is excluded, so (10, 20) adds bins 10 to 19; the
   * milliseconds are then truncated to whole seconds.
   */
  public final long sumTimeBins(int from, int to) {
    int low = from > to ? to : from;
    if (low < 0) {
      low = 0;
    }
    if (low > 999) {
      low = 999;
    }
    int high = from > to ? from : to;
    if (high < 0) {
      high = 0;
    }
    if (high > 999) {
      high = 999;
    }
    long total = 0L;
    for (int index = low; index < high; index++) {
      total += this.timeBins[index];
    }
    return total / 1000L;
  }

  /**
   * Arguments may come in either order, are clamped to 0–199, and both end bins are included.
   */
  public final long sumCountBins(int from, int to) {
    int low = from > to ? to : from;
    if (low < 0) {
      low = 0;
    }
    if (low > 199) {
      low = 199;
    }
    int high = from > to ? from : to;
    if (high < 0) {
      high = 0;
    }
    if (high > 199) {
      high = 199;
    }
    long total = 0L;
    for (int index = low; index <= high; index++) {
      total += this.countBins[index];
    }
    return total;
  }

  /**
   * Returns the newest sample's endStamp when its speed change from the previous sample, per
   * second, lies between -30 and maxRate, and 0 otherwise. The pair must pass the same gap and
   * distance checks as updateStride, and with mode 1 the newest speed must also be positive. It
   * returns 0 while only the first sample has been seen, since its time equals startTime.
   */
  public final long computeInterval(int mode, float maxRate) {
    long result = 0L;
    float current;
    float speedChange;
    long stamp;
    float maxDist;
    float seconds;
    long gap;
    float gapSeconds;
    int limit;
    try {
      reset();
      int read = this.readIndex;
      float[] speeds = this.speedBuf;
      current = speeds[read];
      int prev = read - 1;
      if (prev < 0) {
        prev = read + 599;
      }
      speedChange = current - speeds[prev];
      stamp = this.sampleStamps[read];
      long[] times = this.sampleTimes;
      long time = times[read];
      if (time == this.startTime) {
        return 0L;
      }
      long prevTime = times[prev];
      float[] distances = this.distBuf;
      maxDist = Math.max(distances[read], distances[prev]);
      seconds = 1.0F;
      if (time > prevTime) {
        gap = time - prevTime;
        gapSeconds = gap / 1000.0F;
      } else {
        gap = 1000L;
        gapSeconds = 1.0F;
      }
      limit = this.maxSpeedLimit;
    } catch (Exception e) {
      e.printStackTrace();
      return 0L;
    }
    int usable;
    if (gap >= 500L && gap <= 3000L && !(maxDist > limit)) {
      seconds = gapSeconds;
      usable = 1;
    } else {
      usable = 0;
    }
    if (usable == 1) {
      float rate = speedChange / seconds;
      // Example: speeds 40 then 34 over 1000 ms give rate -6, which passes for any maxRate of -6
      // or more.
      if (rate >= -30.0F && rate <= maxRate && (mode != 1 || current > 0.0F)) {
        result = stamp;
      }
    }
    return result;
  }

  /** TripRecorder2's name for reset(): readies the ring before its multi-sample search. */
  public final void prepareWindow() {
    reset();
  }

  /** TripRecorder2's name for getSpread(), the tracked seconds outside the current slow stretch. */
  public final long getLastEventTime() {
    return getSpread();
  }

  /** TripRecorder2's name for sumTimeBins(from, to), the whole seconds in those time bins. */
  public final long findEventTime(int from, int to) {
    return sumTimeBins(from, to);
  }

  /**
   * A positive activeEnd, set by startWindow and zeroed by computeSummary, marks an open window.
   */
  public final int isActive() {
    if (this.activeEnd > 0L) {
      return 1;
    }
    return 0;
  }
}
