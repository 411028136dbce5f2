package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The app's own version (AppServices.appInfo, AppServices.getBuildInfo()), read from its package.
 * AppCoordinator.initialize reads it before DriverApplication.onCreate sets AppContainer's context
 * and sdkHelper, so it goes through AppServices' context, which initialize sets first.
 */
public final class AppInfo {
    private PackageInfo packageInfo() {
        Context context = AppServices.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public int getVersionCode() {
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo());
    }
}
