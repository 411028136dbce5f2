/*
 * Keeps session sampling state: timestamp and value buffers, sample and write counters, and first
 * and last timestamps. reset clears all of it once and sets state to 1, so repeat calls do nothing
 * until state changes. If clearing throws, for example on null or short buffers, state is set to
 * 0. checkTimestamp sorts a timestamp into out of range, earlier than the last one, or in order,
 * and returns early only for an in-range value that does not go backwards.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public final class SessionTimer2 {
    public double timeOffset;
    public int state;
    public int sampleCount;
    public int writeIndex;
    public long lastTimestamp;
    public long startTimestamp;
    public long[] timestamps;
    public long[] values;

    /**
     * Returns "" for zero or negative times; otherwise returns HH:mm:ss, so 3600000 gives 03:00:00
     * (one hour after the epoch plus the two-hour offset).
     */
    public static String formatTime(long j) {
        String str;
        if (j > 0) {
            str = "Inavlid";
            try {
                Date date = new Date(j);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                // A fixed GMT+2 offset rather than a region, so no daylight-saving shift applies.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+2"));
                str = simpleDateFormat.format(date);
            } catch (Exception unused) {
            }
        } else {
            str = "";
        }
        return str;
    }

    public final void reset() {
        if (this.state == 1) {
            return;
        }
        try {
            this.sampleCount = 0;
            this.writeIndex = 0;
            this.lastTimestamp = 0L;
            this.startTimestamp = 0L;
            // Clears indices 0 to 498, because the toIndex 499 is exclusive.
            Arrays.fill(this.timestamps, 0, 499, 0L);
            Arrays.fill(this.values, 0, 499, 0L);
            this.state = 1;
        } catch (Exception e) {
            e.printStackTrace();
            this.state = 0;
        }
    }

    public final void checkTimestamp(int index, long j) {
        // Diagnostic messages are built here but never emitted.
        try {
            // Accepts 0 to 90,000,000 ms, which is up to 25 hours.
            if (j >= 0 && j <= 90000000L) {
                long previous = this.lastTimestamp;
                // A timestamp equal to the previous one still counts as in order.
                if (j >= previous) {
                    return;
                }
                if (previous > 0) {
                    new StringBuilder(" this timestamp is before previous :  this: ").append(formatTime(j)).append(" (")
                            .append(j).append(") prev: ").append(formatTime(this.lastTimestamp)).append(" (").append(this.lastTimestamp).append(")");
                } else {
                    new StringBuilder(" this timestamp is before previous :  this: ").append(formatTime(j)).append(" (")
                            .append(j).append(") prev: == 0)");
                }
            } else {
                new StringBuilder(" timestamp out of range: ").append(formatTime(j)).append(" (").append(j).append(")");
            }
            if (j > 0) {
                try {
                    // timeOffset is truncated to whole milliseconds before it is added to the
                    // relative time.
                    long absolute = ((long) this.timeOffset) + j;
                    Date date = new Date(absolute);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+2"));
                    simpleDateFormat.format(date);
                } catch (Exception unused) {
                }
            }
            new StringBuilder("").append(j).append((long) this.timeOffset);
        } catch (Exception unused) {
        }
    }
}
