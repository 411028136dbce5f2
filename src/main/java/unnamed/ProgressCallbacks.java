package unnamed;

/**
 * Progress of a running job, and its reset.
 */
public interface ProgressCallbacks {
    void onProgress(int value);

    void onReset();
}
