package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stream's value callback, chosen by kind. Kind 5 is the compliance stream's (ServiceHolder2 kind 4): each
 * RestrictionUpdate sets which of the holder's property entries are active, each by the compliance rule (TypeMatcher)
 * typed by its property, matched against the update's device states and permission states; then the holder's store
 * gets the primary property.
 */
public final class CallbackWrapper implements Function1<Object, Unit> {
    /** The compliance rules, one for each property of ServiceHolder2's list. */
    static final List<TypeMatcher> RULES = Arrays.asList(
            new TypeMatchConstraint(DeviceProperty.Permission_Mandatory, Arrays.asList(PermissionType2.USER_ACTIVITY_RECOGNITION,
                    PermissionType2.LOCATION_ALWAYS, PermissionType2.PHONE_USE, PermissionType2.PRECISE_LOCATION,
                    PermissionType2.NEAR_BY_DEVICES)),
            new TypeMatchConstraint(DeviceProperty.Battery_Optimization, DeviceRestrictionType.BATTERY_OPTIMIZATION),
            new AdPolicyRule(DeviceProperty.PSM, DeviceRestrictionType.POWER_SAVING_MODE, 1),
            new TypeMatchConstraint(DeviceProperty.Location_Services, DeviceRestrictionType.LOCATION_SERVICES_HIGH_ACCURACY),
            new AdPolicyRule(DeviceProperty.Bg_Data_Restriction, DeviceRestrictionType.BACKGROUND_DATA_USE_RESTRICTION, 0),
            new TypeMatchConstraint(DeviceProperty.MobileData, DeviceRestrictionType.MOBILE_DATA),
            new NotificationBlockCheck(DeviceProperty.Notifications, 0),
            new TypeMatchConstraint(DeviceProperty.Wifi, DeviceRestrictionType.WIFI),
            new TypeMatchConstraint(DeviceProperty.Wifi_Scanning, DeviceRestrictionType.WIFI_SCAN),
            new TypeMatchConstraint(DeviceProperty.AutoResetPermission, PermissionType2.AUTO_RESET_PERMISSIONS),
            new NotificationBlockCheck(DeviceProperty.Survey, 1));

    public final int kind;
    public final Object target;

    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        RestrictionUpdate update = (RestrictionUpdate) value;
        ServiceHolder2 holder = (ServiceHolder2) this.target;
        synchronized (holder) {
            for (PropertyEntry entry : (List<PropertyEntry>) holder.source) {
                entry.active = false;
                for (TypeMatcher rule : RULES) {
                    entry.active |= rule.type == entry.property && rule.matches(update.restrictions, update.issues);
                }
            }
        }
        ((IssueStore) holder.store).publish(holder.getPrimaryProperty());
        return Unit.INSTANCE;
    }
}
