/*
 * Registers broadcast receivers and starts foreground services across API levels. From API 33 the
 * export flags pass through unchanged, while older levels map them onto the calls those releases
 * accept.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter, String broadcastPermission,
                                                Handler scheduler, int flags) {
        // From API 33 the platform takes the export flags as they are.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        }
        // Below 33, a not-exported receiver with no permission is guarded by the permission that
        // PermissionUtils.getReceiverPermission returns, and no flags are passed.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            return context.registerReceiver(receiver, filter,
                    PermissionUtils.getReceiverPermission(context), scheduler);
        } else {
            // Otherwise only the instant-apps bit survives, so a not-exported receiver with a
            // permission of its own registers with flags 0.
            return context.registerReceiver(receiver, filter, broadcastPermission,
                    scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
    }

    public static ComponentName startForegroundServiceCompat(Context context,
                                                             Intent intent) {
        return context.startForegroundService(intent);
    }
}
