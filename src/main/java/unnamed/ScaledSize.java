/*
 * Mutable holder of two float coordinates and an integer width and height.
 */
package unnamed;

public final class ScaledSize {
	public float x, y;
	public int width, height;
}
