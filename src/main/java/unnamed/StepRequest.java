package unnamed;

/**
 * One onboarding step asked for, with the payload it carries (null for none).
 */
public final class StepRequest {
    public final OnboardingStep step;
    public final Object payload;

    public StepRequest(OnboardingStep step, Object payload) {
        this.step = step;
        this.payload = payload;
    }
}
