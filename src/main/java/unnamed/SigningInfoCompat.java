/*
 * Forwards each call to the Android package APIs for version codes and signing certificates. The
 * class is abstract and holds only static methods, so it is never instantiated.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class SigningInfoCompat {

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    /**
     * Reports whether the named package is signed with the given certificate bytes. The int names
     * the certificate form, either raw X.509 or SHA-256.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String str, byte[] certificate, int i) {
        return packageManager.hasSigningCertificate(str, certificate, i);
    }

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }
}
