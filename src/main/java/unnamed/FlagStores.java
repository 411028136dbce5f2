package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzho;

/** Reads the flag overrides of a debug build through gms measurement's own overrides reader (zzho). */
public final class FlagStores {
    private FlagStores() {
    }

    public static FlagStore create(Context context) {
        return new FlagStore(zzho.zza(context));
    }
}
