package unnamed;

/** The offset format's empty intermediate (kotlinx-datetime's emptyIncompleteUtcOffset): no field set yet. */
public final class IntermediateSteps {
    public static final StepInput defaultStep = new IntermediateResult(null, null, null, null);

    private IntermediateSteps() {
    }
}
