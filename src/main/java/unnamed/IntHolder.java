/*
 * Mutable box that holds one int and can be read and changed through a shared reference.
 */
package unnamed;

public final class IntHolder
{
	public int value;
}
