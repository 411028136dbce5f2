package unnamed;

/**
 * Rate-limit state of the debug method tracking (ValidationUtils.trackMethod): whether tracking is
 * on, the calls counted in the current window, when that window started and when tracking was last
 * paused (elapsed-realtime millis).
 */
public final class MethodTrackingState {
    public static boolean active;
    public static long callCount;
    public static long windowStart;
    public static long pausedAt;
}
