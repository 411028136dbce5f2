/*
 * Immutable value pairing a trip file path with an optional parser and an asset flag, with
 * equality, hashing and text built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * la source alimentant un parser de trip
 */
public final class TripSource2 {
    public final boolean isFromAssets;
    public final String path;
    public final TripParser parser;

    public TripSource2(String path, TripParser parser) {
        // A null path is rejected here; parser may be null.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.parser = parser;

        // This constructor always leaves the flag false, so isAsset returns false for every
        // instance built through it.
        this.isFromAssets = false;
    }

    public final boolean isAsset() {
        return this.isFromAssets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripSource2)) {
            return false;
        }
        TripSource2 tripSource = (TripSource2) other;
        // Fields compare in the order flag, path, parser; two null parsers count as equal.
        if (this.isFromAssets != tripSource.isFromAssets) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, tripSource.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parser, tripSource.parser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isFromAssets) * 31;
        // A null parser contributes 0 to the sum.
        return (this.parser == null ? 0 : this.parser.hashCode()) + HashUtils.accumulate(hash, 31, this.path);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TripSource(isFromAssets=");
        sb.append(this.isFromAssets);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", parser=");
        sb.append(this.parser);
        sb.append(')');
        return sb.toString();
    }
}
