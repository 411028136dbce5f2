package unnamed;

/** Told how long the tracked trip has run (onDurationSet) and handed each value it consumes (accept). */
public interface ScreenTracker {
    void onDurationSet(long duration);

    void accept(Object obj);
}
