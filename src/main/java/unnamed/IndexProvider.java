/*
 * Maps an element to an integer position through one lookup method.
 */
package unnamed;

public interface IndexProvider {
    int indexOf(Object element);
}
