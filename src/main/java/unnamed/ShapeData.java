/*
 * Holds a path shape made of an optional start point, a closed flag and a list of curves. The list
 * constructor keeps its own copy of the given curves, and setPoint creates the point on first use
 * and then reuses it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public boolean closed;
    public final ArrayList curves;
    public PointF point;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }

    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.point = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList(curves);
    }

    public final void setPoint(float x, float y) {
        if (this.point == null) {
            this.point = new PointF();
        }
        this.point.set(x, y);
    }
}
