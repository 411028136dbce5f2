package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class VisibilityMapper {
    public static Visibility toVisibilityState(View view) {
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
    public static Visibility fromVisibility(int i) {
        if (i == 0) {
            return Visibility.VISIBLE;
        }
        if (i == 4) {
            return Visibility.INVISIBLE;
        }
        if (i == 8) {
            return Visibility.GONE;
        }
        throw new IllegalArgumentException(HashUtils.buildMessage(i, "Unknown visibility "));
    }
}
