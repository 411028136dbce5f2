package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import com.targatelematics.targadrive.R;

/**
 * The views of map_legend_driving_modes, the driving mode part of the trip map legend: the list
 * of driving modes.
 */
public final class FavSelectionAdapter {
    public final View root;
    public final ListView drivingModeListview;

    public FavSelectionAdapter(View root, ListView drivingModeListview) {
        this.root = root;
        this.drivingModeListview = drivingModeListview;
    }

    public static FavSelectionAdapter bind(View view) {
        int id = R.id.driving_mode_listview;
        ListView listView = ViewBindings.findChildViewById(view, id);
        if (listView != null) {
            return new FavSelectionAdapter(view, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
