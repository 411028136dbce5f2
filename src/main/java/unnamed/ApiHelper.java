/*
 * Static one-line wrappers around platform calls for content info builders, window rounded corners
 * and expedited jobs, each passing its arguments straight through.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiHelper {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        // Position 0 is the platform's top-left rounded-corner constant.
        return insets.getRoundedCorner(0);
    }

    public static void setExpedited(JobInfo.Builder jobBuilder) {
        // The builder is changed in place; nothing is returned.
        jobBuilder.setExpedited(true);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // Position 1 is the platform's top-right rounded-corner constant.
        return insets.getRoundedCorner(1);
    }
}
