/*
 * Mutable holder of two nullable Integer settings whose equality, hash and text all derive from
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CrashUpdateDetails {
    public Integer confirmed;
    public Integer syncInterval;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashUpdateDetails)) {
            return false;
        }
        CrashUpdateDetails details = (CrashUpdateDetails) other;
        // areEqual is null-safe, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.confirmed, details.confirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncInterval, details.syncInterval)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int syncIntervalHash = 0;
        // A null field hashes as 0; confirmed=2 and syncInterval=5 give 2*31+5=67, and both null
        // give 0.
        int result = (this.confirmed == null ? 0 : this.confirmed.hashCode()) * 31;
        if (this.syncInterval != null) {
            syncIntervalHash = this.syncInterval.hashCode();
        }

        return result + syncIntervalHash;
    }

    @Override
    public final String toString() {
        return "CrashUpdateDetails(confirmed=" + this.confirmed + ", syncInterval=" + this.syncInterval + ")";
    }

}
