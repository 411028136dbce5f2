/*
 * Wraps an Android Context to answer package-manager lookups and to report whether the binder
 * caller is an instant app. It also hands out the trip configuration and reacts to location
 * updates. A valid location goes straight to the geo trip manager with the speed-detect-end
 * reason. Any other location restarts the location service, passing the same reason's name.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.privilia.intsdk.model.data.DrvLocation;

public final class PackageHelper implements LocationListener2, ContextProvider {
    public final Context context;

    /**
     * Keeps the context exactly as given, skipping the null checks and application-context
     * unwrapping of the other constructor; the boolean is not used.
     */
    public PackageHelper(Context context, boolean ignored) {
        this.context = context;
    }

    /**
     * The application context is stored so the helper does not hold on to a shorter-lived context
     * such as an Activity.
     */
    public PackageHelper(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /**
     * Arguments come as flags then package name, the reverse of PackageManager's own order.
     */
    public final ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    /** The package's info with the given flags (TypedComponentListener's Play Store version check). */
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return getPackageInfo2(flags, packageName);
    }

    /**
     * Returns false when the caller cannot be mapped to a package.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        // A call from this process's own uid is checked against this app itself.
        if (callingUid == myUid) {
            return CameraPhotoHelper.isInstantApp2(context);
        }
        // Other callers are resolved to a package name through their uid, which needs API 26 for
        // isInstantApp. Older platforms and unknown uids give false.
        if (SystemUtils.isApiAtLeast26()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @Override
    public final TripConfig2 getScope() {
        // A null config is turned into an exception here rather than returned.
        TripConfig2 config = AppServices.getConfigController().getConfig();
        Intrinsics.checkNotNullExpressionValue(config, "getConfig(...)");
        return config;
    }

    @Override
    public final void onLocationUpdate(DrvLocation location) {
        GeoTripManager geoTripManager = GeoTripManager.instance;
        // Invalid locations are not dropped; they go to startLocationService with the number 5,
        // the reason's name and the location itself.
        if (GeoTripManager.isLocationValid(location)) {
            geoTripManager.sendLocationWithReason(location, Account2.SPEED_DETECT_END);
        } else {
            String name = Account2.SPEED_DETECT_END.getName();
            GeoTripManager.startLocationService(this.context, 5, name, location);
        }
    }
}
