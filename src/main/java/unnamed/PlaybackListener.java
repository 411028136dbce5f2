package unnamed;

/** Told to stop what it plays or waits on (stop, stop2) and that its source closed (onClosed). */
public interface PlaybackListener {
    void stop();

    void stop2();

    void onClosed();
}
