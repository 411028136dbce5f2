package unnamed;

import com.google.android.gms.internal.measurement.zzii;

/** The store of a release build: no overrides. */
public final class EmptyFlagStore {
    public static final FlagStore INSTANCE = new FlagStore(zzii.zzc());

    private EmptyFlagStore() {
    }
}
