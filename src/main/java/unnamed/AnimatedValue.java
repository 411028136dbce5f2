/*
 * Wraps one fixed value as an animatable with no keyframes, so every read passes that same value
 * to the script engine's updateParams with the current progress. The start progress it reports is
 * 1.0, and reset reaches the base class only when target is non-null.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.Collections;

public final class AnimatedValue extends AnimatableValue {
    public final Object value;

    public AnimatedValue(ScriptEngine scriptEngine, Object obj) {
        super(Collections.emptyList());
        setEngine(scriptEngine);
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        ScriptEngine engine = this.target;
        float progress = this.progress;
        // The stored value is both start and end, and all three progress slots get the same
        // progress, so the result depends only on the engine and progress.
        return engine.updateParams(0.0f, 0.0f, this.value, this.value, progress, progress, progress);
    }

    @Override
    public final float getStartProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        return getValue();
    }

    @Override
    public final void reset() {
        if (this.target != null) {
            super.reset();
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
