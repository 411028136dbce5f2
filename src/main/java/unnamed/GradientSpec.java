/*
 * A mutable value holder for shape, fill flag, color array, stroke width index, radius, alpha and
 * elevation. equals compares these fields one by one, and hashCode combines the same fields.
 */
package unnamed;

import java.util.Arrays;

public final class GradientSpec {
    public int alpha;
    public float[] colors;
    public boolean filled;
    public float radius;
    public ImageOverlayMode shape;
    public int strokeWidthIndex;
    public float elevation = 0.0f;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same runtime class.
        if (obj == null || GradientSpec.class != obj.getClass()) {
            return false;
        }
        GradientSpec gradientSpec = (GradientSpec) obj;
        // Floats go through Float.compare, so NaN equals NaN, while 0.0 and -0.0 differ.
        if (this.filled != gradientSpec.filled || this.strokeWidthIndex != gradientSpec.strokeWidthIndex || Float.compare(gradientSpec.radius, this.radius) != 0 || this.alpha != gradientSpec.alpha || Float.compare(gradientSpec.elevation, this.elevation) != 0 || this.shape != gradientSpec.shape) {
            return false;
        }
        // The color arrays are compared by content, and two null arrays count as equal.
        return Arrays.equals(this.colors, gradientSpec.colors);
    }

    @Override
    public final int hashCode() {
        int radiusBits;
        ImageOverlayMode overlayMode = this.shape;
        int hash = ((((overlayMode != null ? overlayMode.hashCode() : 0) * 31) + (this.filled ? 1 : 0)) * 31) + Arrays.hashCode(this.colors);
        int widthIndex = this.strokeWidthIndex;
        int alphaValue = this.alpha;
        int elevationBits = 0;
        float radiusValue = this.radius;
        // Both 0.0 and -0.0 hash to 0 here. Equal objects still get equal hashes, because equals
        // only gets stricter.
        if (radiusValue != 0.0f) {
            radiusBits = Float.floatToIntBits(radiusValue);
        } else {
            radiusBits = 0;
        }
        int partial = ((((((hash * 31) + widthIndex) * 31) + radiusBits) * 31) + alphaValue) * 31;
        float elevationValue = this.elevation;
        if (elevationValue != 0.0f) {
            elevationBits = Float.floatToIntBits(elevationValue);
        }
        return (partial + elevationBits) * 961;
    }
}
