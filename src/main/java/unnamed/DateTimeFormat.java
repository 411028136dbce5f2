package unnamed;

/**
 * A date-time format built on a cached format structure (kotlinx-datetime's AbstractDateTimeFormat, on the project's
 * copy): the structure it was built from, the empty intermediate that parsing fills, and the value made of a filled
 * intermediate. Its steps name these members in two ways (getSource / getType / extractValue and getScope / getInput /
 * process): each name hands on to the other, and every step overrides one of the two sets.
 */
public abstract class DateTimeFormat implements FormatDefinition {
    public ValueSource getSource() {
        return getScope();
    }

    public ValueSource getScope() {
        return getSource();
    }

    public StepInput getType() {
        return getInput();
    }

    public StepInput getInput() {
        return getType();
    }

    public Object extractValue(StepInput step) {
        return process(step);
    }

    public Object process(StepInput step) {
        return extractValue(step);
    }
}
