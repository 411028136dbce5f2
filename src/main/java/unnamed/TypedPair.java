package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Immutable pairing of a target class with an RPC call.
 */
public final class TypedPair {
    public final LocationManagerServiceProxy first;
    public final TaskCompletionSource second;

    public TypedPair(LocationManagerServiceProxy clazz, TaskCompletionSource method) {
        this.second = method;
        this.first = clazz;
    }
}
