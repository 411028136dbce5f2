/*
 * A FilenameFilter whose test depends on kind. Kind 0 delegates to Crashlytics' EVENT_FILE_FILTER,
 * and kind 1 calls its isNormalPriorityEventFile. Any other kind accepts names ending in .txt,
 * .json, .csv, .zip or .gz.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                // Both Crashlytics members are reached through LibraryFields by name strings, not
                // by compile-time references.
                return ((FilenameFilter) LibraryFields.get(CrashlyticsReportPersistence.class, "EVENT_FILE_FILTER")).accept(file, str);
            case 1:
                return (Boolean) LibraryFields.call(CrashlyticsReportPersistence.class, "isNormalPriorityEventFile", file, str);
            default:
                // A null name throws here rather than inside endsWith; for example, "log.gz"
                // passes and "log.gzip" does not.
                Intrinsics.checkNotNull(str);
                return StringUtils.endsWith(str, ".txt") || StringUtils.endsWith(str, ".json") || StringUtils.endsWith(str, ".csv") || StringUtils.endsWith(str, ".zip") || StringUtils.endsWith(str, ".gz");
        }
    }
}
