package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * One class for several roles chosen by kind. Written so far: the host app's version as AppBootstrap
 * records it (haver / habld), the kind-3 instance that ServiceLocator keeps in altInstance for its
 * event recorder, and a trip address formatted for display. The other roles its users name (the
 * crash kit's party store, the phone-data map, the odometer sync task of kind 17) are not shown by
 * any user and are not written.
 */
public final class AddressUtils {
    public static AddressUtils altInstance;

    public final int kind;

    public AddressUtils(int kind) {
        this.kind = kind;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo(context));
    }

    /** The address as shown for a trip, empty when there is none. */
    public static String formatAddress(com.privilia.intsdk.model.data.BaseAddress address) {
        return address == null || address.addressLine == null ? "" : address.addressLine;
    }

    public static String toAddressString(com.privilia.intsdk.model.data.BaseAddress address) {
        return formatAddress(address);
    }
}
