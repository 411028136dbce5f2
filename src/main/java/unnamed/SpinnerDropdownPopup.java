/*
 * Runs a spinner's dropdown as a modal, focusable list popup anchored to the spinner. The spinner
 * supplies prompt text, a horizontal offset and an adapter. Each setSize call first sizes and
 * positions the popup from the spinner's width, padding, layout direction and background padding,
 * then shows it and selects the spinner's current item. When the popup was not already showing, a
 * global layout listener is added to the spinner's view tree and also handed to the dismiss
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.targatelematics.targadrive.R;

public final class SpinnerDropdownPopup extends CountryPickerFragment implements ListPopup {
    public final AppCompatSpinner spinner;
    public CharSequence promptText;
    public ListAdapter adapter;
    public final Rect tempRect;
    /**
     * Added to the popup's start position in updateDropdownWidth, with the sign flipped for
     * right-to-left layouts.
     */
    public int horizontalOffset;

    public SpinnerDropdownPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.spinnerStyle, 0);
        this.tempRect = new Rect();
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        this.itemClickListener = new PopupItemClickListener(0, this);
    }

    @Override
    public final void setPromptText(CharSequence promptText) {
        this.promptText = promptText;
    }

    @Override
    public final void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    @Override
    public final void setSize(int textDirection, int textAlignment) {
        // Captured before show so the listeners below are attached only when this call opens the
        // popup, not on later calls while it is open.
        boolean wasShowing = this.popup.isShowing();
        this.updateDropdownWidth();
        this.popup.setInputMethodMode(2);
        this.show();
        DropdownListView list = this.dropDownList;
        // Single choice mode (1) lets setItemChecked below mark the spinner's current item.
        list.setChoiceMode(1);
        list.setTextDirection(textDirection);
        list.setTextAlignment(textAlignment);
        int selectedPosition = this.spinner.getSelectedItemPosition();
        DropdownListView shownList = this.dropDownList;
        // Selection is applied only when the popup is showing and its list exists after show.
        if (this.popup.isShowing() && shownList != null) {
            shownList.setListSelectionHidden(false);
            shownList.setSelection(selectedPosition);
            if (shownList.getChoiceMode() != 0) {
                shownList.setItemChecked(selectedPosition, true);
            }
        }

        if (!wasShowing) {
            // Follow the spinner's layout changes until the popup is dismissed
            ViewTreeObserver observer = this.spinner.getViewTreeObserver();
            if (observer != null) {
                GlobalLayoutListener layoutListener = new GlobalLayoutListener(1, this);
                observer.addOnGlobalLayoutListener(layoutListener);
                PopupDismissListener dismissListener = new PopupDismissListener(this, layoutListener);
                this.popup.setOnDismissListener(dismissListener);
            }
        }

    }

    @Override
    public final CharSequence getPromptText() {
        return this.promptText;
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Kept so updateDropdownWidth can measure the items when the width mode is wrap content.
        this.adapter = adapter;
    }

    public final void updateDropdownWidth() {
        int backgroundOffset;
        // The background's padding goes into the spinner's V rect; right-to-left shifts the popup
        // by the right padding, otherwise it moves left by the left padding. Without a background
        // V is zeroed, so the screen cap below subtracts nothing.
        if (this.popup.getBackground() != null) {
            this.popup.getBackground().getPadding(this.spinner.V);
            boolean layoutLookup = ReflectionCompat.lookupDone;
            backgroundOffset = this.spinner.getLayoutDirection() == 1 ? this.spinner.V.right : -this.spinner.V.left;
        } else {
            Rect padding = this.spinner.V;
            backgroundOffset = 0;
            padding.right = 0;
            this.spinner.V.left = 0;
        }

        int start = this.spinner.getPaddingLeft();
        int paddingRight = this.spinner.getPaddingRight();
        int width = this.spinner.getWidth();
        // -2: wrap the content (bounded by the screen), -1: match the spinner, else a fixed width
        if (this.spinner.U == -2) {
            // Example: content of 500 px on a 400 px screen with 8 px padding each side is capped
            // at 384; a 300 px spinner with 10 px padding each side still gets at least 280.
            int contentWidth = this.spinner.a((SpinnerAdapter)this.adapter, this.popup.getBackground());
            int maxWidth = this.spinner.getContext().getResources().getDisplayMetrics().widthPixels - this.spinner.V.left - this.spinner.V.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }

            this.setWidth(Math.max(contentWidth, width - start - paddingRight));
        } else if (this.spinner.U == -1) {
            this.setWidth(width - start - paddingRight);
        } else {
            this.setWidth(this.spinner.U);
        }

        boolean lookupDone = ReflectionCompat.lookupDone;
        // Left-to-right example: left padding 10, offset 0 and background left padding 8 give
        // start 2. Right-to-left with width 300, right padding 10, popupWidth 280, offset 0 and
        // background right padding 8 gives 300 - 10 - 280 + 8 = 18.
        if (this.spinner.getLayoutDirection() == 1) {
            start = width - paddingRight - this.popupWidth - this.horizontalOffset + backgroundOffset;
        } else {
            start += this.horizontalOffset + backgroundOffset;
        }

        this.horizontalPosition = start;
    }
}
