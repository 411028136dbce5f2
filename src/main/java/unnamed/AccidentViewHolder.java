package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the policy's accident list: the accident's date and time and the tappable row. The
 * constructor leaves the views null; the adapter assigns them before the holder is bound.
 */
public final class AccidentViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView timeView;
    public RelativeLayout root;

    public AccidentViewHolder(View itemView) {
        super(itemView);
    }
}
