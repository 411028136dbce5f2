/*
 * Defines two boolean flags, both defaulting to true, that control regional consent defaults on
 * the client side and the service side. A FlagBuilder bound to the measurement package's flag URI
 * creates both.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementConsentFlags implements RegionalConsentFlags {

    public static final BooleanFlag consentRegionalDefaultsClient;

    public static final BooleanFlag consentRegionalDefaultsService;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagBuilder factory = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        consentRegionalDefaultsClient = factory.createBooleanFlag("measurement.consent_regional_defaults.client2", true);
        consentRegionalDefaultsService = factory.createBooleanFlag("measurement.consent_regional_defaults.service", true);
    }
}
