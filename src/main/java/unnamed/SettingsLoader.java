/*
 * Holds a primary and a secondary config storage cache plus an executor, and can list the
 * parameter keys stored in a cache. Two regex patterns classify text as boolean true or false. The
 * loader's constructor only stores its three arguments; the keys set starts empty.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class SettingsLoader {

	/**
	 * Both patterns must match the whole value and ignore case, so "YES" matches true and "Off"
	 * matches false, while "yess" matches neither.
	 */
	public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
	public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

	static {
		Charset.forName("UTF-8");
	}
	public final HashSet keys = new HashSet();
	public final ConfigStorageCache primaryStore;

	public final ConfigStorageCache secondaryStore;
	public final Executor executor;

	public SettingsLoader(Executor executor, ConfigStorageCache secondaryStore, ConfigStorageCache primaryStore) {
		this.executor = executor;
		this.secondaryStore = secondaryStore;
		this.primaryStore = primaryStore;
	}

	/**
	 * Returns an empty set when the cache has nothing stored. Otherwise it returns every key of
	 * the stored configs object, with duplicates collapsed by the HashSet.
	 */
	public static HashSet keysOf(ConfigStorageCache cache) {
		HashSet ret = new HashSet();
		ConfigContainer descriptor = cache.readFromStorage();
		if (descriptor == null) {
			return ret;
		}

		for (Iterator<String> it = descriptor.getConfigs().keys(); it.hasNext(); ) {
			String key = it.next();
			ret.add(key);
		}
		return ret;
	}
}
