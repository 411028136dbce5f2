/*
 * Maps a View's visibility to a fragment special-effects operation state, with a fully transparent
 * visible view reported as invisible.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class VisibilityMapper {
    public static SpecialEffectsController.Operation.State toVisibilityState(View view) {
        int visibility;
        // The view must be non-null.
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A VISIBLE view with alpha 0 draws nothing, so it is reported as INVISIBLE.
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            visibility = View.INVISIBLE;
        } else {
            visibility = view.getVisibility();
        }
        return fromVisibility(visibility);
    }

    /**
     * Accepts only View.VISIBLE, INVISIBLE and GONE; any other value throws.
     */
    public static SpecialEffectsController.Operation.State fromVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            return SpecialEffectsController.Operation.State.VISIBLE;
        }
        if (visibility == View.INVISIBLE) {
            return SpecialEffectsController.Operation.State.INVISIBLE;
        }
        if (visibility == View.GONE) {
            return SpecialEffectsController.Operation.State.GONE;
        }
        // HashUtils.buildMessage puts the rejected value into the exception message.
        throw new IllegalArgumentException(HashUtils.buildMessage(visibility, "Unknown visibility "));
    }
}
