package unnamed;

public interface LocationCallback {
    void scheduleResume(long delay, CancellableContinuation continuation);
}
