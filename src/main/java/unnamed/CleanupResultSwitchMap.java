/*
 * Maps each CleanupResult ordinal to a case number from 1 to 4 for use by switch statements. Each
 * assignment catches NoSuchFieldError, so a constant that is absent at run time leaves its slot at
 * 0 instead of failing class loading.
 */
package unnamed;

public abstract class CleanupResultSwitchMap {
    /**
     * The array is sized by values().length, so every ordinal has a slot, and unassigned slots
     * stay 0.
     */
    public static final int[] $SwitchMap$unnamed$CleanupResult = new int[CleanupResult.values().length];

    static {
        try {
            $SwitchMap$unnamed$CleanupResult[CleanupResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CleanupResult[CleanupResult.CLEAR_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CleanupResult[CleanupResult.DELETE_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CleanupResult[CleanupResult.CLEAR_METADATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
