package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small shared helpers that build strings, single-entry maps and work requests.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatAll(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** "index: 5, size: 3" from (5, 3, "index: ", ", size: "). */
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** "/sys/.../cpu" + 2 + "/cpufreq/..." */
    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String format(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding prefix, value and suffix, for the caller to continue. */
    public static StringBuilder startWith(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startWith(String prefix, float value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void logWithPrefix(String prefix, String message, Analytics analytics, AnalyticsEvent2 event) {
        analytics.logEvent(event, prefix + message);
    }

    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap mapOf(Object key, Object value) {
        return hashMapOf(key, value);
    }

    public static Map toUnmodifiableMap(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map unmodifiableMap(Map map) {
        return toUnmodifiableMap(map);
    }

    public static OneTimeWorkRequest.Builder workRequestBuilder(Class<? extends ListenableWorker> workerClass, String tag) {
        return new OneTimeWorkRequest.Builder(workerClass).addTag(tag);
    }
}
