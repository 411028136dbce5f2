/*
 * Keyframe between two points that also prebuilds an Android Path from the start point to the end
 * point, using the wrapped keyframe's tangents. The constructor copies the wrapped keyframe's
 * values into the superclass and then calls buildPath, so path is ready when construction ends. It
 * stays null when either point is null or both points coincide.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvePathShape extends Keyframe {
    public final Keyframe originalKeyframe;
    public Path path;


    public CurvePathShape(LottieComposition composition, Keyframe keyFrame) {
        super(composition, (PointF) keyFrame.startValue, (PointF) keyFrame.endValue, keyFrame.interpolator,
                keyFrame.startFrame, keyFrame.endFrame, keyFrame.startProgress, keyFrame.endProgress);
        originalKeyframe = keyFrame;
        buildPath();
    }


    public final void buildPath() {
        Object endValue = this.endValue;
        Object startValue = this.startValue;
        // Points are compared by coordinates, and equal points would give a zero-length path, so
        // none is built.
        boolean pointEqual = endValue != null && startValue != null
                && ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);

        if (startValue == null || endValue == null || pointEqual) {
            return;
        }
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;

        // The out-tangent leaves the start point and the in-tangent arrives at the end point, and
        // each is an offset from its own point.
        PointF startInTangent = originalKeyframe.outTangent;
        PointF endInTangent = originalKeyframe.inTangent;

        PathCreator pathCreator = PathHelper.INSTANCE;


        Path newPath = new Path();
        newPath.moveTo(startPoint.x, startPoint.y);
        // A cubic is drawn only when both tangents exist and at least one is non-zero; otherwise
        // the path is a straight line. Example: start (0,0), end (10,0), out (2,3) and in (-2,3)
        // give control points (2,3) and (8,3).
        if (startInTangent != null
                && endInTangent != null
                && (startInTangent.length() != 0 || endInTangent.length() != 0)) {
            float cp1x = startPoint.x + startInTangent.x;
            float cp1y = startPoint.y + startInTangent.y;
            float cp2x = endPoint.x + endInTangent.x;
            float cp2y = endPoint.y + endInTangent.y;
            newPath.cubicTo(cp1x, cp1y, cp2x, cp2y, endPoint.x, endPoint.y);
        } else {
            newPath.lineTo(endPoint.x, endPoint.y);
        }
        path = newPath;
    }

}
