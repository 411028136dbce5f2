package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The app's own version (AppServices.appInfo, AppServices.getBuildInfo()), read from its package
 * through the SdkAwareHolder that DriverApplication.onCreate keeps in AppContainer.sdkHelper.
 */
public final class AppInfo {
    private PackageInfo packageInfo() {
        AppContainer container = AppContainer.getInstance();
        Context context = container.context;
        try {
            return ((SdkAwareHolder) container.sdkHelper).getPackageInfo(context);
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
