/*
 * Builds a table once, at class load, that maps each Lifecycle.State ordinal to a number from 1
 * through 5 used to choose a branch; ordinals not listed stay at 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMapping {
    // Maps lifecycle state ordinals to the branch numbers of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.State.values().length];
        // Each lookup is guarded on its own, so a state constant missing at run time skips only
        // that entry instead of failing class initialization.
        try {
            mapping[Lifecycle.State.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.State.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.State.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.State.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.State.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
