package unnamed;

/** Told that the work it waits on failed. */
public interface FailureListener {
    void onError(Exception exception);
}
