package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The accident's details, shown over the crash-kit screens; openedFromMap when a tap on the
 * accident map opened it.
 */
public class AccidentDetailsDialog extends DialogFragment {
    public boolean openedFromMap;
}
