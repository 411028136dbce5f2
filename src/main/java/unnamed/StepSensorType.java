package unnamed;

/**
 * What a StepSensorEvent reports: the step detector started, stopped, or a step-count reading (the walking
 * detection of DetectionStateHandler resets its window on START, ignores STOP and rates each UPDATE, a step-count reading;
 * the trip's TripTimerHandler opens a step session on START, closes it on STOP and adds each UPDATE to it).
 */
public enum StepSensorType {
    START,
    STOP,
    UPDATE
}
