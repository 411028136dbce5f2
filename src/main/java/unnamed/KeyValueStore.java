package unnamed;

/**
 * String-keyed store of JsonValue entries, with lookup, membership test and insertion.
 */
public interface KeyValueStore
{
	public abstract JsonValue get(String s);
	
	public abstract boolean contains(String s);
	
	public abstract void put(String s, JsonValue jsonvalue);
}
