package unnamed;

import android.os.Build;

import java.util.function.Supplier;

/**
 * App-wide providers that the compliance dialog choice reads (ProviderSupplier kind 6: a device without a vendor
 * policy on Android 12 or later gets its own dialog).
 */
public final class Globals {
    /** The platform the app runs on, read afresh on each get(). */
    public static final Supplier<Platform> platformInfo = Platform::new;

    private Globals() {
    }

    /** The Android platform of the device. */
    public static final class Platform {
        /** The Android release's major number ("12.1" gives 12); 0 when the release text is not a number. */
        public int getVersion() {
            String release = Build.VERSION.RELEASE;
            int dot = release.indexOf('.');
            try {
                return Integer.parseInt(dot < 0 ? release : release.substring(0, dot));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
