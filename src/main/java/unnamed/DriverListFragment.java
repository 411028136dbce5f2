package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

/**
 * The crash kit's "add a person" dialog, shown from the people step: the user picks a driver or
 * another person and the matching step is pushed for a new entry (for a driver, the document
 * scanner, whose next and skip open the driver's form; a driver's story pops these three steps). driverAdapter is told when
 * a choice closed the dialog.
 */
public class DriverListFragment extends DialogFragment {
    public DialogActions driverAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_list, container, false);
        view.findViewById(R.id.btn_add_driver).setOnClickListener(v -> choose(new ScannerFragment(), ScannerFragment.class.getSimpleName()));
        view.findViewById(R.id.btn_add_other).setOnClickListener(v -> choose(new AddOtherFragment(), AddOtherFragment.class.getSimpleName()));
        return view;
    }

    private void choose(BaseFragment step, String tag) {
        CrashKitActivity activity = (CrashKitActivity) requireActivity();
        dismiss();
        if (driverAdapter != null) {
            driverAdapter.onDismiss();
        }
        activity.pushFragment(step, tag);
    }
}
