package unnamed;

/**
 * Hands one value on to its receiver (ResultConsumer2 passes it to its transform).
 */
public interface ValueEmitter {
    void emit(Object value);
}
