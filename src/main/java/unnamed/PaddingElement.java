/*
 * Style span bound to the trips field whose constructor arguments are chosen by a separator mode.
 * ZERO gives (2, null), SPACE gives (1, 2), and any other mode gives (1, null). Two instances are
 * equal exactly when their modes match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingElement extends StyleSpan2 {
    public final SeparatorMode padding;

    public PaddingElement(SeparatorMode separatorMode) {
        // These comparisons run before the null check below, so a null mode reaches the superclass
        // as (1, null) and only then fails.
        super(FieldLimits.tripsField, separatorMode == SeparatorMode.ZERO ? 2 : 1, separatorMode == SeparatorMode.SPACE ? 2 : null);
        Intrinsics.checkNotNullParameter(separatorMode, "padding");
        this.padding = separatorMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof PaddingElement) && this.padding == ((PaddingElement) obj).padding) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.padding.hashCode();
    }
}
