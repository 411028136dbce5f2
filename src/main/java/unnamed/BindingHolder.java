package unnamed;

import android.view.View;

import com.targatelematics.targadrive.R;

/**
 * The BLE tag screen's views (layout activity_tag_connection): the scan button and its progress section, the
 * section that shows a found tag's MAC with its associate button, and the vehicle's own tag with its delete button.
 */
public final class BindingHolder {
    public final View root;
    public final Object backButton;
    public final Object scanButton;
    public final Object scanProgressSection;
    public final Object progressIcon;
    public final Object deviceFoundSection;
    public final Object macAddressText;
    public final Object associateButton;
    public final Object tagText;
    public final Object deleteButton;

    public BindingHolder(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back_button);
        this.scanButton = root.findViewById(R.id.scan_button);
        this.scanProgressSection = root.findViewById(R.id.scan_progress_section);
        this.progressIcon = root.findViewById(R.id.progress_icon);
        this.deviceFoundSection = root.findViewById(R.id.device_found_section);
        this.macAddressText = root.findViewById(R.id.mac_address_text);
        this.associateButton = root.findViewById(R.id.associate_button);
        this.tagText = root.findViewById(R.id.tag_text);
        this.deleteButton = root.findViewById(R.id.delete_button);
    }
}
