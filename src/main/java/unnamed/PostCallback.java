package unnamed;

/**
 * The failure callback ReportBuilder (kind 16) hands to DefaultSurfaceProcessor.executeSafely: like the served
 * camera-core's one-argument executeSafely, it does nothing when the processor is already released.
 */
public final class PostCallback implements Runnable {
    public final int kind;

    public PostCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
