package unnamed;

import androidx.fragment.app.SpecialEffectsController;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class VisibilityMapper {
    public static SpecialEffectsController.Operation.State toVisibilityState(View view) {
        int visibility;
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A VISIBLE (0) view with alpha 0 draws nothing, so it is reported as INVISIBLE (4).
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            visibility = 4;
        } else {
            visibility = view.getVisibility();
        }
        return fromVisibility(visibility);
    }

    /**
     * Accepts only View.VISIBLE 0, INVISIBLE 4 and GONE 8; any other value throws.
     */
    public static SpecialEffectsController.Operation.State fromVisibility(int i) {
        if (i == 0) {
            return SpecialEffectsController.Operation.State.VISIBLE;
        }
        if (i == 4) {
            return SpecialEffectsController.Operation.State.INVISIBLE;
        }
        if (i == 8) {
            return SpecialEffectsController.Operation.State.GONE;
        }
        throw new IllegalArgumentException(HashUtils.buildMessage(i, "Unknown visibility "));
    }
}
