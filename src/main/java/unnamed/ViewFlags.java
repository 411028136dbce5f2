/*
 * Mutable holder for a width, a height and two flags, all zero or false until set.
 */
package unnamed;

public final class ViewFlags {
    public int height;

    public boolean active;

    public boolean visible;

    public int width;
}
