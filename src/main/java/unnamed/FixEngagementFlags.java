/*
 * Registers one boolean flag that defaults to true, through a FlagBuilder bound to a
 * package-scoped flag URI, and keeps it in a static field.
 */
package unnamed;

import android.net.Uri;

public final class FixEngagementFlags implements FlagSource {
    public static final BooleanFlag fixEngagementOnResetFlag;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        fixEngagementOnResetFlag = new FlagBuilder(null, uri, "", "", true, false, true, false, null).createBooleanFlag("measurement.fix_engagement_on_reset_analytics_data", true);
    }

}
