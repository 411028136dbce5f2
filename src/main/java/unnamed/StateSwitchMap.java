/*
 * Switch table for ActivationState: INACTIVE maps to 1, ACTIVE to 2, and every other ordinal to 0.
 */
package unnamed;

public abstract class StateSwitchMap {
    // Maps ActivationState ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$ActivationState = new int[ActivationState.values().length];

    static {
        try {
            // A missing constant is skipped, so the class still loads.
            $SwitchMap$unnamed$ActivationState[ActivationState.INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ActivationState[ActivationState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
