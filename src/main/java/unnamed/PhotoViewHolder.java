package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A photo of the accident report's photo strip. The adapter assigns the image view after
 * construction.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
