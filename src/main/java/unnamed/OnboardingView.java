package unnamed;

/** A screen of the onboarding flow that its presenter hands the next step from (the code screen, TaskRunnable2 kind 15). */
public interface OnboardingView {
}
