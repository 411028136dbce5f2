package unnamed;

/**
 * A request its holder can give up, pause or stop (SharedHelper hands each on to the dialog flow's
 * Callback2 it holds).
 */
public interface CancelableRequest {
    void cancelRequest();

    void pauseRequest();

    void stopRequest();
}
