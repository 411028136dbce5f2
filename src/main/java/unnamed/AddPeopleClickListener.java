package unnamed;

import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;

/**
 * The buttons of the people step (AddPeopleFragment): 0 goes back, 1 goes on to the photos of the
 * report, 2 asks who to add (another driver or another person).
 */
public final class AddPeopleClickListener implements View.OnClickListener {
    public final AddPeopleFragment fragment;
    public final int action;

    public AddPeopleClickListener(AddPeopleFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            case 1:
                ((CrashKitActivity) fragment.requireActivity()).pushFragment(new ReportFragment(), ReportFragment.class.getSimpleName());
                return;
            default:
                fragment.actionListener.showDialogFragment();
                return;
        }
    }
}
