package unnamed;

/** Handed each result item as it succeeds, fails or is cancelled. */
public interface ItemConsumer {
    void onSuccess(Object value);

    void onFailure(Object value);

    void onCancelled(Object value);
}
