package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.MessagingBridge;

/**
 * Kind 2: firebase-messaging's proxy-notification setup (AppUtil.initNotificationDelegation): makes Play services the
 * app's notification delegate, or stops it being one, on the calling thread, and completes the given source when
 * done.
 */
public final class NotificationDelegateTask implements Runnable {
    public final int kind;
    public final Context context;
    public final TaskCompletionSource completion;
    public final boolean enabled;

    public NotificationDelegateTask(int kind, Context context, TaskCompletionSource completion, boolean enabled) {
        this.kind = kind;
        this.context = context;
        this.completion = completion;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        MessagingBridge.setEnableProxyNotification(Runnable::run, context, enabled)
                .addOnCompleteListener(Runnable::run, task -> completion.trySetResult(null));
    }
}
