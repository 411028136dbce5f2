/*
 * Holds one shared protobuf MapEntryLite default mapping string keys to int64 values.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ColumnDefaults {
    public static final MapEntryLite defaultColumns = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, (Long) 0L);
}
