/*
 * Combines two float animations, one per axis, into a single animated PointF. setProgress pushes
 * the same progress to both axes, caches their values in startPoint and notifies listeners.
 * computeValue then starts from that cached point and lets an optional per-axis callback replace
 * either coordinate, using that axis's current keyframe. Both getValue overloads ignore their
 * arguments and return the shared resultPoint.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

import java.util.Collections;

/**
 * This is a special animatable value which combines separate float animations that can
 * move in the X and Y direction into a single animatable PointF value.
 */
public final class PointFAnimatedValue extends AnimatableValue {

    public final AnimatableValue xAnimation;
    public final AnimatableValue yAnimation;

    public final PointF startPoint = new PointF();
    /**
     * Every computeValue call reuses this object, so a returned point changes on the next
     * evaluation.
     */
    public final PointF resultPoint = new PointF();
    public ProxyHolder xValueCallback;
    public ProxyHolder yValueCallback;

    public PointFAnimatedValue(FloatAnimatableValue xAnimation,
                               FloatAnimatableValue yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;

        // Runs once so that startPoint holds the axes' values before any getValue call.
        setProgress(progress);
    }

    @Override
    public Object getValue() {
        return computeValue();
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return computeValue();
    }

    @Override
    public void setProgress(float percentageInternal) {
        xAnimation.setProgress(percentageInternal);
        yAnimation.setProgress(percentageInternal);
        // Listeners are told only after startPoint is refreshed, so a value read in a callback
        // reflects the new progress.
        startPoint.set((Float) xAnimation.getValue(), (Float) yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    public PointF computeValue() {
        Float x = null;
        Float y = null;

        if (xValueCallback != null) {
            Keyframe xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                // A keyframe without an end frame is treated as ending where it starts.
                x = (Float) xValueCallback.updateParams(
                        xKeyframe.startFrame,
                        (xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame),
                        (Float) xKeyframe.startValue,
                        (Float) xKeyframe.endValue,
                        xAnimation.getStartProgress(),
                        xAnimation.getEndProgress(),
                        xAnimation.progress);
            }
        }
        if (yValueCallback != null) {
            Keyframe yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                y = (Float) yValueCallback.updateParams(
                        yKeyframe.startFrame,
                        (yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame),
                        (Float) yKeyframe.startValue,
                        (Float) yKeyframe.endValue,
                        yAnimation.getStartProgress(),
                        yAnimation.getEndProgress(),
                        yAnimation.progress);
            }
        }

        PointF startPoint = this.startPoint;
        PointF resultPoint = this.resultPoint;
        // Example: with startPoint (2, 3), an x callback returning 5 and no y callback, the result
        // is (5, 3).
        if (x == null) {
            resultPoint.set(startPoint.x, 0f);
        } else {
            resultPoint.set(x, 0f);
        }
        // An axis whose callback is missing, has no current keyframe or returns null keeps its
        // cached value.
        if (y == null) {
            resultPoint.set(resultPoint.x, startPoint.y);
        } else {
            resultPoint.set(resultPoint.x, y);
        }
        return resultPoint;
    }
}
