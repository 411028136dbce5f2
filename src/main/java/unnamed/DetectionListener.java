package unnamed;

/**
 * Told when walking is detected from the step-count readings, with the timestamp of the reading that tipped it.
 */
public interface DetectionListener {
    void onDetected(long timestamp);
}
