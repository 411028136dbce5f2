package unnamed;

public final class MotionState {
   public final float speedThreshold;
   public final long windowMs;
   public DetectionState state;
   public long stopStartMs;
   public long accumulatedMs;
   public long lastSeenMs;

   public MotionState(float speedThreshold, long windowMs) {
      this.speedThreshold = speedThreshold;
      this.windowMs = windowMs;
      // Starts in StopDetection, with all timing fields at zero.
      this.state = DetectionState.StopDetection;
   }
}
