package kotlinx.datetime.format;

import java.lang.reflect.Constructor;
import kotlinx.datetime.internal.format.AppendableFormatStructure;

/**
 * Hands the project's copies of kotlinx-datetime's offset formats (ParserKind) the library's own UtcOffset format
 * builder. The library keeps that builder class private to its file, so its constructor is reached by name.
 */
public final class DateTimeFormatBridge {
    private DateTimeFormatBridge() {
    }

    public static DateTimeFormatBuilder.WithUtcOffset offsetBuilder() {
        try {
            Constructor<?> constructor = Class.forName("kotlinx.datetime.format.UtcOffsetFormat$Builder")
                    .getDeclaredConstructor(AppendableFormatStructure.class);
            constructor.setAccessible(true);
            return (DateTimeFormatBuilder.WithUtcOffset) constructor.newInstance(new AppendableFormatStructure<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static UtcOffsetFormat buildOffset(DateTimeFormatBuilder.WithUtcOffset builder) {
        return new UtcOffsetFormat(((AbstractDateTimeFormatBuilder) builder).build());
    }
}
