package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the crash kit's car list: the car's title, its selection mark and the tappable row.
 */
public final class VehicleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView selectionIcon;
    public RelativeLayout rootLayout;

    public VehicleViewHolder(View itemView) {
        super(itemView);
    }
}
