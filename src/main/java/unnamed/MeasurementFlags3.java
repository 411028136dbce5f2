/*
 * Sets up measurement consent flags for a package-scoped flag URI in the static initializer. Only
 * the storage consent support version, a long flag with default 203600, is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags3 implements ConsentFlagsHolder {

    public static final BooleanFlag storageConsentVersion;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagBuilder measurementFlagsBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        // The results of these three boolean flag calls are not stored. Only the long flag below
        // is reachable through this class.
        measurementFlagsBuilder.createBooleanFlag("measurement.client.consent_state_v1", true);
        measurementFlagsBuilder.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
        measurementFlagsBuilder.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
        storageConsentVersion = measurementFlagsBuilder.createLongFlag(203600L, "measurement.service.storage_consent_support_version");
    }
}
