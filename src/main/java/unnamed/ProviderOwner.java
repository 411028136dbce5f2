package unnamed;

import android.app.Activity;

/**
 * The owner that ProviderSupplier builds the main screen's prompts from: its activity and the device's
 * manufacturer policy (the brands device manager's PermissionHelper).
 */
public class ProviderOwner extends ActivityHolder {
    public final PermissionHelper helper;
    public Object tag;

    public ProviderOwner(Activity activity) {
        super(activity);
        this.helper = AppServices.getBrandsDeviceManager().requireDevice();
    }
}
