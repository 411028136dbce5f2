package unnamed;

/**
 * Hands the trip start detector the recorder that starts it; the detector takes the recorder's
 * config, settings store, clock and context from it.
 */
public final class DetectionCallback {
    public final TripRecorder3 recorder;

    public DetectionCallback(TripRecorder3 recorder) {
        this.recorder = recorder;
    }
}
