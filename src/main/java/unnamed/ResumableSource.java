/*
 * A subtype of SuspendingSource that adds no members of its own.
 */
package unnamed;

public interface ResumableSource extends SuspendingSource {
}
