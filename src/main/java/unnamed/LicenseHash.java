package unnamed;

import android.content.Context;

import com.privilia.intsdk.SdkCore;

/**
 * The licence hash that the phone verification request sends (VerificationApiClient's "license_hash"): the SDK
 * core's hash of the loaded licence file. The server alone judges it.
 */
public final class LicenseHash {
    private LicenseHash() {
    }

    public static String hash(Context context) {
        return SdkCore.getInstance().getLicenseHash();
    }
}
