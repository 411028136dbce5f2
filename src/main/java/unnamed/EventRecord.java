package unnamed;

/**
 * A car crash a tag recorded: the tag's trip id, the crash time, which axis directions crossed the
 * crash threshold, and (from BST100 firmware 2 on) the acceleration statistics around it.
 */
public final class EventRecord {
    public final String tripId;
    public final long timestamp;
    public boolean xPos;
    public boolean xNeg;
    public boolean yPos;
    public boolean yNeg;
    public boolean zPos;
    public boolean zNeg;
    public CarCrashStatistics statistics;

    public EventRecord(String tripId, long timestamp, boolean xPos, boolean xNeg, boolean yPos, boolean yNeg,
                       boolean zPos, boolean zNeg) {
        this.tripId = tripId;
        this.timestamp = timestamp;
        this.xPos = xPos;
        this.xNeg = xNeg;
        this.yPos = yPos;
        this.yNeg = yNeg;
        this.zPos = zPos;
        this.zNeg = zNeg;
    }

    /** Bit n of mask set: argument n was not given and takes its default (false). */
    public EventRecord(String tripId, long timestamp, boolean xPos, boolean xNeg, boolean yPos, boolean yNeg,
                       boolean zPos, boolean zNeg, int mask) {
        this(tripId, timestamp, (mask & 4) == 0 && xPos, (mask & 8) == 0 && xNeg, (mask & 16) == 0 && yPos,
                (mask & 32) == 0 && yNeg, (mask & 64) == 0 && zPos, (mask & 128) == 0 && zNeg);
    }

    /**
     * Reads the tag's axis flags, a hexadecimal bit mask: bit 0 x+, bit 1 x-, bit 2 y+, bit 3 y-,
     * bit 4 z+, bit 5 z-. A value that is not hexadecimal throws NumberFormatException.
     */
    public final void applyFlags(String flags) {
        int bits = Integer.parseInt(flags.trim(), 16);
        xPos = (bits & 1) != 0;
        xNeg = (bits & 2) != 0;
        yPos = (bits & 4) != 0;
        yNeg = (bits & 8) != 0;
        zPos = (bits & 16) != 0;
        zNeg = (bits & 32) != 0;
    }
}
