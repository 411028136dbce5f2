/*
 * List adapter whose row count and row contents come from its items field rather than from the
 * list given to the constructor; each row shows an item's text, its key after a plus sign, and a
 * checkmark when the item is selected.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

public final class SelectableItemAdapter extends ArrayAdapter implements Filterable {

    public ArrayList filteredItems;
    public List items;

    public ArrayList originalItems;

    public SelectableItemAdapter(Context context, int i, int i2, List list) {
        super(context, i, i2, list);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // items is read directly, so it must be set before the adapter is asked for its count.
        return this.items.size();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new SuggestionFilter(this);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        TextView textView = (TextView) view2.findViewById(R.id.text1);
        TextView textView2 = (TextView) view2.findViewById(R.id.text2);
        ImageView imageView = (ImageView) view2.findViewById(R.id.iv_checkmark);
        textView.setText(((ParcelableItem) this.items.get(i)).text);
        // A key such as 44 shows as "+44".
        textView2.setText("+" + ((ParcelableItem) this.items.get(i)).key);
        if (((ParcelableItem) this.items.get(i)).selected) {
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so an unselected row keeps the
            // checkmark's space and rows stay aligned.
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(4);
        }
        return view2;
    }
}
