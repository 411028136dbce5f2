/*
 * Two region shapes: a circle or a rectangle.
 */
package unnamed;

public enum RegionShape {
    CIRCLE,
    RECTANGLE;
}
