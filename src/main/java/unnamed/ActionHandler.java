package unnamed;

/** Handed an object to act on. */
public interface ActionHandler {
    void handle(Object o);
}
