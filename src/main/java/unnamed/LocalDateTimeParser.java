/*
 * Converts ISO-8601 local date-time text into a kotlinx-datetime value through java.time, and
 * exposes the matching ISO-8601 serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer;

public final class LocalDateTimeParser {
    // Parses an ISO-8601 local date-time string, rethrowing parse failures as DateTimeFormatException.
    public static kotlinx.datetime.LocalDateTime parse(LocalDateTimeParser config, String input) {
        try {
            // A null input throws NullPointerException, which the catch below does not intercept.
            LocalDateTime time = LocalDateTime.parse(input);
            return new kotlinx.datetime.LocalDateTime(time);
        } catch (DateTimeParseException e) {
            // Passing the original exception keeps its message and position as the cause.
            throw new DateTimeFormatException(e);
        }
    }

    /**
     * Uses the same ISO-8601 text form that parse accepts.
     */
    public final KSerializer serializer() {
        return LocalDateTimeIso8601Serializer.INSTANCE;
    }
}
