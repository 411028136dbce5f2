package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A crash-kit photo screen. errorDialog is the dialog its photo-load callback (DelegatingAdapter.onError) builds when
 * the photo could not be loaded.
 */
public class PhotoFragment extends BaseFragment {
    public AlertDialog errorDialog;
}
