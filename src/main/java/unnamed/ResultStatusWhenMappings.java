/*
 * Lookup table from ResultStatus ordinal to a switch case number: ERROR 1, OK 2, PERMANENT_ERROR
 * 3, EXPIRED 4; any other ordinal stays 0.
 */
package unnamed;

public abstract class ResultStatusWhenMappings
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResultStatus.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // without stopping the others.
        try {
            mapping[ResultStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultStatus.OK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultStatus.PERMANENT_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
