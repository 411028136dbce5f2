/*
 * Holds the value that blocked an overwrite, returning it from get and quoting it in getMessage.
 */
package unnamed;

public final class ExistingValueConflict implements ValueProvider, MessageProvider {
	public final Object value;

	public ExistingValueConflict(Object value) {
		this.value = value;
	}


	@Override
	public String getMessage() {
		return "attempted to overwrite the existing value '"+value+"'";
	}

	@Override
	public Object get() {
		return value;
	}
}
