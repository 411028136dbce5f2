package unnamed;

import android.app.Dialog;

/**
 * The engineer-mode gate of the settings dialogs. SettingsDialogListener mode 5 sends the typed password to the
 * server's "engineer_eligible" check and shows this gate's progress dialog while it runs (built on the first click,
 * reused afterwards). Nothing here opens the gate: only the server's reply, handled by the result callback, does.
 */
public class EngineerAccess {
    public Dialog progressDialog;
}
