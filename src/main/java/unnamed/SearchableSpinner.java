/*
 * A spinner that shows a CountrySelectorDialog on each touch release and consumes every touch.
 * Before the dialog opens, the real adapter's items are copied into a list that the dialog's
 * arguments also hold. When a hint attribute is set and the spinner is not searchable, the visible
 * adapter is a one-item hint list, the real adapter is kept in the adapter field, and the
 * selection getters report nothing selected. The dialog is created once in the constructor, with
 * this spinner as its selectedItem.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;

public abstract class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener, SerializableData {
    /**
     * Set just before the constructor installs the hint adapter, so that the setAdapter call skips
     * the hint logic; that call clears the flag again.
     */
    public boolean adapterFromHint;
    public String hint;
    public boolean searchable;
    public final Context context;
    /**
     * Refilled from the real adapter on each touch release. This list object is the one put under
     * "items" in the dialog's arguments.
     */
    public final ArrayList items;
    public ArrayAdapter adapter;
    public final CountrySelectorDialog dialog;

    public SearchableSpinner(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrSet, ResourceIds.searchableSpinnerAttrs);
        int count = array.getIndexCount();

        int index;
        for (int i = 0; i < count; i += 1) {
            index = array.getIndex(i);
            // Only styleable index 0 is read, as the hint; all other indices are ignored.
            if (index == 0) {
                this.hint = array.getString(index);
            }
        }

        array.recycle();
        this.items = new ArrayList();

        Bundle arguments;
        CountrySelectorDialog selectorDialog = new CountrySelectorDialog(0);
        arguments = new Bundle();
        arguments.putSerializable("items", items);
        selectorDialog.setArguments(arguments);
        dialog = selectorDialog;
        dialog.selectedItem = this;
        setOnTouchListener(this);
        // Holds any adapter set so far, which may be null, before the hint adapter replaces the
        // visible one.
        adapter = (ArrayAdapter) getAdapter();
        if (!PermissionUtils.isBlank(hint)) {
            String[] hintItems = new String[]{hint};

            ArrayAdapter hintAdapter;
            hintAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, hintItems);
            adapterFromHint = true;
            setAdapter(hintAdapter);
        }

    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. Returns null for a
     * null context or for one that is neither an Activity nor a wrapper.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            Activity activity;
            if (context instanceof ContextWrapper) {
                activity = getActivity(((ContextWrapper) context).getBaseContext());
            } else {
                activity = null;
            }

            return activity;
        }
    }

    @Override
    public Object getSelectedItem() {
        // With a hint and no search, the visible adapter holds only the hint, so no selection
        // (null) is reported; the position getter returns -1 the same way.
        return !PermissionUtils.isBlank(hint) && !searchable ? null : super.getSelectedItem();
    }

    @Override
    public int getSelectedItemPosition() {
        return !PermissionUtils.isBlank(hint) && !searchable ? -1 : super.getSelectedItemPosition();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the dialog is added, touches are consumed without showing it a second time.
        if (dialog.isAdded()) {
            return true;
        } else {
            boolean handled;
            // Action 1 is ACTION_UP. Only a release with a real adapter opens the dialog; every
            // other touch is still consumed.
            if (event.getAction() == 1 && adapter != null) {
                items.clear();
                int itemCount = adapter.getCount();

                for (int i = 0; i < itemCount; ++i) {
                    Object item = adapter.getItem(i);
                    items.add(item);
                }

                // If the context leads to no Activity, getActivity returns null and the show call
                // throws NullPointerException.
                Activity activity = getActivity(context);
                dialog.show(activity.getFragmentManager(), "TAG");
                handled = true;
            } else {
                handled = true;
            }

            return handled;
        }
    }

    public void setPositiveButton(String text) {
        dialog.getClass();
    }

    @Override
    public void setAdapter(SpinnerAdapter spinnerAdapter) {
        if (!adapterFromHint) {
            adapter = (ArrayAdapter) spinnerAdapter;
            if (!PermissionUtils.isBlank(hint) && !searchable) {
                String[] temp = new String[]{hint};
                Context context = this.context;
                super.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, temp));
            } else {
                super.setAdapter(spinnerAdapter);
            }
        } else {
            adapterFromHint = false;
            super.setAdapter(spinnerAdapter);
        }
    }

    public void setTitle(String title) {
        dialog.getClass();
    }

    public void setOnSearchTextChangedListener(SearchListener listener) {
        dialog.getClass();
    }

}
