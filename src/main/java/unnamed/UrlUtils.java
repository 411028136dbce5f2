package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Builds request URLs (SettingsDialogListener's engineer check). */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** Appends the query parameters, URL-encoded, after '?' (or '&' when the URL already has a query); an empty map adds nothing. */
    public static void appendQuery(StringBuilder url, Map<?, ?> query) {
        char separator = url.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<?, ?> entry : query.entrySet()) {
            url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
    }

    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
