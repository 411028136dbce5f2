package unnamed;

/** Told when a requested piece of data has arrived (the data, or null). */
public interface DataReadyListener {
    void notifyOnDataReady(Object data);
}
