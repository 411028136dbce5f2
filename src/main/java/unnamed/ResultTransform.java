package unnamed;

/**
 * Turns a future's result into the value that completes the dependent future.
 */
public interface ResultTransform {
    Object apply(Object input);
}
