package unnamed;

/** Told that the work it waits on completed, with its value. */
public interface SuccessListener {
    void onCompleted(Object value);
}
