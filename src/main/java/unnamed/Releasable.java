package unnamed;

/** Holds something it lets go of when asked. */
public interface Releasable {
    void release();

    static void release(Releasable releasable) {
        releasable.release();
    }
}
