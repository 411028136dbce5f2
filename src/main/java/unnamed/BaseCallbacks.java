package unnamed;

/**
 * A trip recorder's data source (device events, simulated trip): started when recording begins and
 * stopped when it ends.
 */
public interface BaseCallbacks {
    void start();

    void stop();
}
