package unnamed;

import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzap;

/**
 * String-keyed store of JsonValue entries, with lookup, membership test and insertion.
 */
public interface KeyValueStore extends zzal
{
	public abstract zzap get(String s);
	
	public abstract boolean contains(String s);
	
	public abstract void put(String s, zzap jsonvalue);

	// zzal's own names for get, contains and put (the library's script runtime calls these).
	default zzap zzf(String s) {
		return get(s);
	}

	default boolean zzt(String s) {
		return contains(s);
	}

	default void zzr(String s, zzap value) {
		put(s, value);
	}
}
