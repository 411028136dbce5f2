package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class DimensionBehaviourSwitchMap {
    /**
     * Maps each ConstraintWidget.DimensionBehaviour ordinal to a case number from 1 to 4, and unlisted slots stay
     * 0. A constant missing at runtime is skipped through NoSuchFieldError.
     */
    public static final int[] $SwitchMap$unnamed$DimensionBehaviour = new int[ConstraintWidget.DimensionBehaviour.values().length];

    static {
        try {
            $SwitchMap$unnamed$DimensionBehaviour[ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
