package unnamed;

public abstract class LifecycleStateMapping {
    // Maps lifecycle state ordinals to the branch numbers of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LifecycleState.values().length];
        try {
            mapping[LifecycleState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LifecycleState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LifecycleState.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LifecycleState.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
