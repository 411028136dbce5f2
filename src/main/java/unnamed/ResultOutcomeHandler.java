package unnamed;

/** Told how a request ended: with its result, or with no result at all. */
public interface ResultOutcomeHandler {
    void onResult(Object result);

    void onNoResult(Object ignored);
}
