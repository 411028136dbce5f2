/*
 * Handles clicks for a car-selection fragment, with the action picked by the index given at
 * construction. Index 0 stores the adapter's selected vehicle on the crash kit activity's
 * accident. It then either goes back if the fragment is completed or pushes a record story screen
 * for the accident's details. Any other index just goes back.
 */
package unnamed;

import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final YourCarFragment owner;

    public ClickDispatcher(YourCarFragment yourCarFragment, int i) {
        this.index = i;
        this.owner = yourCarFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The fragment is read from selectionState.host, not taken from owner directly.
                YourCarFragment fragment = (YourCarFragment) ((ReportWrapper) this.owner.selectionState.host);
                VehicleListAdapter accountListAdapter = fragment.adapter;
                // Without an adapter the accident keeps whatever vehicle it already had.
                if (accountListAdapter != null) {
                    ((CrashKitActivity) fragment.getActivity()).accident.vehicleData = accountListAdapter.getSelectedVehicle();
                }
                // completed decides the exit: leave the screen, or continue to a new
                // RecordStoryFragment with isBusy false.
                if (fragment.completed) {
                    fragment.getActivity().onBackPressed();
                } else {
                    CrashKitActivity activity = (CrashKitActivity) fragment.getActivity();
                    AccidentItem participant = ((CrashKitActivity) fragment.getActivity()).accident.details;
                    RecordStoryFragment story = new RecordStoryFragment();
                    story.accidentItem = participant;
                    story.isBusy = false;
                    activity.pushFragment(story, RecordStoryFragment.class.getSimpleName());
                }
                return;
            default:
                this.owner.getActivity().onBackPressed();
                return;
        }
    }
}
