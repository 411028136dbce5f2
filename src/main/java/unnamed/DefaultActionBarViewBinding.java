package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of default_action_bar, found by DefaultActionBar when it inflates that layout.
 */
public final class DefaultActionBarViewBinding {
    public final ImageView actionBtn;
    public final ImageView backBtn;
    public final ImageView bar_logo;
    public final TextView bar_text;

    public DefaultActionBarViewBinding(ImageView actionBtn, ImageView backBtn, ImageView bar_logo, TextView bar_text) {
        this.actionBtn = actionBtn;
        this.backBtn = backBtn;
        this.bar_logo = bar_logo;
        this.bar_text = bar_text;
    }
}
