package unnamed;

/**
 * Two roles, chosen by the constructor:
 * - with a TripRecorder3: hands the trip start detector the recorder that starts it; the detector takes the
 *   recorder's config, settings store, clock and context from it;
 * - with a TripStartDetector: the walking detector's listener during the speed check; a detected walk means the
 *   user is on foot, so the check ends through the detector's own stop path, with no driving found (WALKING).
 */
public final class DetectionCallback implements DetectionListener {
    public final TripRecorder3 recorder;
    public final TripStartDetector detector;

    public DetectionCallback(TripRecorder3 recorder) {
        this.recorder = recorder;
        this.detector = null;
    }

    public DetectionCallback(TripStartDetector detector) {
        this.recorder = null;
        this.detector = detector;
    }

    @Override
    public void onDetected(long timestamp) {
        if (detector != null) {
            detector.stopDetection(false, StopReason.WALKING);
        }
    }
}
