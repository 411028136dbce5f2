/*
 * Shared protobuf map-entry default whose key and value are both STRING fields with empty
 * defaults, built once when the class loads.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EmptyValues {
    public static final MapEntryLite EMPTY_STRING;

    static {
        final var columnType_STRING_LOCAL = WireFormat.FieldType.STRING;
        EMPTY_STRING = MapEntryLite.newDefaultInstance(columnType_STRING_LOCAL, "", columnType_STRING_LOCAL, "");
    }
}
