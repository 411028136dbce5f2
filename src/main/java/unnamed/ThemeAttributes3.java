package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Static helpers under one name: a theme attribute resolved (the calendar style TaggedHolder kind 3
 * reads), the outcome of a trip compensation check logged (TripCompensationJob), and the image
 * controller builder source that SecureStore.loadImage starts from.
 */
public final class ThemeAttributes3 {
    public static ReportBuilder builder;

    private ThemeAttributes3() {
    }

    /** The attribute's value in the context's theme; throws naming component when it is not set. */
    public static TypedValue resolve(int attr, Context context, String component) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, component);
    }

    /** Logs a compensation check's outcome for the trip that starts at timestamp. */
    public static void report(ValidationResult result, long timestamp) {
        Analytics.getInstance().log(AnalyticsEvent2.app_compensation_request, result.name() + " " + result.getCode() + " trip=" + timestamp);
    }

    /** report, with the computed compensation appended. */
    public static void reportWithResult(ValidationResult result, Object compensation, long timestamp) {
        Analytics.getInstance().log(AnalyticsEvent2.app_compensation_request, result.name() + " " + result.getCode() + " trip=" + timestamp + " " + compensation);
    }
}
