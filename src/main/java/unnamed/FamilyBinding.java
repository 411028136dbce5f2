package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Fields of the list_item_family binding.
 */
public abstract class FamilyBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView phoneText;
    public final View primaryBadge;
    public final View activeBadge;
    public final TextView pendingLabel;
    public DeviceStore listener;

    public FamilyBinding(Object bindingComponent, View root, TextView nameText, TextView phoneText, View primaryBadge, View activeBadge, TextView pendingLabel) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.primaryBadge = primaryBadge;
        this.activeBadge = activeBadge;
        this.pendingLabel = pendingLabel;
    }
}
