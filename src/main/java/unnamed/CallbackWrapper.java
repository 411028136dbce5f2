package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stream's value callback, chosen by kind. Kind 5 is the compliance stream's (ServiceHolder2 kind 4): each
 * RestrictionUpdate sets which of the holder's property entries are active, then the holder's store gets the primary
 * property. A device property is active while its restriction is flagged (the pairs IssueCollector maps to assistance
 * issues); the permission properties follow the flagged permission entries (auto-reset, notifications, any other one
 * the mandatory permissions).
 */
public final class CallbackWrapper implements Function1<Object, Unit> {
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
                entry.active = isFlagged(update, entry.property);
            }
        }
        ((IssueStore) holder.store).publish(holder.getPrimaryProperty());
        return Unit.INSTANCE;
    }

    private static boolean isFlagged(RestrictionUpdate update, DeviceProperty property) {
        switch (property) {
            case Permission_Mandatory:
            case AutoResetPermission:
            case Notifications:
                for (Object item : update.issues) {
                    PermissionItem permission = (PermissionItem) item;
                    if (permission.flag && permissionProperty(permission.type) == property) {
                        return true;
                    }
                }
                return false;
            default:
                DeviceRestrictionType restriction = restrictionOf(property);
                for (Object item : update.restrictions) {
                    PermissionItem state = (PermissionItem) item;
                    if (state.flag && restriction != null && state.type == restriction) {
                        return true;
                    }
                }
                return false;
        }
    }

    private static DeviceProperty permissionProperty(Object type) {
        if (type == PermissionType2.AUTO_RESET_PERMISSIONS) {
            return DeviceProperty.AutoResetPermission;
        }
        if (type == PermissionType2.NOTIFICATIONS) {
            return DeviceProperty.Notifications;
        }
        return DeviceProperty.Permission_Mandatory;
    }

    private static DeviceRestrictionType restrictionOf(DeviceProperty property) {
        switch (property) {
            case Location_Services:
                return DeviceRestrictionType.LOCATION_SERVICES_HIGH_ACCURACY;
            case PSM:
                return DeviceRestrictionType.POWER_SAVING_MODE;
            case Battery_Optimization:
                return DeviceRestrictionType.BATTERY_OPTIMIZATION;
            case Bg_Data_Restriction:
                return DeviceRestrictionType.BACKGROUND_DATA_USE_RESTRICTION;
            case MobileData:
                return DeviceRestrictionType.MOBILE_DATA;
            case Wifi:
                return DeviceRestrictionType.WIFI;
            case Wifi_Scanning:
                return DeviceRestrictionType.WIFI_SCAN;
            case Bluetooth:
                return DeviceRestrictionType.BLUETOOTH;
            case Airplane:
                return DeviceRestrictionType.AIRPLANE_MODE;
            case UnsupportedOs:
                return DeviceRestrictionType.NOT_SUPPORTED_OS;
            case AppLock:
                return DeviceRestrictionType.APP_LOCK_MODE;
            case Autostart:
                return DeviceRestrictionType.AUTOSTART_MODE;
            default:
                return null;
        }
    }
}
