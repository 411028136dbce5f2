/*
 * Builds the outline Path of a shape from a ShapeAppearanceModel2, which has four corner
 * treatments and four edge treatments, fitted to a bounds rectangle. buildPath first works out
 * each corner's geometry in a local frame, a transform that rotates it and moves it to its bounds
 * corner, and a second transform anchored at the corner's end point for the edge that follows. It
 * then walks the corners clockwise, joining them with lines and edge shapes. Edges that overlap a
 * corner are gathered in a separate path and unioned in at the end. The scratch paths, points and
 * matrices are instance fields reused by every call, so calls on one instance must not overlap.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapePathBuilder {
    public final boolean edgeShadowsEnabled;
    public final Path edgePath;
    /**
     * edges holds the corner shape for each corner index, and edgeTransforms and edgeTranslations
     * hold the matching placement matrices. buildPath overwrites all three on each call.
     */
    public final Point2[] edges;
    public final Matrix[] edgeTransforms;
    public final Matrix[] edgeTranslations;
    public final Path clipPath = new Path();
    public final Point2 tempEdge = new Point2();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path boundsPath = new Path();
    public final PointF tempPoint = new PointF();

    public ShapePathBuilder() {
        this.edgeShadowsEnabled = true;
        this.edges = new Point2[4];
        this.edgeTransforms = new Matrix[4];
        this.edgeTranslations = new Matrix[4];
        this.edgePath = new Path();
        for (int index = 0; index < 4; index++) {
            this.edges[index] = new Point2();
            this.edgeTransforms[index] = new Matrix();
            this.edgeTranslations[index] = new Matrix();
        }
    }

    /**
     * Builds the shape of corner edgeIndex, placed by its transform, into boundsPath and
     * intersects path with it. Path.op replaces path with the intersection in place, and the test
     * reports whether the resulting bounds are non-empty.
     */
    public final boolean edgeIntersects(Path path, int edgeIndex) {
        this.boundsPath.reset();
        Point2 edge = this.edges[edgeIndex];
        Matrix transform = this.edgeTransforms[edgeIndex];
        edge.applyToPath(transform, this.boundsPath);
        RectF tempRect = new RectF();
        path.computeBounds(tempRect, true);
        this.boundsPath.computeBounds(tempRect, true);
        path.op(this.boundsPath, Path.Op.INTERSECT);
        path.computeBounds(tempRect, true);
        return !tempRect.isEmpty() || (tempRect.width() > 1.0f && tempRect.height() > 1.0f);
    }

    public final void buildPath(ShapeAppearanceModel2 shapeAppearanceModel, float interpolation, RectF bounds, TypedHolder pathShadowOut, Path path) {
        float edgeLength;
        // Rewinds the caller's output path, so anything it held before is discarded.
        path.rewind();
        Path edgeShadowPath = this.edgePath;
        edgeShadowPath.rewind();
        Path boundsPathClip = this.clipPath;
        boundsPathClip.rewind();
        // clipPath holds only the bounds rectangle, and this call sets it.
        boundsPathClip.addRect(bounds, Path.Direction.CW);
        int cornerIndex = 0;
        while (true) {
            Matrix[] edgeTranslations = this.edgeTranslations;
            float[] points = this.tempPoints;
            Matrix[] edgeTransforms = this.edgeTransforms;
            Point2[] edges = this.edges;
            if (cornerIndex >= 4) {
                break;
            }
            // Corner indices run clockwise from the top right: 0 is top right, 1 bottom right, 2
            // bottom left and 3 top left. The treatment selected on the next line and the anchor
            // point chosen below use this same order.
            CornerSize cornerSize = cornerIndex != 1 ? cornerIndex != 2 ? cornerIndex != 3 ? shapeAppearanceModel.topRightCornerSize : shapeAppearanceModel.topLeftCornerSize : shapeAppearanceModel.bottomLeftCornerSize : shapeAppearanceModel.bottomRightCornerSize;
            CommonUtils4 cornerTreatment = cornerIndex != 1
                    ? cornerIndex != 2
                    ? cornerIndex != 3
                    ? shapeAppearanceModel.topRightCorner
                    : shapeAppearanceModel.topLeftCorner
                    : shapeAppearanceModel.bottomLeftCorner
                    : shapeAppearanceModel.bottomRightCorner;
            Point2 corner = edges[cornerIndex];
            // Fills edges[cornerIndex] with the corner's geometry in local coordinates, sized by
            // the corner size resolved against bounds and scaled by interpolation.
            cornerTreatment.addCubicPoint(corner, interpolation, cornerSize.getCornerSize(bounds));
            int nextIndex = cornerIndex + 1;
            // Gives 90 degrees for corner 0, 180 for corner 1, 270 for corner 2 and 0 for corner
            // 3.
            float rotation = nextIndex % 4 * 90;
            edgeTransforms[cornerIndex].reset();
            PointF tempPoint = this.tempPoint;
            if (cornerIndex == 1) {
                tempPoint.set(bounds.right, bounds.bottom);
            } else if (cornerIndex == 2) {
                tempPoint.set(bounds.left, bounds.bottom);
            } else if (cornerIndex != 3) {
                tempPoint.set(bounds.right, bounds.top);
            } else {
                tempPoint.set(bounds.left, bounds.top);
            }
            // setTranslate followed by preRotate means points are rotated first and then moved
            // onto the bounds corner.
            edgeTransforms[cornerIndex].setTranslate(tempPoint.x, tempPoint.y);
            edgeTransforms[cornerIndex].preRotate(rotation);
            Point2 cornerEnd = edges[cornerIndex];
            points[0] = cornerEnd.endX;
            points[1] = cornerEnd.endY;
            edgeTransforms[cornerIndex].mapPoints(points);
            edgeTranslations[cornerIndex].reset();
            // The edge frame starts at the corner's mapped end point and uses the same rotation,
            // so an edge built from (0, 0) starts exactly where the corner ends.
            edgeTranslations[cornerIndex].setTranslate(points[0], points[1]);
            edgeTranslations[cornerIndex].preRotate(rotation);
            cornerIndex = nextIndex;
        }
        // This second loop runs only after all four transforms exist, because edge i also reads
        // corner i + 1, which wraps to corner 0 after corner 3.
        for (int edgeIndex = 0; edgeIndex < 4; edgeIndex++) {
            float[] point = tempPoints;
            Point2 startCorner = edges[edgeIndex];
            point[0] = startCorner.startX;
            point[1] = startCorner.startY;
            edgeTransforms[edgeIndex].mapPoints(point);
            // Only the first corner starts the path with moveTo. Each later corner uses lineTo,
            // which joins the end of the previous edge to that corner's start.
            if (edgeIndex == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
            edges[edgeIndex].applyToPath(edgeTransforms[edgeIndex], path);
            if (pathShadowOut != null) {
                Point2 cornerShape = this.edges[edgeIndex];
                Matrix cornerTransform = edgeTransforms[edgeIndex];
                MaterialShapeState shapeState = (MaterialShapeState) pathShadowOut.value;
                // Bits 0 to 3 of shadowFlags belong to the corners and bits 4 to 7 to the edges,
                // and each bit is cleared before its shadow is stored.
                shapeState.shadowFlags.set(edgeIndex, false);
                cornerShape.addConnectingShadow(cornerShape.endShadowAngle);
                // The matrix and the operation list are copied because the same Point2 and Matrix
                // objects are overwritten on the next call, and the stored shadow must not change
                // with them.
                Matrix cornerMatrix = new Matrix(cornerTransform);
                ArrayList cornerOperations = new ArrayList(cornerShape.path);
                DrawableGroup cornerShadow = new DrawableGroup(cornerOperations, cornerMatrix);
                shapeState.cornerShadows[edgeIndex] = cornerShadow;
            }
            int nextEdgeIndex = (edgeIndex + 1) % 4;
            point[0] = startCorner.endX;
            point[1] = startCorner.endY;
            edgeTransforms[edgeIndex].mapPoints(point);
            Point2 nextCorner = edges[nextEdgeIndex];
            float[] temp2 = tempPoints2;
            temp2[0] = nextCorner.startX;
            temp2[1] = nextCorner.startY;
            edgeTransforms[nextEdgeIndex].mapPoints(temp2);
            float distance = (float) Math.hypot(
                    point[0] - temp2[0],
                    point[1] - temp2[1]
            );
            // The gap between corner i's end and corner i + 1's start, shrunk by 0.001 and clamped
            // at 0. For a 100-wide edge with 10-unit corners at both ends the gap is 80 and the
            // width is 79.999.
            float edgeWidth = Math.max(distance - 0.001f, 0.0f);
            Point2 corner = edges[edgeIndex];
            point[0] = corner.endX;
            point[1] = corner.endY;
            edgeTransforms[edgeIndex].mapPoints(point);
            // Edges 1 and 3 are the bottom and top edges, whose length is measured along x from
            // the corner end to the center of bounds. Edges 0 and 2 are measured along y.
            if (edgeIndex == 1 || edgeIndex == 3) {
                edgeLength = Math.abs(bounds.centerX() - point[0]);
            } else {
                edgeLength = Math.abs(bounds.centerY() - point[1]);
            }
            Point2 tempEdge = this.tempEdge;
            tempEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);
            // Edge i runs from corner i to corner i + 1, so edge 0 is the right edge, 1 the
            // bottom, 2 the left and 3 the top.
            ModeHandler edgeTreatment = edgeIndex == 1
                    ? shapeAppearanceModel.bottomEdge
                    : edgeIndex == 2
                    ? shapeAppearanceModel.leftEdge
                    : edgeIndex == 3
                    ? shapeAppearanceModel.topEdge
                    : shapeAppearanceModel.rightEdge;
            edgeTreatment.applyFloats(edgeWidth, edgeLength, interpolation, tempEdge);
            Path cornerPath = this.cornerPath;
            cornerPath.reset();
            tempEdge.applyToPath(edgeTranslations[edgeIndex], cornerPath);
            // Edges that reach into a corner are collected separately and merged at the end.
            if (!this.edgeShadowsEnabled
                    || (!edgeTreatment.forceIntersection()
                    && !edgeIntersects(cornerPath, edgeIndex)
                    && !edgeIntersects(cornerPath, nextEdgeIndex))) {
                tempEdge.applyToPath(edgeTranslations[edgeIndex], path);
            } else {
                cornerPath.op(cornerPath, boundsPathClip, Path.Op.DIFFERENCE);
                float[] point1 = tempPoints;
                point1[0] = tempEdge.startX;
                point1[1] = tempEdge.startY;
                edgeTranslations[edgeIndex].mapPoints(point1);
                // Each overlapping edge starts its own subpath with moveTo, so it is not joined by
                // a line to the one before it.
                edgeShadowPath.moveTo(point1[0], point1[1]);
                tempEdge.applyToPath(edgeTranslations[edgeIndex], edgeShadowPath);
            }
            if (pathShadowOut != null) {
                Matrix edgeTranslation = edgeTranslations[edgeIndex];
                MaterialShapeState shapeState = (MaterialShapeState) pathShadowOut.value;
                shapeState.shadowFlags.set(edgeIndex + 4, false);
                tempEdge.addConnectingShadow(tempEdge.endShadowAngle);
                Matrix edgeMatrix = new Matrix(edgeTranslation);
                ArrayList edgeOperations = new ArrayList(tempEdge.path);
                DrawableGroup edgeShadow = new DrawableGroup(edgeOperations, edgeMatrix);
                shapeState.edgeShadows[edgeIndex] = edgeShadow;
            }
        }
        path.close();
        edgeShadowPath.close();
        // The union is skipped when no edge was set aside, which leaves the main path as it is.
        if (!edgeShadowPath.isEmpty()) {
            path.op(edgeShadowPath, Path.Op.UNION);
        }
    }
}
