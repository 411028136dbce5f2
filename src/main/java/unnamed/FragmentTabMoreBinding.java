package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilia.views.DefaultActionBar;

/**
 * View binding of fragment_tab_more: the views MoreTabFragment uses after its lookups.
 */
public final class FragmentTabMoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout accountInfoButton;
    public final DefaultActionBar actionBar;
    public final TextView appVersion;
    public final Button callSupportButton;
    public final TextView copyright;
    public final ConstraintLayout settingsButton;

    public FragmentTabMoreBinding(ConstraintLayout rootView, ConstraintLayout accountInfoButton, DefaultActionBar actionBar,
            TextView appVersion, Button callSupportButton, TextView copyright, ConstraintLayout settingsButton) {
        this.rootView = rootView;
        this.accountInfoButton = accountInfoButton;
        this.actionBar = actionBar;
        this.appVersion = appVersion;
        this.callSupportButton = callSupportButton;
        this.copyright = copyright;
        this.settingsButton = settingsButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
