/*
 * A form for entering one person's first name, last name and phone number inside the crash kit
 * flow. onViewCreated binds the three inputs and gives each its own MultiTextWatcher. It routes
 * the back, next and delete taps through CrashKitClickListener with codes 0, 1 and 2. If contact
 * was assigned beforehand, its non-null fields prefill the inputs and the delete control is made
 * visible. listenerHolder points back at this fragment only between onViewCreated and
 * onDestroyView, and onResume swaps the hosting activity's action bar layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

public class AddOtherFragment extends BaseFragment implements ReportWrapper {
    /**
     * Must be assigned before the view is created for the prefill to happen; changing it
     * afterwards does not refresh the inputs.
     */
    public AccidentItem contact;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText phoneInput;
    public TextView deleteButton;

    public final CrashFlowPresenter listenerHolder = new CrashFlowPresenter(1);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_other;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Set before any listener is attached, so the holder already has a host when the first
        // callback could arrive.
        this.listenerHolder.host = this;

        this.firstNameInput = rootView.findViewById(R.id.et_first_name);
        this.lastNameInput = rootView.findViewById(R.id.et_last_name);
        this.phoneInput = rootView.findViewById(R.id.et_phone);
        this.deleteButton = rootView.findViewById(R.id.deleteText);

        // Each input gets a separate watcher built with the same code 2 and its own field, so the
        // watcher can tell which input changed.
        MultiTextWatcher watcher = new MultiTextWatcher(2, this.firstNameInput);
        this.firstNameInput.addTextChangedListener(watcher);

        watcher = new MultiTextWatcher(2, this.lastNameInput);
        this.lastNameInput.addTextChangedListener(watcher);

        watcher = new MultiTextWatcher(2, this.phoneInput);
        this.phoneInput.addTextChangedListener(watcher);

        rootView.findViewById(R.id.arrowBack).setOnClickListener(new CrashKitClickListener(this,
                0));
        rootView.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new CrashKitClickListener(this, 1));
        rootView.findViewById(R.id.deleteText).setOnClickListener(new CrashKitClickListener(this, 2));

        // A null contact means a new entry: nothing is prefilled and the delete control keeps the
        // visibility given by the layout.
        AccidentItem accidentContact = this.contact;
        if (accidentContact != null) {
            String firstName = accidentContact.firstName;
            if (firstName != null) {
                this.firstNameInput.setText(firstName);
            }
            if (this.contact.lastName != null) {
                this.lastNameInput.setText(this.contact.lastName);
            }
            if (this.contact.phone != null) {
                this.phoneInput.setText(this.contact.phone);
            }
            this.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the holder does not keep a fragment whose views are gone; callbacks
        // after this point see a null host.
        this.listenerHolder.host = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((CrashKitActivity) getActivity()).setActionBarLayout(R.layout.action_bar_add_other);
    }
}
