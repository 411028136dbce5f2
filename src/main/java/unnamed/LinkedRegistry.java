/*
 * Abstract base whose LinkedHashMap keeps entries in insertion order for subclasses.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class LinkedRegistry<K, V> {
	public final LinkedHashMap<K, V> map;

	public LinkedRegistry() {
		this.map = new LinkedHashMap<>();
	}
}
