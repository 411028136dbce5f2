package unnamed;

/**
 * The small string-building steps that the code's toString, message and log lines share, plus
 * the linear interpolation that the animators use.
 */
public final class Strings {
    private Strings() {
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concat(String... parts) {
        return StringConcat.concat((Object[]) parts);
    }

    /** A builder that already holds the parts, for the caller to go on appending. */
    public static StringBuilder builderOf(String... parts) {
        return StringConcat.builder((Object[]) parts);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String append(String text, Object value) {
        return text + value;
    }

    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendValue(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishToString(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** "first label" + first + "second label" + second. */
    public static String joinValues(Object first, Object second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** Logs the message and the name under the event. */
    public static void log(String message, String name, Analytics logger, AnalyticsEvent2 event) {
        logger.log(event, message + name);
    }

    /** (end - start) * fraction + base: the point the fraction reaches from base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
