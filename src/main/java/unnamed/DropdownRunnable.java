/*
 * Work posted for a country picker's dropdown, where kind selects between hiding the list
 * selection (0) and showing the popup again (any other kind).
 */
package unnamed;

import android.view.View;

public final class DropdownRunnable implements Runnable {
    public final int kind;
    public final CountryPickerFragment owner;

    public DropdownRunnable(CountryPickerFragment mSpinner, int kind) {
        this.kind = kind;
        this.owner = mSpinner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DropdownListView list = this.owner.dropdownList;
                // With no list, nothing happens.
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                }

                return;
            }
            default:{
                CountryPickerFragment mSpinner = this.owner;
                View mDropdownList = mSpinner.dropdownList;
                // Shows again only when the list is attached, holds more items than it has child
                // views, and its child count is within maxVisibleItems; with 30 items, 8 children
                // and a maximum of 10, it shows again.
                if (mDropdownList != null && mDropdownList.isAttachedToWindow() && mSpinner.dropdownList.getCount() > mSpinner.dropdownList.getChildCount() && mSpinner.dropdownList.getChildCount() <= mSpinner.maxVisibleItems) {
                    mSpinner.popupWindow.setInputMethodMode(2);
                    mSpinner.show();
                }

            }
        }
    }
}
