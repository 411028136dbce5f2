package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.targatelematics.targadrive.R;

/**
 * The trip map screen (map_overlay) as the route drawing reads it (TripMapHandler): the trip's title, its business
 * text and switch, the legend (shown or hidden as a whole) and the trip header in and over it: the date and score
 * texts, the legend arrow and content, the vehicle and speed-limit icons, the note, and the trip mode's wrapper with
 * its info line.
 */
public abstract class TripMapBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView businessTripText;
    public final CompoundButton tripSwitch;
    public final View legendWrapper;
    public final Header headerLayout;

    public static final class Header {
        public final TextView dateText;
        public final TextView scoreText;
        public final ImageView legendIcon;
        public final LinearLayout defaultWrapper;
        public final AppCompatImageView vehicleIcon;
        public final ImageView speedLimitIcon;
        public final TextView noteText;
        public final LinearLayout tripModeWrapper;
        public final InfoRow infoRow;

        Header(View root) {
            dateText = root.findViewById(R.id.trip_date_bar_view);
            scoreText = root.findViewById(R.id.tv_trip_score);
            legendIcon = root.findViewById(R.id.legend_arrow);
            defaultWrapper = root.findViewById(R.id.legend_content_wrapper_layout);
            vehicleIcon = root.findViewById(R.id.trip_map_vehicle_icon);
            speedLimitIcon = root.findViewById(R.id.trip_map_speed_limit_icon);
            noteText = root.findViewById(R.id.trip_map_note_text);
            tripModeWrapper = root.findViewById(R.id.trip_mode_wrapper);
            infoRow = new InfoRow(root);
        }
    }

    /** The trip mode's info line (an UnderlinedText). */
    public static final class InfoRow {
        public final TextView infoLine;

        InfoRow(View root) {
            infoLine = root.findViewById(R.id.trip_map_info_line);
        }
    }

    protected TripMapBinding(View root) {
        super(null, root, 0);
        titleText = root.findViewById(R.id.trip_map_title);
        businessTripText = root.findViewById(R.id.trip_map_business_text);
        tripSwitch = root.findViewById(R.id.trip_map_switch);
        legendWrapper = root.findViewById(R.id.map_legend);
        headerLayout = new Header(root);
    }
}
