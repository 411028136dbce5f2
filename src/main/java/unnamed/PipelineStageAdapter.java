/*
 * Adapter over a ValueSource that uses IntermediateSteps.defaultStep as its intermediate type and
 * turns an intermediate back into a value through IntermediateResult.toValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PipelineStageAdapter extends DateTimeFormat {
    public final ValueSource context;

    public PipelineStageAdapter(ValueSource stage) {
        this.context = stage;
    }

    @Override
    public final ValueSource getContext() {
        return this.context;
    }

    @Override
    public final StepInput getIntermediateType() {
        return IntermediateSteps.defaultStep;
    }

    @Override
    public final Object fromIntermediate(StepInput intermediate) {
        // The cast runs first, so an intermediate of another type fails here, and a null passes
        // the cast and then fails the check.
        IntermediateResult result = (IntermediateResult) intermediate;
        Intrinsics.checkNotNullParameter(result, "intermediate");
        return result.toValue();
    }
}
