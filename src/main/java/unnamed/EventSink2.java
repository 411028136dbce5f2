package unnamed;

/** Where the measurement runtime's timer hands its queued events: flush() sends what is queued. */
public interface EventSink2 {
    void flush();
}
