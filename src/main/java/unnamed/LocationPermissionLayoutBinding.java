package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the location permission layout included in fragment_permissions that the
 * onboarding binding keeps: the hint's hand and toggle images, title and text.
 */
public final class LocationPermissionLayoutBinding {
    public ImageView handImage;
    public TextView text;
    public TextView title;
    public ImageView toggleImage;
}
