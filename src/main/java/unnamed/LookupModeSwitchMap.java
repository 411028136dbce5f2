/*
 * Maps LoaderType ordinals to switch cases: CLASS_LOOKUP gets 1 and all others 0, and a missing
 * constant is skipped.
 */
package unnamed;

public abstract class LookupModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$LookupMode = new int[LoaderType.values().length];

    static {
        try {
            $SwitchMap$unnamed$LookupMode[LoaderType.CLASS_LOOKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
