/*
 * Creates boolean safelist flags, each defaulting to true, under the flag URI built for the
 * com.google.android.gms.measurement package. This happens once, when the class is loaded.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementSafelistFlags implements FlagsProvider {
    public static final BooleanFlag storeNullSafelistFlag;
    public static final BooleanFlag storeSafelistFlag;
    

	static {
		Uri	uri = FlagUris.forPackage("com.google.android.gms.measurement");
		// All flags are created from this one builder, so they share its URI and settings.
		FlagBuilder safelistFlags = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        safelistFlags.createBooleanFlag("measurement.collection.event_safelist", true);
        storeNullSafelistFlag = safelistFlags.createBooleanFlag("measurement.service.store_null_safelist", true);
        storeSafelistFlag = safelistFlags.createBooleanFlag("measurement.service.store_safelist", true);
	}

}
