/*
 * Declares a final subclass of IteratorBase that adds no members.
 */
package unnamed;

public final class ViewHost extends IteratorBase {
}
