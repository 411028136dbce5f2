/*
 * An immutable value holding a list of CPU stats together with two millisecond timestamps, with
 * equality and hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class CpuStorableStats {
    public final long dtMs;
    public final long sampleTimeMs;
    public final List stats;

    /**
     * The list is stored as passed, not copied, so later changes to it show through this object
     * and affect its equality.
     */
    public CpuStorableStats(long dtMs, long sampleTimeMs, ArrayList stats) {
        this.dtMs = dtMs;
        this.sampleTimeMs = sampleTimeMs;
        this.stats = stats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpuStorableStats)) {
            return false;
        }
        CpuStorableStats cpuStorableStats = (CpuStorableStats) obj;
        if (this.dtMs != cpuStorableStats.dtMs) {
            return false;
        }
        if (this.sampleTimeMs != cpuStorableStats.sampleTimeMs) {
            return false;
        }
        return Intrinsics.areEqual(this.stats, cpuStorableStats.stats);
    }

    @Override
    public final int hashCode() {
        // The hash mixes dtMs, then sampleTimeMs, then the list's hash. It uses the same three
        // fields that equals compares, so equal objects hash alike.
        return this.stats.hashCode() + StringFormat.combine(Long.hashCode(this.dtMs) * 31, 31, this.sampleTimeMs);
    }

    @Override
    public final String toString() {
        return "CpuStorableStats(dtMs=" + this.dtMs + "" + this.sampleTimeMs + ", stats=" + this.stats + ")";
    }
}
