package unnamed;

import android.widget.CompoundButton;

/** A settings screen with two toggles that its listeners keep in step (DelegatingAdapter.onCheckedChanged). */
public final class SettingsScreen {
    public final CompoundButton firstToggle;
    public final CompoundButton secondToggle;

    public SettingsScreen(CompoundButton firstToggle, CompoundButton secondToggle) {
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
    }
}
