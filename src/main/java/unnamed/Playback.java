package unnamed;

/** A playback that CacheHolder's PlaybackListener role stops (stop2) or finishes (onFinished). */
public interface Playback {
    void stop();

    void finish();
}
