package unnamed;

public final class MotionState {
   public final float speedThreshold;
   public final long windowMs;
   public TripDetectionReason lastAction;
   public long stopStartMs;
   public long accumulatedMs;
   public long lastSeenMs;

   public MotionState(float speedThreshold, long windowMs) {
      this.speedThreshold = speedThreshold;
      this.windowMs = windowMs;
      // Starts in StopDetection, with all timing fields at zero.
      this.lastAction = TripDetectionReason.StopDetection;
   }
}
