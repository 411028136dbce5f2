package kotlinx.datetime.format;

import java.lang.reflect.Constructor;
import kotlinx.datetime.internal.format.AppendableFormatStructure;

/**
 * Hands the project's copies of kotlinx-datetime's ISO formats (ParserKind) the library's own format builders. The
 * library keeps the UtcOffset and LocalTime builder classes private, so their constructors are reached by name.
 */
public final class DateTimeFormatBridge {
    private DateTimeFormatBridge() {
    }

    public static DateTimeFormatBuilder.WithUtcOffset offsetBuilder() {
        return (DateTimeFormatBuilder.WithUtcOffset) privateBuilder("kotlinx.datetime.format.UtcOffsetFormat$Builder");
    }

    private static Object privateBuilder(String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(AppendableFormatStructure.class);
            constructor.setAccessible(true);
            return constructor.newInstance(new AppendableFormatStructure<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static UtcOffsetFormat buildOffset(DateTimeFormatBuilder.WithUtcOffset builder) {
        return new UtcOffsetFormat(((AbstractDateTimeFormatBuilder) builder).build());
    }

    public static DateTimeFormatBuilder.WithDate dateBuilder() {
        return new LocalDateFormat.Builder(new AppendableFormatStructure<>());
    }

    public static LocalDateFormat buildDate(DateTimeFormatBuilder.WithDate builder) {
        return new LocalDateFormat(((LocalDateFormat.Builder) builder).build());
    }

    public static DateTimeFormatBuilder.WithTime timeBuilder() {
        return (DateTimeFormatBuilder.WithTime) privateBuilder("kotlinx.datetime.format.LocalTimeFormat$Builder");
    }

    public static LocalTimeFormat buildTime(DateTimeFormatBuilder.WithTime builder) {
        return new LocalTimeFormat(((AbstractDateTimeFormatBuilder) builder).build());
    }

    public static DateTimeFormatBuilder.WithDateTime dateTimeBuilder() {
        return new LocalDateTimeFormat.Builder(new AppendableFormatStructure<>());
    }

    public static LocalDateTimeFormat buildDateTime(DateTimeFormatBuilder.WithDateTime builder) {
        return new LocalDateTimeFormat(((LocalDateTimeFormat.Builder) builder).build());
    }
}
