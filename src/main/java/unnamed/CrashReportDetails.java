/*
 * Mutable holder for three crash-report settings, with field-by-field equality, a hash built from
 * the same fields and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CrashReportDetails {
    public int confirmed;
    public int syncInterval;
    public String rawDataUrl;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashReportDetails)) {
            return false;
        }
        CrashReportDetails crashReportDetails = (CrashReportDetails) obj;
        // rawDataUrl is compared through Intrinsics.areEqual, so two null urls count as equal.
        return confirmed == crashReportDetails.confirmed && syncInterval == crashReportDetails.syncInterval && Intrinsics.areEqual(rawDataUrl, crashReportDetails.rawDataUrl);
    }

    @Override
    public final int hashCode() {
        // The hash starts from confirmed times 31 and folds in syncInterval through
        // StringFormat.combineHash; a null rawDataUrl adds 0.
        int m = StringFormat.combineHash(syncInterval, Integer.hashCode(confirmed) * 31, 31);
        String str = rawDataUrl;

        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        int i = confirmed;
        int i2 = syncInterval;
        String str = rawDataUrl;
        StringBuilder sb = new StringBuilder("CrashReportDetails(confirmed=");
        sb.append(i);
        sb.append(", syncInterval=");
        sb.append(i2);
        sb.append(", rawDataUrl=");
        // StringFormat.appendValue appends the url and the closing parenthesis and returns the
        // finished text.
        return StringFormat.appendValue(sb, str, ")");
    }
}
