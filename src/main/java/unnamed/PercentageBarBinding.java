package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privilia.views.AvatarView;
import com.privilia.views.GlowingFrameLayout;

/**
 * Fields of the view_percentage_bar binding: the glowing bar, the driver's avatar and the
 * percentage text; the bar is bound to a driver (guid) of the distraction view model.
 */
public abstract class PercentageBarBinding extends ViewDataBinding {
    public final GlowingFrameLayout barView;
    public final AvatarView avatarView;
    public final FrameLayout avatarWrapper;
    public final TextView percentText;
    public DistractionViewModel viewModel;
    public String guid;

    public PercentageBarBinding(Object bindingComponent, View root, GlowingFrameLayout barView, AvatarView avatarView, FrameLayout avatarWrapper,
            TextView percentText) {
        super(bindingComponent, root, 0);
        this.barView = barView;
        this.avatarView = avatarView;
        this.avatarWrapper = avatarWrapper;
        this.percentText = percentText;
    }
}
