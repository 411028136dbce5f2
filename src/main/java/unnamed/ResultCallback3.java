package unnamed;

/**
 * Told how an app config fetch ended: the config was updated, or it was not (no update, missing,
 * or failed).
 */
public interface ResultCallback3 {
    void onSuccess();

    void onFailure();
}
