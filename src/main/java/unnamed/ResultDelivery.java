package unnamed;

/**
 * Starts an operation for a result with the given input.
 */
public abstract class ResultDelivery {
    public abstract void deliverResult(Object input);
}
