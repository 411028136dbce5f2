/*
 * Lists the given vehicles in a RecyclerView, each row titled with year, make and model, followed
 * by one extra Other row. Rows are inflated from item_car; the row at selectedIndex shows one icon
 * and every other row another, and each row's click goes to an OnClickDispatcher with its position
 * and this adapter. selectedIndex starts at -1, meaning nothing is selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.bestdriver.data.model.VehicleDetails;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

public final class VehicleListAdapter extends RecyclerView.Adapter {

    public final ArrayList vehicles;
    public final MultiCallback listener;
    public int selectedIndex;

    public VehicleListAdapter(List list, MultiCallback listener) {
        this.selectedIndex = -1;
        // The list is copied, so later changes to the caller's list don't show in this adapter.
        this.vehicles = new ArrayList(list);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car, parent, false);
        VehicleViewHolder holder = new VehicleViewHolder(view);
        holder.titleText = (TextView) view.findViewById(R.id.tv_car_title);
        holder.selectionIcon = (ImageView) view.findViewById(R.id.iv_selection);
        holder.rootLayout = (RelativeLayout) view.findViewById(R.id.root);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VehicleViewHolder holder = (VehicleViewHolder) viewHolder;
        // Positions past the last vehicle are the Other row: with three vehicles, positions 0 to 2
        // are vehicles and 3 is Other.
        if (position < vehicles.size()) {
            VehicleDetails details = ((VehicleData)vehicles.get(position)).getDetails();
            holder.titleText.setText(details.getYear() + " " + details.getMake() + " " + details.getModel());
        } else {
            holder.titleText.setText("Other");
        }

        if (position == this.selectedIndex) {
            holder.selectionIcon.setImageResource(2131230906);
        } else {
            holder.selectionIcon.setImageResource(2131230907);
        }

        // The click handler captures the position at bind time.
        holder.rootLayout.setOnClickListener(new OnClickDispatcher(position, 0, this));
    }

    // One extra row for the "Other" entry.
    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() + 1 : 1;
    }

    public VehicleData getSelectedVehicle() {
        // Returns null when nothing is selected and when the Other row is selected: with three
        // vehicles, selectedIndex 3 fails the upper bound of 2.
        return selectedIndex > -1 && selectedIndex <= vehicles.size()-1 ? (VehicleData) vehicles.get(selectedIndex) : null;
    }
}
