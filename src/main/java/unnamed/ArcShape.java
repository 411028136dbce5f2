/*
 * Adds an elliptical arc, bounded by the four stored edges, to a path as a deferred Material shape
 * operation: applyToPath maps the path back through the inverse of the given transform, appends
 * the arc in local coordinates, then re-applies the transform. startAngle and sweepAngle are set
 * after construction.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapePath.PathOperation {

    /**
     * Scratch rectangle shared by all instances and refilled on every applyToPath call.
     */
    public static final RectF tempRect = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcShape(float x0, float y0, float x1, float y1) {
        this.left = x0;
        this.top = y0;
        this.right = x1;
        this.bottom = y1;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);

        RectF normalizedRect = ArcShape.tempRect;
        normalizedRect.set(this.left, this.top, this.right, this.bottom);

        path.arcTo(normalizedRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
