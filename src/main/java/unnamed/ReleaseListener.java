package unnamed;

/**
 * Asked to let go of what it holds.
 */
public interface ReleaseListener {
    void release();
}
