/*
 * Fills a lookup table once, when the class is first loaded, and never changes it afterwards. The
 * table is indexed by BlendModeCompat.ordinal(), and each slot holds that constant's case number.
 * Case numbers run from 1 to 29 in the order the entries are written below, starting with CLEAR
 * and ending with LUMINOSITY. A switch that reads $SwitchMap$unnamed$BlendModeType[mode.ordinal()]
 * therefore gets a number that does not depend on the position of the constant in the enum.
 */
package unnamed;

import androidx.core.graphics.BlendModeCompat;

/**
 * Maps each BlendModeCompat ordinal to a fixed case number from 1 to 29. A switch over blend modes
 * indexes this array, so its cases stay valid even if the enum constants are reordered.
 */
public abstract class BlendModeSwitchMap {
    /**
     * The array is sized from values() at runtime, so every ordinal of the loaded enum is in
     * range. A slot whose entry below is skipped or missing keeps the Java default of 0, which
     * matches no case number. For example, if this array has 30 slots and only 29 are filled, the
     * remaining slot reads 0.
     */
    public static final int[] $SwitchMap$unnamed$BlendModeType = new int[BlendModeCompat.values().length];

    static {
        // Each entry has its own try block. If a constant is absent from the BlendModeCompat present
        // at runtime, only that slot is skipped and the rest are still filled. A constant added to
        // the enum needs its own entry here with a new number, or switches will treat it as
        // unknown.
        try {
            // Each slot is keyed by ordinal and not by position in this list. If CLEAR were the
            // third constant of the enum, slot 2 would hold 1.
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // LUMINOSITY takes the last number, 29. A new entry would take 30, and earlier numbers
            // must not be reused, or two modes would fall into the same case.
            $SwitchMap$unnamed$BlendModeType[BlendModeCompat.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
