package unnamed;

import kotlinx.serialization.KSerializer;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;

public final class LocalDateTimeParser {
    // Parses an ISO-8601 local date-time string, rethrowing parse failures as DateTimeFormatException.
    public static DateTimeValue parse(LocalDateTimeParser config, String input) {
        try {
            LocalDateTime time = LocalDateTime.parse(input);
            return new DateTimeValue(time);
        } catch (DateTimeParseException e) {
            throw new DateTimeFormatException(e);
        }
    }

    public final KSerializer serializer() {
        return DateTimeSerializer.INSTANCE;
    }
}
