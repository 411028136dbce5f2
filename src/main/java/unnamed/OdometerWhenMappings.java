package unnamed;

/**
 * Branch numbers of OdometerResultHandler: $EnumSwitchMapping$0 by MileageValidation ordinal (1
 * too small, 2 too large, 3 error, 4 no message), $EnumSwitchMapping$1 by TaskResult ordinal (1
 * submitted, 2 try again, 3 saved).
 */
public final class OdometerWhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] validation = new int[MileageValidation.values().length];
        validation[MileageValidation.SMALL.ordinal()] = 1;
        validation[MileageValidation.BIG.ordinal()] = 2;
        validation[MileageValidation.ERROR.ordinal()] = 3;
        validation[MileageValidation.OK.ordinal()] = 4;
        $EnumSwitchMapping$0 = validation;
        int[] result = new int[TaskResult.values().length];
        result[TaskResult.SUCCESS.ordinal()] = 1;
        result[TaskResult.RETRY.ordinal()] = 2;
        result[TaskResult.FAILED.ordinal()] = 3;
        $EnumSwitchMapping$1 = result;
    }
}
