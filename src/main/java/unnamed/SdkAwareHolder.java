package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own package through the implementation chosen for the running Android release:
 * DriverApplication.onCreate sets a ModernHolder (PackageInfoFlags, SDK 33 and above) or a
 * MainHolder of kind 14 (the int flags form) as impl, and keeps this in AppContainer.sdkHelper,
 * where AppServices.appInfo reads the app version from it. The boolean form sets only the kind.
 */
public final class SdkAwareHolder {
    public final int kind;
    public Object impl;

    public SdkAwareHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        if (impl instanceof ModernHolder) {
            return ((ModernHolder) impl).getPackageInfo(context);
        }
        return ((MainHolder) impl).getPackageInfo(context);
    }
}
