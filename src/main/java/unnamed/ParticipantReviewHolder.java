package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilia.views.DrivewayCardView;

/**
 * A participant of the accident report under review: the card titled with the participant's name
 * and the front and back photos of the driving licence, each with the placeholder and overlay shown
 * until the photo is set.
 */
public final class ParticipantReviewHolder extends RecyclerView.ViewHolder {
    public final DrivewayCardView card;
    public final ImageView frontImage;
    public final View frontPlaceholder;
    public final View frontOverlay;
    public final ImageView backImage;
    public final View backPlaceholder;
    public final View backOverlay;

    public ParticipantReviewHolder(View itemView) {
        super(itemView);
        this.card = itemView.findViewById(com.targatelematics.targadrive.R.id.participant_card);
        this.frontImage = itemView.findViewById(com.targatelematics.targadrive.R.id.front_license_image);
        this.frontPlaceholder = itemView.findViewById(com.targatelematics.targadrive.R.id.front_license_placeholder);
        this.frontOverlay = itemView.findViewById(com.targatelematics.targadrive.R.id.front_license_overlay);
        this.backImage = itemView.findViewById(com.targatelematics.targadrive.R.id.back_license_image);
        this.backPlaceholder = itemView.findViewById(com.targatelematics.targadrive.R.id.back_license_placeholder);
        this.backOverlay = itemView.findViewById(com.targatelematics.targadrive.R.id.back_license_overlay);
    }
}
