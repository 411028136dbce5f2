/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 on each axis. toString
 * joins them with "x", so (2, 0.5) prints 2.0x0.5.
 */
package unnamed;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float f, float f2) {
        this.scaleX = f;
        this.scaleY = f2;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.scaleX);
        sb.append("x");
        sb.append(this.scaleY);
        return sb.toString();
    }
}
