package unnamed;

/**
 * Told that the work it waits on has finished.
 */
public interface CompletionListener {
    void onFinished();
}
