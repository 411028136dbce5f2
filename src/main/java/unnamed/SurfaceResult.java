/*
 * A value that pairs a result code with a non-null Surface and compares them field by field.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int i, Surface surface) {
        this.resultCode = i;
        // A null surface throws NullPointerException("Null surface"), so equals and hashCode can
        // use the surface without checks.
        if (surface != null) {
            this.surface = surface;
            return;
        }
        throw new NullPointerException("Null surface");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceResult) {
            SurfaceResult surfaceResult = (SurfaceResult) obj;
            return this.resultCode == surfaceResult.resultCode && this.surface.equals(surfaceResult.surface);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the code with 1000003, letting the int multiplication wrap, then XORs in the
        // surface hash.
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
