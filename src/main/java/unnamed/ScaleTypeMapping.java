package unnamed;

/**
 * Maps each ScaleType ordinal to a 1-based case number for switch statements; 0 means no case.
 */
public abstract class ScaleTypeMapping {
    /**
     * Sized from values() so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$unnamed$ScaleType = new int[ScaleType.values().length];

    static {
        // Each entry has its own try block, so a missing constant leaves its slot at 0 without
        // stopping the rest of the setup.
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FILL_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FILL_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FILL_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
