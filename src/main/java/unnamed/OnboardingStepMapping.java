/*
 * Maps each OnboardingStep ordinal to a switch case number from 1 to 6, leaving unlisted steps at
 * 0. Each entry is set in its own try block, so a step constant missing at run time raises
 * NoSuchFieldError and leaves only that entry at 0 instead of failing class initialisation.
 */
package unnamed;

public abstract class OnboardingStepMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OnboardingStep.values().length];
        try {
            mapping[OnboardingStep.GET_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStep.CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStep.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStep.FAMILY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStep.PERMISSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStep.TERMS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
