package unnamed;

/**
 * The location source of a trip recording (platform GPS/passive or a simulation): it starts and
 * stops fixes and hands each one to its listeners.
 */
public interface LocationProvider2 {
    void addListener(LocationListener3 listener);

    void removeListener(LocationListener3 listener);

    void clearListeners();

    void start();

    void stop();

    boolean isPassive();
}
