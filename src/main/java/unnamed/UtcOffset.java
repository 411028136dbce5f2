/*
 * Wraps a java.time ZoneOffset as a value type: equality and hash follow the offset, and toString
 * gives ZoneOffset's text, such as Z for UTC or +02:00. Serialization is tied to
 * UtcOffsetSerializer through the ProvidedBy annotation.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.time.ZoneOffset;

@ProvidedBy(with = UtcOffsetSerializer.class)
public final class UtcOffset {
    public static final UtcOffsetCompanion Companion = new UtcOffsetCompanion();

    public final ZoneOffset offset;

    static {
        ZoneOffset utc = ZoneOffset.UTC;
        Intrinsics.checkNotNullExpressionValue(utc, "UTC");
        new UtcOffset(utc);
    }

    public UtcOffset(ZoneOffset zoneOffset) {
        Intrinsics.checkNotNullParameter(zoneOffset, "zoneOffset");
        this.offset = zoneOffset;
    }

    @Override
    public final boolean equals(Object object) {
        // There is no identity shortcut, and null yields false through the instanceof test.
        return object instanceof UtcOffset && Intrinsics.areEqual(this.offset, ((UtcOffset) object).offset);
    }

    @Override
    public final int hashCode() {
        return this.offset.hashCode();
    }

    @Override
    public final String toString() {
        String text = this.offset.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
