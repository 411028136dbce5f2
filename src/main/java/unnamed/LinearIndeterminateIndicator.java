/*
 * Animates a linear indeterminate progress indicator through one float property,
 * animationFraction, using two animators. pause builds both on first use, resets the segment
 * colours and starts the repeating one. reset, when the one-shot animator is idle, cancels the
 * repeating one and, if the drawable is visible, runs the one-shot from the current start fraction
 * to 1. start only resets the colours, and resume drops the completion callback.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class LinearIndeterminateIndicator extends CompatBase
{
    public ObjectAnimator determinateAnimator;
    public boolean animationRunning;
    public ObjectAnimator indeterminateAnimator;
    public static final int[] LINE_START_OFFSETS;
    public static final int[] LINE_END_OFFSETS;
    public final IndicatorSpec spec;
    public int segmentIndex = 0;
    public CompletionCallback3 completeCallback = null;
    public float startFraction;
    /**
     * Four interpolators loaded in the constructor: head and tail curves for each of two lines.
     */
    public final Interpolator[] interpolators;
    public static final IndexedProperty ANIMATION_FRACTION_PROPERTY;

    @Override
    public final void detach()
    {
        if (indeterminateAnimator != null)
        {
            indeterminateAnimator.cancel();
        }

    }

    @Override
    public final void start()
    {
        resetSegmentColors();
    }

    @Override
    public final void setListener(CompletionCallback3 animatable)
    {
        completeCallback = animatable;
    }

    @Override
    public final void reset()
    {
        if (determinateAnimator != null && !determinateAnimator.isRunning())
        {
            detach();
            if (((ProgressDrawable) receiver).isVisible())
            {
                determinateAnimator.setFloatValues(startFraction, 1.0F);
                    // The one-shot run lasts only the share of the 1800 ms cycle still left; a
                    // start fraction of 0.25 gives (1 - 0.25) × 1800 = 1350 ms.
                    determinateAnimator.setDuration((long)((1.0F - startFraction) * 1800.0F));
                determinateAnimator.start();
            }
        }

    }

    @Override
    public final void pause()
    {
        if (indeterminateAnimator == null)
        {
            // Built once and reused. It goes from 0 to 1 every 1800 ms; a null interpolator means
            // linear timing, and a repeat count of -1 repeats until cancelled.
            indeterminateAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, new float[]{0.0F, 1.0F});
            indeterminateAnimator.setDuration(1800L);
            indeterminateAnimator.setInterpolator(null);
            indeterminateAnimator.setRepeatCount(-1);
            indeterminateAnimator.addListener(new IndicatorAnimatorListener(this, 0));
        }

        if (determinateAnimator == null)
        {
            // Given only the end value 1 here; reset replaces its values with the start fraction
            // and 1 before each run.
            determinateAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, new float[]{1.0F});
            determinateAnimator.setDuration(1800L);
            determinateAnimator.setInterpolator(null);
            determinateAnimator.addListener(new IndicatorAnimatorListener(this, 1));
        }

        resetSegmentColors();
        indeterminateAnimator.start();
    }

    @Override
    public final void resume()
    {
        this.completeCallback = null;
    }

    public LinearIndeterminateIndicator(Context context, IndicatorSpec indicatorSpec)
    {
        super(2);
        this.spec = indicatorSpec;

        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    public final void resetSegmentColors()
    {
        // Sets the segment index back to 0 and gives every entry of the host list the first
        // indicator colour.
        this.segmentIndex = 0;
        Iterator i = ((ArrayList) host).iterator();
        while (i.hasNext())
        {
            ((ScaledSize) i.next()).width = this.spec.indicatorColors[0];
        }
    }

    static
    {
        LINE_START_OFFSETS = new int[]{533, 567, 850, 750};
        LINE_END_OFFSETS = new int[]{1267, 1000, 333, 0};
        ANIMATION_FRACTION_PROPERTY = new IndexedProperty(Float.class, "animationFraction", 9);
    }
}
