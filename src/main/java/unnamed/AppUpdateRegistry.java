/*
 * Keeps a set of listeners and at most one broadcast receiver for install-status intents. The
 * receiver is registered on the stored context only while the set has listeners, and is
 * unregistered once the set is empty. Listener changes affect registration only when
 * updateReceiverRegistration is called. The receiver field is the only record of whether a
 * registration is live.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public final class AppUpdateRegistry {
    public final HashSet listeners;
    public DispatchingReceiver receiver;
    public final PlayCoreAdapter logger;
    public final IntentFilter intentFilter;
    public final Context context;

    public AppUpdateRegistry(Context context) {
        PlayCoreAdapter logger = new PlayCoreAdapter("AppUpdateListenerRegistry");
        IntentFilter filter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.listeners = new HashSet<>();
        this.receiver = null;
        this.logger = logger;
        this.intentFilter = filter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null, so the stored
        // context is non-null whenever the argument is.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateReceiverRegistration() {
        HashSet hashSet = this.listeners;
        boolean isEmpty = hashSet.isEmpty();
        Context context = this.context;
        // Registers only if no receiver exists yet, so repeated calls with listeners present never
        // register a second one.
        if (!isEmpty && this.receiver == null) {
            DispatchingReceiver eventReceiver = new DispatchingReceiver(27, this);
            this.receiver = eventReceiver;
            // API level 33 and above register through ReceiverAndDateFormats; older levels call
            // registerReceiver on the context directly.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverAndDateFormats.registerReceiver(context, eventReceiver, this.intentFilter);
            } else {
                context.registerReceiver(eventReceiver, this.intentFilter);
            }
        }
        // Clearing the field after unregistering lets a later call with listeners register a fresh
        // receiver.
        if (hashSet.isEmpty()) {
            DispatchingReceiver eventReceiver2 = this.receiver;
            if (eventReceiver2 != null) {
                context.unregisterReceiver(eventReceiver2);
                this.receiver = null;
            }
        }
    }
}
