/*
 * RecyclerView holder for one card row, with public fields for the card, title, subtitle and icon;
 * the constructor leaves them null, so the code that binds the holder must assign them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public CardViewHolder(View view) {
        super(view);
    }
}
