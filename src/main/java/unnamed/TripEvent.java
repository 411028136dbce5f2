/*
 * Tag event for trip start or end. The regular constructor fills the TagEvent fields, chooses the
 * event type from the state and stamps the current time. The deserialization constructor leaves
 * decoding to TagEvent and defaults note. writeSelf appends note as element 6 after the parent's
 * fields, and toJson encodes the event through the shared Json configuration.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public class TripEvent extends TagEvent {
   public static final TripEventCompanion Companion = new TripEventCompanion();
   public final String macAddress;
   public String note;

   public TripEvent(String id, String macAddress, TripState2 state, String ordinatorType) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(macAddress, "macAddress");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(ordinatorType, "ordinatorType");
      this.macAddress = macAddress;
      this.note = "";
      this.id = id;
      // The address is stored both in this class's field and in TagEvent's field of the same name.
      super.macAddress = macAddress;
      this.originatorType = ordinatorType;
      // Only STOPPED gives "trip_end"; every other state counts as a start.
      if (state == TripState2.STOPPED) {
         this.eventType = "trip_end";
      } else {
         this.eventType = "trip_start";
      }

      this.setTimestamp(System.currentTimeMillis());
   }

   // Deserialization constructor: bit 6 of seen marks whether note was present.
   public TripEvent(int seen, long timestamp, String sourceAddress, String id, String eventType, String extra, String ordinatorType, String note) {
      super(seen, timestamp, sourceAddress, id, eventType, extra, ordinatorType);
      // The decoded fields stay as TagEvent set them; macAddress mirrors the decoded address.
      this.macAddress = super.macAddress;
      // For example, seen = 0x3F lacks bit 6, so note becomes "" rather than null.
      if ((seen & 0x40) == 0) {
         this.note = "";
      } else {
         this.note = note;
      }
   }

   public static final void writeSelf(TripEvent self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
      TagEvent.writeSelf(self, output, serialDesc);
      // note is written only when it is non-empty or the encoder asks for defaults. Together with
      // the "" default on decoding, an omitted note round-trips as "".
      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.note, "")) {
         output.encodeStringElement(serialDesc, 6, self.note);
      }

   }

   @Override
   public String toJson() {
      Json json = JsonConfig.json;
      json.getClass();
      return json.encodeToString(Companion.serializer(), this);
   }
}
