/*
 * Static initialisation uses one FlagBuilder scoped to the measurement package URI to create two
 * boolean flags, client and service, both defaulting to false, and a long flag defaulting to 0.
 */
package unnamed;

import android.net.Uri;

public final class GbraidCampaignFlags implements Component {
    public static final BooleanFlag gbraidClientFlag;
    public static final BooleanFlag gbraidServiceFlag;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        gbraidClientFlag = builder.createBooleanFlag("measurement.gbraid_campaign.gbraid.client", false);
        gbraidServiceFlag = builder.createBooleanFlag("measurement.gbraid_campaign.gbraid.service", false);
        builder.createLongFlag(0L, "measurement.id.gbraid_campaign.service");
    }
}
