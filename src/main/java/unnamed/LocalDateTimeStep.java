/*
 * Combines a date and a time into one local date-time value as a DateTimeFormat step. process
 * casts its input to DateTimeIntermediate and reads the date and time from their two sources. It
 * joins them with LocalDateTime.of and wraps the result in a LocalDateTimeValue. getInput always
 * returns the shared DateStepInputs.DEFAULT, and getScope returns the value source given to the
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDateTime;

public final class LocalDateTimeStep extends DateTimeFormat {
    public final ValueSource scope;

    public LocalDateTimeStep(ValueSource valueSource) {
        this.scope = valueSource;
    }

    @Override
    public final ValueSource getScope() {
        return this.scope;
    }

    @Override
    public final StepInput getInput() {
        return DateStepInputs.DEFAULT;
    }

    @Override
    public final Object process(StepInput stepInput) {
        // Any StepInput that is not a DateTimeIntermediate makes this cast throw
        // ClassCastException.
        DateTimeIntermediate dateTimeIntermediate = (DateTimeIntermediate) stepInput;
        Intrinsics.checkNotNullParameter(dateTimeIntermediate, "intermediate");
        Object companion = LocalDateTimeValue.Companion;
        DateValue dateValue = dateTimeIntermediate.dateSource.getDateValue();
        TimeValue timeValue = dateTimeIntermediate.timeSource.getTimeValue();
        // LocalDateTime.of takes the date and time as they are, so neither value is shifted by a
        // zone.
        LocalDateTime localDateTimeOf = LocalDateTime.of(dateValue.value, timeValue.value);
        Intrinsics.checkNotNullExpressionValue(localDateTimeOf, "of(...)");
        return new LocalDateTimeValue(localDateTimeOf);
    }
}
