/*
 * Lookup table from OperationKind ordinals to switch case numbers: ADD 1, INVERT 2, any other kind
 * 0.
 */
package unnamed;

public abstract class OperationSwitchMap {
    public static final int[] $SwitchMap$unnamed$OperationKind = new int[OperationKind.values().length];

    static {
        // Catching NoSuchFieldError leaves the entry at 0 if a constant no longer exists, instead
        // of failing class initialisation.
        try {
            $SwitchMap$unnamed$OperationKind[OperationKind.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationKind[OperationKind.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
