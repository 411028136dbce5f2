/*
 * Holds buffers and counters for three-axis sensor samples. These are eight 2048-slot sample
 * arrays and three 200-slot range arrays. reset zeroes the counters and arrays, and its state flag
 * keeps it from running again. validateSample checks a timestamp and three axis values against
 * fixed ranges and builds diagnostic text. formatTimestamp renders a time as HH:mm:ss at a fixed
 * GMT+2 offset.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public final class SensorDataRecorder {

  public long[] rangeValues;

  public float extraValue;

  public long startTime;

  public double timeOffset;

  /**
   * Set to 1 by reset and back to 0 when clearing throws; while it is 1, reset does nothing.
   */
  public int state;

  public int sampleCount;

  public int segmentNumber;

  public long eventCount;

  public long windowIndex;

  public long windowCount;

  public long firstTimestamp;

  public long lastTimestamp;

  public long previousTimestamp;

  public long intervalSum;

  public float sumX;

  public float sumY;

  public float sumZ;

  public int bufferIndex;

  public float[] valuesX;

  public float[] valuesY;

  public float[] valuesZ;

  public long[] sampleTimes;

  public long[] receiveTimes;

  public float[] extraX;

  public float[] extraY;

  public float[] extraZ;

  public long totalDuration;

  public long[] rangeStarts;

  public long[] rangeEnds;

  /** Extra time after the last turn before a motion event ends (the detector's nnExtentionMSec). */
  public long extensionMs;

  /** 1 while a sample is being processed. */
  public int busy;

  /** 1 drops every sample. */
  public int disabled;

  /** 1 until the first sample has been taken, which restarts the ring. */
  public int firstSample = 1;

  /** 1 once the sliding window has covered one second. */
  public int windowFull;

  /** The 2048-slot sample ring and the 200 motion events that reset() clears. */
  public SensorDataRecorder() {
    // These sizes match the fill bounds in reset; a longer array would keep values past slot 2047.
    this.valuesX = new float[2048];
    this.valuesY = new float[2048];
    this.valuesZ = new float[2048];
    this.sampleTimes = new long[2048];
    this.receiveTimes = new long[2048];
    this.extraX = new float[2048];
    this.extraY = new float[2048];
    this.extraZ = new float[2048];
    // Sized to match reset's 200-slot fills.
    this.rangeStarts = new long[200];
    this.rangeEnds = new long[200];
    this.rangeValues = new long[200];
  }

  /**
   * Non-positive times give an empty string. Positive times are formatted at a fixed +2 hour
   * offset with no daylight saving, so 3600000 gives "03:00:00". If formatting throws, a fixed
   * fallback text is returned.
   */
  public static String formatTimestamp(long timestamp) {
    String text;
    if (timestamp > 0L) {
      text = "Inavlid";
      try {
        Date date = new Date(timestamp);
        DateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+2"));
        text = format.format(date);
      } catch (Exception e) {
      }
    } else {
      text = "";
    }
    return text;
  }

  public final void reset() {
    // A second call returns at once until state leaves 1.
    if (this.state == 1) {
      return;
    }
    // Set before clearing; the catch sets it back to 0 so a later call can retry.
    this.state = 1;

    try {
      this.sampleCount = 0;
      // Segment numbering restarts at 1, while every other counter restarts at 0.
      this.segmentNumber = 1;
      this.eventCount = 0;
      this.firstTimestamp = 0L;
      this.sumX = 0.0F;
      this.sumY = 0.0F;
      this.sumZ = 0.0F;
      this.lastTimestamp = 0L;
      this.intervalSum = 0L;
      this.previousTimestamp = 0L;
      this.bufferIndex = 0;
      this.windowIndex = 0;
      this.windowCount = 0;
      this.totalDuration = 0L;
      // The end index is exclusive, so slots 0 to 2047 are cleared. A shorter array throws, which
      // the catch turns into state 0.
      Arrays.fill(this.valuesX, 0, 2048, 0.0F);
      Arrays.fill(this.valuesY, 0, 2048, 0.0F);
      Arrays.fill(this.valuesZ, 0, 2048, 0.0F);
      Arrays.fill(this.sampleTimes, 0, 2048, 0L);
      Arrays.fill(this.receiveTimes, 0, 2048, 0L);
      Arrays.fill(this.extraX, 0, 2048, 0.0F);
      Arrays.fill(this.extraY, 0, 2048, 0.0F);
      Arrays.fill(this.extraZ, 0, 2048, 0.0F);
      // Clears slots 0 to 199 of the range arrays.
      Arrays.fill(this.rangeStarts, 0, 200, 0L);
      Arrays.fill(this.rangeEnds, 0, 200, 0L);
      Arrays.fill(this.rangeValues, 0, 200, 0L);
    } catch (Exception e) {
      e.printStackTrace();
      this.state = 0;
    }
  }

  // Builds diagnostic text for out-of-range samples; the text is not used.
  public final void validateSample(long timestamp, float x, float y, float z) {
    // Every exception is swallowed, so this never throws.
    try {
      boolean valid = false;
      String message;
      boolean inRange;
      // Only negative timestamps fail; zero passes.
      if (timestamp < 0L) {
        message = " timestamp out of range: " + formatTimestamp(timestamp) + " (" + timestamp + ")";
        inRange = false;
      } else {
        inRange = true;
        message = "";
      }

      // Bounds are inclusive: 10.0 passes, while 10.5 or -10.5 fails.
      if (x < -10.0F || y < -10.0F || z < -10.0F) {
        message = message + " g values out of range: " + x + " " + y + " " + z;
        inRange = false;
      }

      // valid becomes true only when no axis exceeds 10 and the earlier checks passed.
      if (!(x > 10.0F) && !(y > 10.0F) && !(z > 10.0F)) {
        valid = inRange;
      } else {
        new StringBuilder().append(message).append(" g values out of range: ").append(x).append(" ").append(y)
            .append(" ").append(z);
      }

      if (!valid) {
        // A dated text is built only for positive timestamps.
        if (timestamp > 0L) {
          try {
            // timeOffset is truncated toward zero before it is added, so 1.9 adds 1 ms.
            long adjusted = (long) this.timeOffset + timestamp;
            Date date = new Date(adjusted);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            format.setTimeZone(TimeZone.getTimeZone("GMT+2"));
            format.format(date);
          } catch (Exception e) {
          }
        }

        new StringBuilder("").append(timestamp).append((long) this.timeOffset);
      }
    } catch (Exception e) {
    }
  }
}
