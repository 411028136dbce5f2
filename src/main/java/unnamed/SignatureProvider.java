/*
 * MultiModeHelper variant that asks PackageManager for an installed package's info with the flags
 * value 64 and returns its signatures array. An unknown package name throws NameNotFoundException
 * to the caller.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureProvider extends MultiModeHelper {

    @Override
    public final Signature[] getSigningCertificates (PackageManager pm, String packageName)
        throws PackageManager.NameNotFoundException
    {
        PackageInfo info = pm.getPackageInfo (packageName, 64);
        return info.signatures;
    }

    //===========================================================================
    public SignatureProvider (int dialogSize) {
        super(dialogSize);
    }
}
