/*
 * Immutable value holder for one frame of a car-crash raw-data transfer: event type, trip id,
 * timestamp, timing, frame index, total frame count and the frame's data list. Equality compares
 * all seven fields, and hashCode folds the same seven fields, so equal frames hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CarCrashRawDataFrame {
   public final EventCode eventType;
   public final String tripId;
   public final long time;
   public final InsertPosition timing;
   public final int totalFrames;
   public final int frameId;
   public final List rawData;

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof CarCrashRawDataFrame) {
            CarCrashRawDataFrame frame = (CarCrashRawDataFrame)other;
            // Enums are compared by identity; tripId and rawData are compared by value, with
            // areEqual treating two nulls as equal.
            if(this.eventType == frame.eventType && Intrinsics.areEqual(this.tripId, frame.tripId) && this.time == frame.time && this.timing == frame.timing && this.totalFrames == frame.totalFrames && this.frameId == frame.frameId && Intrinsics.areEqual(this.rawData, frame.rawData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields in declaration order with multiplier 31, the helpers folding in tripId
      // and time; the order affects only the hash value, not equality.
      int result = HashHelper.addLong(HashHelper.addString(this.eventType.hashCode() * 31, 31, this.tripId), 31, this.time);
      result = (this.timing.hashCode() + result) * 31;
      result = HashHelper.addInt(this.totalFrames, result, 31);
      result = HashHelper.addInt(this.frameId, result, 31);
      return this.rawData.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "CarCrashRawDataFrame" + "(eventType=" + this.eventType + ", tripId=" + this.tripId + ", time=" + this.time + ", timing=" + this.timing + ", totalFrames=" + this.totalFrames + ", frameId=" + this.frameId + ", rawData=" + this.rawData + ")";
   }

   /**
    * Only tripId is checked for null; the other references are stored as given.
    */
   public CarCrashRawDataFrame(EventCode eventType, String tripId, long time, InsertPosition timing, int totalFrames, int frameId, List rawData) {
      Intrinsics.checkNotNullParameter(tripId, "tripId");
      this.eventType = eventType;
      this.tripId = tripId;
      this.time = time;
      this.timing = timing;
      this.totalFrames = totalFrames;
      this.frameId = frameId;
      this.rawData = rawData;
   }
}
