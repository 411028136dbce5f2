package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Kind 9: the outcome of the server's "engineer_eligible" check (SettingsDialogListener mode 5). On the main thread it
 * closes the gate's progress dialog and tells the host the server's answer; nothing else opens the gate.
 */
public final class EngineerCheckCallback implements ResultCallback {
    public final int kind;
    public final EngineerAccess access;
    public final ResultHost host;

    public EngineerCheckCallback(int kind, EngineerAccess access, ResultHost host, boolean flag) {
        this.kind = kind;
        this.access = access;
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        finish(true);
    }

    @Override
    public void onFailure(Object error) {
        finish(false);
    }

    @Override
    public void onCancelled(Object value) {
        finish(false);
    }

    private void finish(boolean eligible) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = access.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            host.onEngineerCheck(eligible);
        });
    }
}
