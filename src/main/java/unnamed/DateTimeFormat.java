package unnamed;

/**
 * A date-time format built on a cached format structure (kotlinx-datetime's AbstractDateTimeFormat, on the project's
 * copy): the structure it was built from, the empty intermediate that parsing fills, and the value made of a filled
 * intermediate. Its steps name these members in three ways (getSource / getType / extractValue, getScope / getInput /
 * process and getContext / getIntermediateType / fromIntermediate): each name hands on to the next, and every step
 * overrides one of the sets.
 */
public abstract class DateTimeFormat implements FormatDefinition {
    public ValueSource getSource() {
        return getScope();
    }

    public ValueSource getScope() {
        return getContext();
    }

    public ValueSource getContext() {
        return getSource();
    }

    public StepInput getType() {
        return getInput();
    }

    public StepInput getInput() {
        return getIntermediateType();
    }

    public StepInput getIntermediateType() {
        return getType();
    }

    public Object extractValue(StepInput step) {
        return process(step);
    }

    public Object process(StepInput step) {
        return fromIntermediate(step);
    }

    public Object fromIntermediate(StepInput step) {
        return extractValue(step);
    }
}
