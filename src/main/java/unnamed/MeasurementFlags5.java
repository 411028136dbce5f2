/*
 * Registers four boolean flags, each defaulting to true, with one FlagBuilder scoped to a package
 * flag URI. Only the first is kept in a static field; the other three are created without keeping
 * a reference.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags5 implements FlagSource {

    public static final BooleanFlag convertValueToDoubleFlag;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");

        FlagBuilder flagFactory = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        convertValueToDoubleFlag = flagFactory.createBooleanFlag("measurement.service.ad_impression.convert_value_to_double", true);
        flagFactory.createBooleanFlag("measurement.client.ad_impression", true);
        flagFactory.createBooleanFlag("measurement.service.separate_public_internal_event_blacklisting", true);
        flagFactory.createBooleanFlag("measurement.service.ad_impression", true);
    }

}
