/*
 * Shows a full-screen, searchable list of countries in a dialog fragment and keeps the chosen
 * entry when the fragment is recreated. onCreateDialog builds everything: it inflates the layout,
 * routes the search view's query and close events to this fragment, fills the list from the shared
 * country data, and installs the dialog's toolbar as the activity's action bar. The selected item
 * is saved under the "item" key and read back from that key on rebuild. The dialog dismisses
 * itself whenever the fragment pauses and resizes its window to match the parent on every resume.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.targatelematics.targadrive.R;

import java.util.LinkedList;

public final class CountrySelectorDialog extends DialogFragment implements SearchListener, SearchCallback {
    /**
     * Restored from the saved bundle in onCreateDialog; stays null when nothing was saved.
     */
    public SerializableData selectedItem;
    /**
     * Built over the same list instance that the item click handler receives.
     */
    public SelectableItemAdapter adapter;
    public ListView listView;
    public SearchView searchView;

    public CountrySelectorDialog() {
    }

    @Override // android.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's dialog theme.
        setStyle(0, R.style.DialogTheme);
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater from = LayoutInflater.from(getActivity());
        // The bundle is null on first creation; after recreation it carries the item written by
        // onSaveInstanceState.
        if (bundle != null) {
            this.selectedItem = (SerializableData) bundle.getSerializable("item");
        }
        View inflate = from.inflate(R.layout.searchable_list_dialog, (ViewGroup) null);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService("search");
        SearchView searchView = (SearchView) inflate.findViewById(R.id.search);
        this.searchView = searchView;
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
        // Focus is cleared here and the keyboard is hidden just after, so the dialog opens showing
        // the list rather than the keyboard.
        this.searchView.clearFocus();
        SearchView searchView2 = this.searchView;
        BarLayoutParams layoutParams = new BarLayoutParams(-1);
        layoutParams.viewType = 0;
        // Gravity 5 is Gravity.RIGHT, which places the search view at the right end of the bar.
        layoutParams.gravity = 5;
        searchView2.setLayoutParams(layoutParams);
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
        CountryData countryData = CountryData.INSTANCE;
        // The shared country data's queue becomes the list shown; checkNotNullExpressionValue
        // throws if the value is null.
        Object value = CountryData.countries.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        LinkedList linkedList = ((TaskQueueHolder) value).queue;
        this.listView = (ListView) inflate.findViewById(R.id.listItems);
        SelectableItemAdapter selectableItemAdapter = new SelectableItemAdapter(getActivity(), R.layout.country_list_item, R.id.text1, linkedList);
        this.adapter = selectableItemAdapter;
        selectableItemAdapter.items = linkedList;
        this.listView.setAdapter(this.adapter);
        this.listView.setTextFilterEnabled(true);
        this.listView.setOnItemClickListener(new ItemClickHandler(this, 1, linkedList));
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.addContentView(inflate, new ViewGroup.LayoutParams(-1, -1));
        // Soft input mode 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the keyboard closed when the
        // window appears; onCreateView applies it again to the dialog in use.
        dialog.getWindow().setSoftInputMode(2);
        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.app_bar);
        toolbar.setTitle(getResources().getString(R.string.common_country_selector_title));
        toolbar.collapseActionView();
        // Installs the toolbar as the activity's support action bar.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).supportInvalidateOptionsMenu();
        toolbar.setNavigationOnClickListener(new SharedClickListener(9, this));
        return dialog;
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().getWindow().setSoftInputMode(2);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onPause() {
        super.onPause();
        // Because the dialog dismisses on every pause, it does not stay open when the fragment is
        // paused.
        dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // -1 is MATCH_PARENT for both dimensions, which makes the dialog window fill the screen.
        attributes.width = -1;
        attributes.height = -1;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        // Written under the same "item" key that onCreateDialog reads back.
        bundle.putSerializable("item", this.selectedItem);
        super.onSaveInstanceState(bundle);
    }

    public CountrySelectorDialog(int i) {
    }
}
