package unnamed;

/**
 * The odometer-reading block of the app's UI features ("odometer_reading"): whether the reading
 * reminder is on, the daily distance in metres, and the notification window's start and end
 * offsets in seconds.
 */
public final class OdometerReading {
    public final boolean enabled;
    public final int dailyDistance;
    public final int startOffset;
    public final int endOffset;

    public OdometerReading() {
        this.enabled = false;
        this.dailyDistance = 110000;
        this.startOffset = 0;
        this.endOffset = 0;
    }

    /** Bit n of seen is set when element n was in the input; an unset bit gives the default. */
    public OdometerReading(boolean enabled, int seen, int dailyDistance, int startOffset, int endOffset) {
        this.enabled = (seen & 1) == 0 ? false : enabled;
        this.dailyDistance = (seen & 2) == 0 ? 110000 : dailyDistance;
        this.startOffset = (seen & 4) == 0 ? 0 : startOffset;
        this.endOffset = (seen & 8) == 0 ? 0 : endOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OdometerReading)) {
            return false;
        }
        OdometerReading that = (OdometerReading) other;
        return this.enabled == that.enabled && this.dailyDistance == that.dailyDistance
                && this.startOffset == that.startOffset && this.endOffset == that.endOffset;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        result = result * 31 + Integer.hashCode(this.dailyDistance);
        result = result * 31 + Integer.hashCode(this.startOffset);
        return result * 31 + Integer.hashCode(this.endOffset);
    }
}
