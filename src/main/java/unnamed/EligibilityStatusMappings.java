/*
 * Builds a table from EligibilityStatus ordinals to the case numbers 1 to 5 used when switching on
 * that enum. Ordinals with no entry stay 0.
 */
package unnamed;

public abstract class EligibilityStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EligibilityStatus.values().length];
        // Each entry sits in its own try, so a constant absent from the enum at run time
        // (NoSuchFieldError) skips only that entry.
        try {
            mapping[EligibilityStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibilityStatus.ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibilityStatus.NOT_ELIGIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibilityStatus.NO_NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibilityStatus.MORE_TRIPS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
