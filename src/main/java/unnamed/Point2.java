package unnamed;

import com.google.android.material.shape.ShapePath;

/**
 * The path an edge or corner treatment draws into: Material's ShapePath, as the shape path
 * builder (ShapePathBuilder) creates it.
 */
public class Point2 extends ShapePath {
    /** The straight edge to (x, y), as an edge treatment draws it: ShapePath.lineTo. */
    public void set(float x, float y) {
        lineTo(x, y);
    }

    /** Starts the path at (startX, startY) with the given shadow angles, as a corner treatment does: ShapePath.reset. */
    public void arcTo(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }
}
