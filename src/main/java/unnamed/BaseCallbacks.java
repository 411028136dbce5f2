package unnamed;

/**
 * A trip recorder's data source (sensors, device events, simulated trip): started when recording
 * begins, stopped when it ends, and its listeners cleared when the recorder lets go of it.
 */
public interface BaseCallbacks {
    void start();

    void stop();

    void clearListeners();
}
