package unnamed;

/**
 * Told the progress of a running job, in percent (100 when it is done).
 */
public interface ProgressListener {
    void onProgress(int progress);
}
