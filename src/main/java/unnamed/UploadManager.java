/*
 * Runs UploadManagerCallable work on a supplied executor, gated on
 * UserUnlockChecker.isUserUnlocked2. The constructor builds a StoreProvider from the context and
 * key and keeps the pending set, token provider and executor. syncPending returns an immediate
 * empty-string result while that check fails, and otherwise returns the callable's result in mode
 * 0. trySendPending runs mode 1 only when items are pending and the check passes, and it discards
 * the resulting task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UploadManager implements SyncController, PendingInfoSource {
    public final Context context;
    public final Executor executor;
    public final Set pendingItems;
    public final LazyProvider store;
    public final LazyProvider tokenProvider;

    public UploadManager(Context context, String key, Set pendingItems, LazyProvider tokenProvider, Executor executor) {
        StoreProvider storeProvider = new StoreProvider(context, 1, key);
        this.store = storeProvider;
        this.pendingItems = pendingItems;
        this.executor = executor;
        this.tokenProvider = tokenProvider;
        this.context = context;
    }

    public final Task syncPending() {
        if (!UserUnlockChecker.isUserUnlocked2(this.context)) {
            return Tasks.forResult("");
        }
        UploadManagerCallable callable = new UploadManagerCallable(this, 0);
        return Tasks.call(this.executor, callable);
    }

    public final void trySendPending() {
        // An empty pending set skips the work before the unlock check runs.
        if (this.pendingItems.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!UserUnlockChecker.isUserUnlocked2(this.context)) {
            Tasks.forResult(null);
            return;
        }
        UploadManagerCallable callable = new UploadManagerCallable(this, 1);
        Tasks.call(this.executor, callable);
    }
}
