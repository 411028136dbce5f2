package unnamed;

import com.google.android.gms.internal.measurement.zzii;

/**
 * The phenotype flag overrides read from the hermetic overrides file, or none (play-services-measurement 21.3.0
 * holds them in an Optional, zzii).
 */
public final class FlagStore {
    public final zzii overrides;

    public FlagStore(zzii overrides) {
        this.overrides = overrides;
    }
}
