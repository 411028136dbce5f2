package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.targatelematics.targadrive.R;

/**
 * The views of map_legend_item, one row of the trip map legend: the row itself, its marker icon
 * and its label.
 */
public final class ViewTreeHandlers {
    public final View row;
    public final ImageView icon;
    public final TextView label;

    public ViewTreeHandlers(View row, ImageView icon, TextView label) {
        this.row = row;
        this.icon = icon;
        this.label = label;
    }

    public static ViewTreeHandlers bind(View view) {
        int id = R.id.legend_item_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.legend_item_label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new ViewTreeHandlers(view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
