package androidx.databinding;

import java.lang.ref.Reference;

/**
 * Hands the project's copy of ViewDataBinding's rebind runnable (TaskRunnable3 kind 2) the
 * package-private WeakListener of databinding-runtime.
 */
public final class DataBindingBridge {
    public static boolean isWeakListener(Reference reference) {
        return reference instanceof WeakListener;
    }

    public static void unregister(Reference reference) {
        ((WeakListener) reference).unregister();
    }
}
