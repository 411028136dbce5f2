/*
 * Dialog fragment whose show() adds itself through a fragment transaction with a back-stack entry.
 * It commits while allowing state loss and logs an IllegalStateException instead of throwing it.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentLauncher extends DialogFragment {
    @Override
    public final void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(this, tag);
            transaction.addToBackStack(null);
            // Commits even after the host has saved its state; the addition can then be missing
            // after a state restore.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }
}
