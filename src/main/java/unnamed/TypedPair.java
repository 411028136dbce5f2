/*
 * Holds a LocationServiceProxy together with a TaskCompletionSource so both travel as one value.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TypedPair {
    public final LocationServiceProxy first;
    public final TaskCompletionSource second;

    public TypedPair(LocationServiceProxy clazz, TaskCompletionSource method) {
        this.second = method;
        this.first = clazz;
    }
}
