package unnamed;

public final class MotionState {
   public final float speedThreshold;
   public final long windowMs;
   public TripDetectionReason lastAction;
   public long stopStartMs;
   public long accumulatedMs;
   public long lastSeenMs;
   /** Wall-clock time of the last fix above speedThreshold. */
   public long lastMoveAt;
   /** Wall-clock times of the last motion activity and the last walk seen; 0 when none was. */
   public long lastActivityAt;
   public long lastWalkAt;

   public MotionState(float speedThreshold, long windowMs) {
      this.speedThreshold = speedThreshold;
      this.windowMs = windowMs;
      // Starts in StopDetection, with all timing fields at zero.
      this.lastAction = TripDetectionReason.StopDetection;
   }
}
