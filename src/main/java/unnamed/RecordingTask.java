package unnamed;

/** Work whose buffered output is flushed when TaskRunnable2 kind 8 runs. */
public interface RecordingTask {
    void flush();
}
