package unnamed;

import android.os.StrictMode;

/**
 * What a worker thread is set to before it runs its task (DispatchTask5 kind 22): its
 * android.os.Process priority and, when not null, its StrictMode thread policy.
 */
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
