package unnamed;

/**
 * Base of DefaultAdapter, which declares no members of its own.
 */
public class AdapterBase {
}
