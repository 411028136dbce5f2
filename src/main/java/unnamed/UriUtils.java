package unnamed;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

/** Parses a URI string; null for a null string. */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri parseUriOrNull(String uri) {
        return UriUtil.parseUriOrNull(uri);
    }
}
