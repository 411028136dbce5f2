/*
 * Holds one drawing command letter with its float parameters, plus a static helper that appends an
 * SVG-style elliptical arc to an android Path as cubic Bezier curves. The copy constructor
 * duplicates the parameter array, so changing one segment's values does not affect the other.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

import java.util.Arrays;

public final class PathSegment {

    public char commandType;
    public final float[] parameters;

    public PathSegment(char c, float[] af) {
        commandType = c;
        parameters = af;
    }

    public PathSegment(PathSegment pathSegment) {
        commandType = pathSegment.commandType;
        float[] af = pathSegment.parameters;
        parameters = Arrays.copyOf(af, af.length);
    }

    /**
     * Draws from (f, f1) to (f2, f3) on an ellipse with radii f4 and f5 rotated by f6 degrees.
     * flag chooses the large arc and flag2 the sweep direction, as in the SVG arc command.
     */
    public static void arcTo(Path path, float f, float f1, float f2,
                      float f3, float f4, float f5, float f6, boolean flag,
                      boolean flag2) {
        double d = Math.toRadians(f6);
        double d1 = Math.cos(d);
        double d2 = Math.sin(d);
        // Both endpoints are rotated back by the ellipse angle and divided by the radii, so the
        // ellipse becomes a unit circle in this frame.
        double d3 = ((double) f * d1 + (double) f1 * d2) / (double) f4;
        double d4 = (-(double) f * d2 + (double) f1 * d1) / (double) f5;
        double d5 = ((double) f2 * d1 + (double) f3 * d2) / (double) f4;
        double d6 = (-(double) f2 * d2 + (double) f3 * d1) / (double) f5;
        double d7 = d3 - d5;
        double d8 = d4 - d6;
        double d9 = (d3 + d5) / 2D;
        double d10 = (d4 + d6) / 2D;
        double d11 = d7 * d7 + d8 * d8;
        if (d11 == 0.0D) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // Gives the squared distance from the chord midpoint to the circle center, divided by the
        // squared chord length, which equals 1/d11 minus 1/4. A negative value means the chord is
        // longer than the diameter 2.
        double d12 = 1.0D / d11 - 0.25D;
        if (d12 < 0.0D) {
            Log.w("PathParser", "Points are too far apart " + d11);
            // The radii are scaled just past half the chord length and the arc is retried. For
            // example, d11 = 16 gives a chord of 4 and a factor slightly above 2, so the new chord
            // falls just under the diameter.
            float f7 = (float) (Math.sqrt(d11) / 1.9999899999999999D);
            arcTo(path, f, f1, f2, f3, f4 * f7, f5 * f7, f6, flag,
                    flag2);
            return;
        }
        double d13 = Math.sqrt(d12);
        double d14 = d13 * d7;
        double d15 = d13 * d8;
        double d16;
        double d17;
        // Equal flags place the center on one side of the chord and differing flags on the other,
        // which selects one of the two circles through both points.
        if (flag == flag2) {
            d16 = d9 - d15;
            d17 = d10 + d14;
        } else {
            d16 = d9 + d15;
            d17 = d10 - d14;
        }
        // d18 is the start angle and d19 the signed sweep, both measured from the center in the
        // unit frame.
        double d18 = Math.atan2(d4 - d17, d3 - d16);
        double d19 = Math.atan2(d6 - d17, d5 - d16) - d18;
        // When the sign of the sweep disagrees with flag2, a full turn is added or removed so the
        // arc runs in the requested direction.
        if (flag2 != d19 >= 0.0D)
            if (d19 > 0.0D)
                d19 -= 6.2831853071795862D;
            else
                d19 += 6.2831853071795862D;
        // Maps the center back to path coordinates by applying the radii and then the rotation.
        double d20 = d16 * (double) f4;
        double d21 = d17 * (double) f5;
        double d22 = d20 * d1 - d21 * d2;
        double d23 = d20 * d2 + d21 * d1;
        // One segment per eighth of a turn or part of one: a sweep of pi/2 gives 2 segments and
        // 3pi/2 gives 6.
        int i = (int) Math.ceil(Math.abs((d19 * 4D) / 3.1415926535897931D));
        // Approximate the arc with one cubic Bezier segment per step
        double d24 = Math.cos(d);
        double d25 = Math.sin(d);
        double d26 = Math.cos(d18);
        double d27 = Math.sin(d18);
        double d28 = -(double) f4;
        double d29 = d28 * d24;
        double d30 = (double) f5 * d25;
        // d31 and d34 hold the ellipse's tangent at the start angle, which sets the first control
        // point.
        double d31 = d29 * d27 - d30 * d26;
        double d32 = d28 * d25;
        double d33 = (double) f5 * d24;
        double d34 = d26 * d33 + d27 * d32;
        double d35 = d19 / i;
        double d36 = f;
        double d37 = f1;
        for (int j = 0; j < i; j++) {
            double d38 = d18 + d35;
            double d39 = Math.sin(d38);
            double d40 = Math.cos(d38);
            double d41 = (double) f4 * d24 * d40 + d22 - d30 * d39;
            double d42 = d33 * d39 + ((double) f4 * d25 * d40 + d23);
            double d43 = d29 * d39 - d30 * d40;
            double d44 = d40 * d33 + d39 * d32;
            double d45 = d38 - d18;
            double d46 = Math.tan(d45 / 2D);
            double d47 = Math.sin(d45);
            // Control-point scale for a segment of angle delta: sin(delta) times (sqrt(4 +
            // 3tan^2(delta/2)) - 1)/3. For delta = pi/2 this gives about 0.549.
            double d48 = (Math.sqrt(d46 * 3D * d46 + 4D) - 1.0D) * d47 / 3D;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (d31 * d48 + d36), (float) (d34 * d48 + d37), (float) (d41 - d48 * d43),
                    (float) (d42 - d48 * d44), (float) d41, (float) d42);
            // This segment's end point and end tangent become the start values for the next
            // segment.
            d18 = d38;
            d34 = d44;
            d31 = d43;
            d36 = d41;
            d37 = d42;
        }

    }
}
