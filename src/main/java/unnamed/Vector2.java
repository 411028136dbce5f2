/*
 * Float pair whose toString shows four decimal places only for kind 2; other kinds fall back to
 * Object.toString.
 */
package unnamed;

public final class Vector2 {
    public final int kind;
    public float x;
    public float y;

    public Vector2(int i) {
        this.kind = i;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 2:
                // Example: (1.5, 2) prints "(1.5000, 2.0000)"; String.format uses the default
                // locale, so the decimal separator can differ.
                return String.format("(%.4f, %.4f)", Float.valueOf(this.x), Float.valueOf(this.y));
            default:
                return super.toString();
        }
    }

    public Vector2(float f, float f2) {
        // The two-float constructor always sets kind 2, so its instances use the formatted output.
        this.kind = 2;
        this.x = f;
        this.y = f2;
    }
}
