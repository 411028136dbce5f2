package unnamed;

/**
 * The type of the crash collector's motion sampler slot (CrashDataCollector.motionSampler). The first commit only
 * declares that field: nothing creates, reads or writes one, so the class has no members.
 */
public final class MotionSampler {
}
