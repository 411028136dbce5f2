package unnamed;

/**
 * The trip detector's interval sets, built by FileUtil.buildLocationIntervals: A motion, B legs,
 * C GPS laps (ends pulled back by baseOffset, dropped when no longer than minGap), D = A and B
 * overlapped, E = D and C overlapped, F = E with the history event windows (padded by
 * timeBase + 5000 ms) cut out. A to E hold 500 entries, F 600.
 */
public final class SpeedIntervalCore {
    public long countA;
    public long countB;
    public long countC;
    public long countD;
    public long countE;
    public long countF;
    public final long[] startsA = new long[500];
    public final long[] endsA = new long[500];
    public final long[] startsB = new long[500];
    public final long[] endsB = new long[500];
    public final long[] startsC = new long[500];
    public final long[] endsC = new long[500];
    public final long[] startsD = new long[500];
    public final long[] endsD = new long[500];
    public final long[] startsE = new long[500];
    public final long[] endsE = new long[500];
    public final long[] startsF = new long[600];
    public final long[] endsF = new long[600];
    /** spd_int_reduct_sec in milliseconds. */
    public long baseOffset;
    /** spd_int_min_len_sec in milliseconds. */
    public long minGap;
    /** nnExtentionMSec. */
    public long timeBase;
}
