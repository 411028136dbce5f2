/*
 * Returns the context's main-thread Executor through Context.getMainExecutor, available from API
 * 28.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class ExecutorHelper {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
