package unnamed;

/**
 * The onboarding screens OnboardingActivity moves between; OnboardingStepMapping numbers them in
 * this order.
 */
public enum OnboardingStep {
    GET_STARTED,
    CODE,
    LOGIN,
    FAMILY,
    PERMISSION,
    TERMS
}
