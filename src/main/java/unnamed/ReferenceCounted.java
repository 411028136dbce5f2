/*
 * Contract for objects that expose a count and can be released.
 */
package unnamed;

public interface ReferenceCounted {
    int getCount();

    void release();
}
