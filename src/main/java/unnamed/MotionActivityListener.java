package unnamed;

/**
 * The speed check's listener on its motion monitor. TripRecorder3 names it MotionListener through an import alias,
 * because that name belongs to the drawable's callback interface. An in-vehicle motion activity ends the check with
 * driving found, as a detected speed does (onLocationChanged). The reason is MOTION_ACTIVITY (logged as "auto").
 */
public final class MotionActivityListener {
    public final TripStartDetector detector;

    public MotionActivityListener(TripStartDetector detector) {
        this.detector = detector;
    }

    public void onAutomotive() {
        if (!detector.speedDetected.getAndSet(true)) {
            detector.stopDetection(true, StopReason.MOTION_ACTIVITY);
        }
    }
}
