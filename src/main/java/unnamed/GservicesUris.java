package unnamed;

import android.net.Uri;

/** The Gservices content provider's URIs: single values, and values by name prefix. */
public final class GservicesUris {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri prefixUri = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    private GservicesUris() {
    }
}
