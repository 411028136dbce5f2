/*
 * Spinner adapter for country labels. The closed spinner reuses the base adapter's TextView, and
 * each drop-down row is inflated from a separate layout. Both take their text from an internal
 * copy of the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;

public final class CountrySpinnerAdapter extends ArrayAdapter {
    public final LayoutInflater inflater;
    /**
     * Filled from the constructor list. Entries must be CharSequence, because both views cast them
     * before setting text.
     */
    public final ArrayList items = new ArrayList();

    public CountrySpinnerAdapter(Context context, ArrayList list) {
        super(context, (int) R.layout.item_country_spinner_view, list);
        this.inflater = LayoutInflater.from(context);
        this.items.addAll(list);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is never reused.
        View itemView = this.inflater.inflate((int) R.layout.item_country, parent, false);
        ((TextView) itemView.findViewById(R.id.tv_country)).setText((CharSequence) this.items.get(position));
        // Only the third row, at position 2, shows its divider, which separates the first three
        // entries from the rest.
        if (position == 2) {
            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of the base adapter's layout to be a TextView. Its text is
        // then replaced with the entry from items.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText((CharSequence) this.items.get(position));
        return textView;
    }
}
