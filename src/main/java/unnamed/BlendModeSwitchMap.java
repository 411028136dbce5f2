package unnamed;

/**
 * Maps each BlendModeType ordinal to a fixed case number from 1 to 29. A switch over blend modes
 * indexes this array, so its cases stay valid even if the enum constants are reordered.
 */
public abstract class BlendModeSwitchMap {
    /**
     * Sized from values() at class load. Slots never assigned stay 0, which matches no case
     * number, so such a constant falls through to the switch's default branch.
     */
    public static final int[] $SwitchMap$unnamed$BlendModeType = new int[BlendModeType.values().length];

    static {
        // Each entry has its own try block. If a constant is absent from the BlendModeType present
        // at runtime, only that slot is skipped and the rest are still filled. A constant added to
        // the enum needs its own entry here with a new number, or switches will treat it as
        // unknown.
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
