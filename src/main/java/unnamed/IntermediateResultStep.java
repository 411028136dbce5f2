/*
 * Step whose getType() always returns the shared IntermediateSteps.defaultStep, and whose
 * extractValue() turns the given step input into a value through IntermediateResult.toValue().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntermediateResultStep extends DateTimeFormat {
   
    public final ValueSource source;
    
    public IntermediateResultStep(ValueSource valueSource) {
        this.source = valueSource;

    }

    @Override
    public ValueSource getSource() {
        return this.source;
    }

    @Override
    public StepInput getType() {
        return IntermediateSteps.defaultStep;
    }

    @Override
    public Object extractValue(StepInput step) {
        StepInput ctx = step;

        // Fails on a null input. An input that is not an IntermediateResult fails the cast with a
        // ClassCastException.
        Intrinsics.checkNotNullParameter(ctx, "intermediate");

        return ((IntermediateResult)ctx).toValue();
    }
}
