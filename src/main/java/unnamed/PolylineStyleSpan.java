/*
 * Parcelable pairing a polyline style with the number of segments it covers, written through
 * SystemUtils' object-header helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolylineStyleSpan extends AbstractParcelable {
    /**
     * Parcels are read back through IntStateCreator, built with 27.
     */
    public static final Parcelable.Creator<PolylineStyleSpan> CREATOR = new IntStateCreator(27);
    public final PolylineStyle style;
    public final double segments;

    public PolylineStyleSpan(PolylineStyle style, double segments) {
        double d = 0.0d;
        // Zero or negative counts are rejected, e.g. 0.0 throws IllegalArgumentException.
        if (segments <= d) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }
        this.style = style;
        this.segments = segments;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Field 2 holds the style and field 3 the count as an 8-byte double; finishObjectHeader
        // closes the header opened here.
        int beginObjectHeader = SystemUtils.beginObjectHeader(out, 20293);
        SystemUtils.writeParcelable(out, 2, this.style, flags);
        SystemUtils.writeSmallHeader(out, 3, 8);
        out.writeDouble(this.segments);
        SystemUtils.finishObjectHeader(out, beginObjectHeader);
    }
}
