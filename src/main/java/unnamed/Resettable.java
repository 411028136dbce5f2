package unnamed;

/**
 * A holder whose cached value can be dropped, so the next read loads it again.
 */
public interface Resettable {
    void reset();
}
