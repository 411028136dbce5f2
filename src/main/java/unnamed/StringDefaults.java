/*
 * Builds once, at class load, the protobuf default map-entry prototype for maps with string keys
 * and string values.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringDefaults {
   public static final MapEntryLite defaultValue;

   static {
      WireFormat.FieldType type = WireFormat.FieldType.STRING;
      defaultValue = MapEntryLite.newDefaultInstance(type, "", type, "");
   }
}
