/*
 * Subtype of Operation that adds no members of its own.
 */
package unnamed;

public interface ExtendedOperation extends Operation {
}
