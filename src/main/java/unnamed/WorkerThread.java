/*
 * Thread subclass with four behaviours; mode is final, so a thread's behaviour is fixed when it is
 * constructed. The mode 0 loop services okio's AsyncTimeout queue: under the queue lock it waits
 * for the next expired timeout, fires it outside the lock, and ends the thread once the queue
 * reports it has been idle with nothing left.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import okio.AsyncTimeout;
import okio.OkioBridge;

/**
 * The constructor picks the mode. Mode 0 runs the timeout loop, mode 1 runs the given Runnable,
 * mode 2 idles at low priority, and mode 3 runs the given Runnable at a chosen priority.
 */
public final class WorkerThread extends Thread {

    public final int mode;
    public int priority;

    public WorkerThread(String str) {
        super(str);
        this.mode = 0;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The outer loop restarts the wait after an interruption, so interrupting this
                // thread does not stop it.
                while (true) {
                    try {
                        while (true) {
                            // This shared lock guards the AsyncTimeout queue, so every read of the
                            // queue and its head happens while holding it.
                            ReentrantLock reentrantLock = AsyncTimeout.Companion.getLock();
                            reentrantLock.lock();
                            AsyncTimeout timeout;
                            try {
                                timeout = AsyncTimeout.Companion.awaitTimeout$okio();
                                // Getting the head sentinel back means the queue stayed empty;
                                // clearing head lets a later timeout start a new watchdog thread,
                                // and returning ends this one.
                                if (timeout == LibraryFields.get(AsyncTimeout.class, "head")) {
                                    LibraryFields.set(AsyncTimeout.class, "head", null);
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            // A null result means no timeout was due yet, so the loop waits again.
                            if (timeout != null) {
                                // timedOut runs after unlocking, so timeout callbacks never hold
                                // the queue lock.
                                OkioBridge.timedOut(timeout);
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            case 2:
                // Priority 19 is Android's lowest thread priority.
                android.os.Process.setThreadPriority(19);
                // Waits forever on its own monitor; only an interrupt ends the wait and then the
                // thread.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            case 3:
                // Mode 3 runs the given Runnable at the priority it was made with.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
                return;
            // Mode 1 runs the Runnable at the priority the thread inherited.
            default:
                super.run();
                return;
        }
    }

    public WorkerThread(Runnable runnable, String str) {
        super(runnable, str);
        this.mode = 1;
    }

    public WorkerThread(Runnable runnable, String str, int priority) {
        super(runnable, str);
        this.mode = 3;
        this.priority = priority;
    }

    public WorkerThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 2;
    }
}
