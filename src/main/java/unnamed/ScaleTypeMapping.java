/*
 * Fills a lookup table once, when the class loads, so switch code can branch on a scale type
 * through a fixed table.
 */
package unnamed;

import androidx.camera.view.PreviewView;

/**
 * Maps each PreviewView.ScaleType ordinal to a 1-based case number for switch statements; 0 means no case.
 */
public abstract class ScaleTypeMapping {
    /**
     * Sized to the number of scale types known at runtime, so every slot starts at 0 until it is
     * set below.
     */
    public static final int[] $SwitchMap$unnamed$ScaleType = new int[PreviewView.ScaleType.values().length];

    static {
        // Each entry has its own catch, so a constant missing at runtime leaves just its slot 0
        // and class loading still succeeds; for example, FILL_CENTER's slot holds 2.
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FILL_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FILL_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ScaleType[PreviewView.ScaleType.FILL_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
