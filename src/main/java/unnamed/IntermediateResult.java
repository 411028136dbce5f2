package unnamed;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.IncompleteUtcOffset;

/**
 * A UTC offset being parsed (the intermediate of the offset format, IntermediateResultStep): the served
 * kotlinx-datetime IncompleteUtcOffset with its sign, whole hours, minutes and seconds, any of them still unset.
 */
public final class IntermediateResult implements StepInput {
    public final IncompleteUtcOffset offset;

    public IntermediateResult(Boolean isNegative, Integer totalHoursAbs, Integer minutesOfHour, Integer secondsOfMinute) {
        this.offset = new IncompleteUtcOffset(isNegative, totalHoursAbs, minutesOfHour, secondsOfMinute);
    }

    /** The offset the parsed fields make; kotlinx-datetime throws when they are incomplete or out of range. */
    public UtcOffset toValue() {
        return offset.toUtcOffset();
    }
}
