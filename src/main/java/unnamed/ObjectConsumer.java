package unnamed;

/**
 * Single callback taking one object and returning nothing.
 */
public interface ObjectConsumer {
    void accept(Object voided);
}
