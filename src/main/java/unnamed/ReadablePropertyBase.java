package unnamed;

/**
 * Type under which MenuItemHandler keeps its ActionDispatcher (through SecondsOfMinuteAccessor); callers cast it back.
 */
public interface ReadablePropertyBase {
}
