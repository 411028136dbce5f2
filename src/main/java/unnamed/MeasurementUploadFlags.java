/*
 * Defines one boolean flag, defaulting to true, for the upload-utils origin setting, built from
 * the measurement package's flag URI.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementUploadFlags implements UploadUtilsFlags {

    public static final BooleanFlag fixOriginInUploadUtils;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        fixOriginInUploadUtils = new FlagBuilder(null, uri, "", "", true, false, true, false, null)
                .createBooleanFlag("measurement.fix_origin_in_upload_utils.service", true);
    }
}
