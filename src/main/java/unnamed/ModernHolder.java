package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The SDK 33 and above implementation that DriverApplication.onCreate sets on the SdkAwareHolder
 * (kind 18): it reads the app's package with PackageInfoFlags.
 */
public final class ModernHolder {
    public final int kind;

    public ModernHolder(int kind) {
        this.kind = kind;
    }

    public PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return PackageInfoUtil.getPackageInfoCompat(context.getPackageManager(), context);
    }
}
