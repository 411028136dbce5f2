package unnamed;

/** Handed each value a source emits. */
public interface ValueHandler {
    void onEmit(Object value);
}
