package unnamed;

/**
 * What a StepSensorEvent reports: the step detector started, stopped, or a step-count reading (the walking
 * detection of DetectionStateHandler resets its window on START, ignores STOP and rates each STEP_COUNT reading).
 */
public enum StepSensorType {
    START,
    STOP,
    STEP_COUNT
}
