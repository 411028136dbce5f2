package unnamed;

/** A source with a callback, a capture config and a duration (ForwardingSource is one and hands each call on). */
public interface TimedSource {
    void setCallback(SourceCallback sourceCallback);

    CaptureTagHolder getConfig();

    long getDuration();
}
