/*
 * Builds a table from each ConstraintAnchor.Type ordinal to a fixed case number from 1 to 9, so a
 * switch can branch on anchor type with plain int cases. Each entry is set in its own try block. A
 * constant missing from the runtime enum then leaves its slot at 0 and does not stop class
 * initialization. The table length follows the runtime enum, so ordinals of constants not listed
 * here also stay 0.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public abstract class AlignmentSideMapping {
    // Ordinal lookup table used by switches over ConstraintAnchor.Type.
    public static final int[] $SwitchMap$unnamed$AnchorType = new int[ConstraintAnchor.Type.values().length];

    static {
        try {
            // Numbering starts at 1, so 0 matches no case; CENTER is case 1 and NONE, at the end,
            // is case 9.
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.BASELINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[ConstraintAnchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
