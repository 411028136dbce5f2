package unnamed;

/**
 * The walking detector's listener during a trip (ReportBuilder kind 18, TripRecorder3 sets it): a detected walk
 * sets the end-of-trip check's walking flag, so the next check stops the trip as WALKING.
 */
public final class WalkStateListener implements DetectionListener {
    public final TripDetector2 detector;

    public WalkStateListener(TripDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public void onDetected(long timestamp) {
        detector.tripDetectionState.walking.set(true);
    }
}
