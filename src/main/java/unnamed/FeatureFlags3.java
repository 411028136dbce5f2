package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.FileNotFoundException;

/**
 * The SDK gate: the core is set up once per process by initialize (from
 * ObservableBase.initialize in DriverApplication.onCreate); receivers, workers and screens do
 * their SDK work only while isEnabled().
 */
public final class FeatureFlags3 {
    private static volatile boolean enabled;

    /** Fails with NameNotFoundException when the app's own package can't be read. */
    public static synchronized void initialize(Context context)
            throws PackageManager.NameNotFoundException, FileNotFoundException {
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
