package unnamed;

/**
 * A pool of at most size workers.
 */
public final class WorkerPool {
    public final int size;

    public WorkerPool(int size) {
        this.size = size;
    }
}
