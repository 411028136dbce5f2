package unnamed;

/** A task posted on to the main thread (TaskRunnable2 kind 9). */
public final class PayloadHolder {
    public final Runnable data;

    public PayloadHolder(Runnable data) {
        this.data = data;
    }
}
