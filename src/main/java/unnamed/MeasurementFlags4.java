/*
 * Builds two boolean flags, each defaulting to true, once when the class loads. Both come from one
 * builder bound to the measurement package's flag URI and are keyed by the client and service
 * names.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags4 implements AnalyticsSettings {
    public static final BooleanFlag itemScopedClientFlag;
    public static final BooleanFlag itemScopedServiceFlag;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        itemScopedClientFlag = builder.createBooleanFlag("measurement.item_scoped_custom_parameters.client", true);
        itemScopedServiceFlag = builder.createBooleanFlag("measurement.item_scoped_custom_parameters.service", true);
    }
}
