package unnamed;

import android.net.Uri;

/** Content URIs of the flag provider. */
public abstract class FlagUris {
    /** The provider's URI for the flags of one package, e.g. content://com.google.android.gms.phenotype/com.google.android.gms.measurement. */
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
