/*
 * Watches package broadcasts and reacts once the Google Play services package changes. It clears
 * the callback's pending result, posts message 3 to the manager's handler, dismisses the owner's
 * dialog if it is showing, and unregisters itself. The context field must be set to the
 * registering context, or the unregister step is skipped. The synchronized block then nulls that
 * field, so a second matching broadcast finds nothing to unregister.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsPackageReceiver extends BroadcastReceiver {
    public Context context;

    public final CameraProvider owner;

    public GmsPackageReceiver(CameraProvider dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        // For package broadcast URIs the scheme-specific part is the package name; a missing URI
        // counts as no match.
        Uri data = intent.getData();
        // Reacts only to changes of the Google Play services package
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            CameraProvider owner = this.owner;
            ResolutionCallback callback = (ResolutionCallback) ((CallbackHolder) owner.callbackHolder).callback;
            callback.pendingResult.set(null);
            Handler handler = callback.manager.handler;
            handler.sendMessage(handler.obtainMessage(3));

            Dialog dialog = (Dialog) owner.primary;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            synchronized (this) {
                Context registered = this.context;
                if (registered != null) {
                    registered.unregisterReceiver(this);
                }

                this.context = null;
            }
        }
    }
}
