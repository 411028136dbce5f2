/*
 * A match rule whose result depends on variant. Variant 0 reads a one-shot stored flag and clears
 * it. While a nested option of the config store's camera config is enabled, it matches if that
 * flag was set or the inherited check matches. Every other variant needs the inherited check to
 * match and the battery level to be above 15.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.LinkedList;

public final class AdPolicyRule extends TypeMatchConstraint {
    /**
     * Picks the branch in matches: 0 is the flag branch, and any other value takes the battery
     * branch.
     */
    public final int variant;

    public AdPolicyRule(DeviceProperty matchMode, DeviceRestrictionType deviceRestrictionType, int variant) {
        super(matchMode, deviceRestrictionType);
        this.variant = variant;
    }

    @Override
    public final boolean matches(LinkedList first, LinkedList second) {
        switch (this.variant) {
            case 0:
                ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                // The flag is removed right after it is read, so a true value counts for one call
                // only. Later calls see the default false until something stores the key again.
                boolean wasSet = AppServices.storageManager.getBoolean("pr_bd_int_st", false);
                ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                AppServices.storageManager.remove("pr_bd_int_st");
                // With this option off the result is false, even if the stored flag was true.
                if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().section.option.enabled) {
                    if (wasSet || super.matches(first, second)) {
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                if (super.matches(first, second)) {
                    BatteryInfoProvider batteryInfoProvider = DeviceServices.batteryInfoProvider;
                    Context context = (Context) AppContainer.getInstance().context;
                    Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
                    // The level is truncated to int before the comparison, so 15 fails and 16
                    // passes.
                    if (((int) BatteryInfoProvider.getBatteryLevel(context)) > 15) {
                        return true;
                    }
                    return false;
                }
                return false;
        }
    }
}
