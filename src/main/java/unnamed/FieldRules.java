package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * The builder bodies of kotlinx-datetime's ISO formats that ParserKind's kinds 4 and 5 apply: HOUR_OF_DAY is the ISO
 * date-time (ISO date, 'T' or 't', ISO time); HOUR and MINUTE are the two alternatives after the ISO time's minutes,
 * nothing, or ':' seconds followed by an optional '.' and 1 to 9 digits of fraction.
 */
public enum FieldRules implements Function1<Object, Unit> {
    HOUR_OF_DAY,
    HOUR,
    MINUTE;

    public final void apply(Object builder) {
        switch (this) {
            case HOUR_OF_DAY: {
                DateTimeFormatBuilder.WithDateTime dateTime = (DateTimeFormatBuilder.WithDateTime) builder;
                dateTime.date(LocalDate.Formats.INSTANCE.getISO());
                DateTimeFormatBuilderKt.alternativeParsing(dateTime, new Function1[] {
                    (Function1<DateTimeFormatBuilder, Unit>) lower -> {
                        lower.chars("t");
                        return Unit.INSTANCE;
                    }
                }, (Function1<DateTimeFormatBuilder, Unit>) upper -> {
                    upper.chars("T");
                    return Unit.INSTANCE;
                });
                dateTime.time(LocalTime.Formats.INSTANCE.getISO());
                break;
            }
            case MINUTE: {
                DateTimeFormatBuilder.WithTime time = (DateTimeFormatBuilder.WithTime) builder;
                time.chars(":");
                time.second(Padding.ZERO);
                DateTimeFormatBuilderKt.optional(time, "", (Function1<DateTimeFormatBuilder.WithTime, Unit>) fraction -> {
                    fraction.chars(".");
                    fraction.secondFraction(1, 9);
                    return Unit.INSTANCE;
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final Unit invoke(Object builder) {
        apply(builder);
        return Unit.INSTANCE;
    }
}
