/*
 * Concrete AdapterBase with no members of its own; it inherits everything unchanged.
 */
package unnamed;

public final class DefaultAdapter extends AdapterBase {
}
