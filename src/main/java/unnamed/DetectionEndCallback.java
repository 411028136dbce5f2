package unnamed;

/**
 * Tells the trip start detector which recorder to return to idle or to start when detection ends;
 * kind 6 is the recorder's.
 */
public final class DetectionEndCallback {
    public final int kind;
    public final Object target;

    public DetectionEndCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
