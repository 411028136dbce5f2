/*
 * Maps each fragment SpecialEffectsController operation state ordinal to a switch label: REMOVED
 * 1, VISIBLE 2, GONE 3, INVISIBLE 4, and any other state 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public abstract class VisibilitySwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SpecialEffectsController.Operation.State.values().length];
        // Each entry has its own NoSuchFieldError catch, so a constant missing at runtime leaves
        // its slot at 0 instead of breaking class initialization.
        try {
            iArr[SpecialEffectsController.Operation.State.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SpecialEffectsController.Operation.State.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
