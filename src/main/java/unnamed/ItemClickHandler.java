package unnamed;

import android.view.View;
import android.widget.AdapterView;
import java.util.List;

/**
 * A list row's click chosen by kind. Kind 1: a country picked in the CountrySelectorDialog's
 * (filtered) list: the dialog's spinner selects the same entry and the dialog closes.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final CountrySelectorDialog dialog;
    public final int kind;
    public final List items;

    public ItemClickHandler(CountrySelectorDialog dialog, int kind, List items) {
        this.dialog = dialog;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        SearchableSpinner spinner = (SearchableSpinner) dialog.selectedItem;
        spinner.setSelection(spinner.items.indexOf(item));
        dialog.dismiss();
    }
}
