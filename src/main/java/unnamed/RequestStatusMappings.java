/*
 * Maps RequestStatus ordinals to switch cases: PROGRESS gives 1, SUCCESS gives 2, and any other
 * constant gives 0. Each NoSuchFieldError catch keeps the table usable if a constant is absent at
 * runtime.
 */
package unnamed;

public abstract class RequestStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RequestStatus.values().length];
        try {
            mapping[RequestStatus.PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RequestStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
