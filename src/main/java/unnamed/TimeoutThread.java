/*
 * Watchdog thread that starts itself on construction and waits up to length milliseconds on a
 * one-count latch. If the latch is not counted down in time, or the wait is interrupted, it calls
 * onTimeout and sets fileLength to true. A count-down before the deadline ends the thread without
 * a callback.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public final long length;
    public final CountDownLatch flush;
    public boolean fileLength;
    /**
     * Weak, so the watchdog does not keep the listener alive. A collected listener gets no
     * callback, and fileLength stays false.
     */
    public final WeakReference target;

    public TimeoutThread(TimeoutListener q, long length) {
        this.target = new WeakReference<>(q);
        this.length = length;
        this.flush = new CountDownLatch(1);
        this.fileLength = false;
        // Started here, so run may begin before the constructor's caller continues.
        this.start();
    }

    @Override
    public final void run() {
        Reference target = this.target;
        try {
            // Notifies the listener when the latch is not released in time
            if (!flush.await(length, TimeUnit.MILLISECONDS)) {
                TimeoutListener listener = (TimeoutListener) target.get();
                if (listener != null) {
                    listener.onTimeout();
                    fileLength = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutListener listener = (TimeoutListener) target.get();
            if (listener != null) {
                listener.onTimeout();
                fileLength = true;
            }
        }
    }
}
