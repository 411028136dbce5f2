/*
 * Routes a view click to one of three behaviours chosen by kind, each casting target to the type
 * it needs and using index as the clicked position. Kind 0 moves a vehicle list's single selection
 * and enables the car screen's next button. Kind 1 forwards the click to an item click handler.
 * Any other kind opens an editor screen for a person involved in an accident, or the add-people
 * dialog when the position lies past the list.
 */
package unnamed;

import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;

import java.util.ArrayList;

public final class OnClickDispatcher implements View.OnClickListener {

    // Selects which of the click behaviours below applies.
    public final int kind;
    public final Object target;
    /**
     * Position of the clicked row, fixed when the listener is created.
     */
    public final int index;

    public OnClickDispatcher(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VehicleListAdapter adapter = (VehicleListAdapter) target;
                int oldSelectedIndex = adapter.selectedIndex;
                int newSelectedIndex = index;
                // Only a changed selection triggers a redraw, and both rows are refreshed so the
                // old highlight clears; moving from 2 to 5 rebinds rows 2 and 5.
                if (oldSelectedIndex != newSelectedIndex) {
                    adapter.selectedIndex = newSelectedIndex;
                    adapter.notifyItemRangeChanged(oldSelectedIndex, 1);
                    adapter.notifyItemRangeChanged(adapter.selectedIndex, 1);
                }
                // Any click, including one on the already selected row, enables the next button
                // when a listener is attached.
                MultiCallback multiCallback = adapter.listener;
                if (multiCallback != null) {
                    YourCarFragment carFragment = (YourCarFragment) multiCallback.target;
                    carFragment.nextButton.setEnabled(true);
                    return;
                }
                return;
            case 1:
                ((ClickHandler3) target).onItemClick(view, index);
                return;
            default:
                OdometerAdapter adapter2 = (OdometerAdapter) target;
                // Without the dialog holder the click is ignored.
                if (((DialogHolder) adapter2.items) != null) {
                    int count = 0;
                    ArrayList arrayList = (ArrayList) adapter2.data;
                    // A null data list counts as empty, so every position then falls through to
                    // the dialog branch below.
                    if (arrayList != null) {
                        count = arrayList.size();
                    }
                    DialogHolder items = (DialogHolder) adapter2.items;
                    int index = this.index;
                    // Positions inside the list open an editor for that item; with 3 items,
                    // positions 0 to 2 land here and position 3 goes to the dialog.
                    if (index < count) {
                        AccidentItem item = (AccidentItem) ((ArrayList) adapter2.data).get(index);
                        Involvement involvement = item.involvement;
                        Involvement involvement2 = Involvement.OTHER;
                        AddPeopleFragment peopleFragment = (AddPeopleFragment) items.target;
                        // The screen pushed depends on the item's involvement; an involvement
                        // matching none of the three checks opens nothing.
                        if (involvement == involvement2) {
                            CrashKitActivity activity = (CrashKitActivity) peopleFragment.getActivity();
                            AddOtherFragment otherFragment = new AddOtherFragment();
                            otherFragment.contact = item;
                            activity.pushFragment(otherFragment, AddOtherFragment.class.getSimpleName());
                        } else if (involvement == Involvement.DRIVER) {
                            CrashKitActivity activity2 = (CrashKitActivity) peopleFragment.getActivity();
                            AddDriverFragment driverFragment = new AddDriverFragment();
                            driverFragment.driver = item;
                            // The driver screen is opened in edit mode on the existing list item.
                            driverFragment.isEditMode = true;
                            activity2.pushFragment(driverFragment, AddDriverFragment.class.getSimpleName());
                        } else if (involvement == Involvement.YOU) {
                            CrashKitActivity activity3 = (CrashKitActivity) peopleFragment.getActivity();
                            RecordStoryFragment storyFragment = new RecordStoryFragment();
                            storyFragment.accidentItem = item;
                            storyFragment.isBusy = true;
                            activity3.pushFragment(storyFragment, RecordStoryFragment.class.getSimpleName());
                        }
                    } else {
                        // A position past the list items triggers the list's own action.
                        AddPeopleFragment peopleFragment2 = (AddPeopleFragment) items.target;
                        peopleFragment2.actionListener.showDialogFragment();
                    }
                }
                return;
        }
    }
}
