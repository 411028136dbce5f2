package unnamed;

/** Kind 14: flushes an upload queue (TripDetector2 posts it when the queue still holds items at the trip's end). */
public final class QueueTask implements Runnable {
    public final int kind;
    public final Object target;

    public QueueTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((UploadQueue) target).flush();
                return;
        }
    }
}
