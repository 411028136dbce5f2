/*
 * Declares one boolean flag with default false, read from the flag source for a measurement
 * package and created once at class initialisation.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 implements Payload {
    public static final BooleanFlag GMSCORE_NETWORK_MIGRATION;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        GMSCORE_NETWORK_MIGRATION = builder.createBooleanFlag("measurement.gmscore_network_migration", false);
    }
}
