package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list of a vehicle's BLE tags: submitItems replaces the rows shown with the given tags. */
public abstract class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> items = new ArrayList<>();

    public void submitItems(List<?> devices) {
        items.clear();
        items.addAll(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
