package unnamed;

/**
 * The outcome a worker's task posts: the work succeeded, failed, or is to be retried.
 */
public enum WorkStatus {
    SUCCESS,
    FAILED,
    RETRY
}
