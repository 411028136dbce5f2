package unnamed;

import com.google.android.gms.internal.measurement.zzap;

/**
 * Defines a named value on its owner and returns the owner (CoreRepository's binding role: the
 * owner in primary, the name in secondary). The value is the script interpreter's JsonValue, the
 * measurement library's zzap. TaggedHolder answers the same callback as newDisplayRequest
 * (HolderCallbacks).
 */
public interface ConfigSource {
    CarAnimationHeaderBinding setTransform(zzap definition);
}
