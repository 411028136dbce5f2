package unnamed;

/** Told to let go of what it listens to. */
public interface Listener3 {
    void release();
}
