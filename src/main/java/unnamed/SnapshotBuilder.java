/*
 * Protobuf-lite builder for Snapshot. Each setter first calls copyOnWrite, so the instance can be
 * changed without touching an already-built message, then delegates to a static setter on
 * Snapshot.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SnapshotBuilder extends GeneratedMessageLite.Builder {
   public final void setMessage(Snapshot message) {
      this.copyOnWrite();
      Snapshot.setMessage((Snapshot)this.instance, message);
   }

   /**
    * Takes the value first and the key second.
    */
   public final void putLong(long value, String key) {
      // getClass on a null key throws NullPointerException before anything is copied.
      key.getClass();
      this.copyOnWrite();
      Snapshot.mutableLongs((Snapshot)this.instance).put(key, value);
   }

   public final void setStartTime(long time) {
      this.copyOnWrite();
      Snapshot.setStartTime((Snapshot)this.instance, time);
   }

   public final void setEndTime(long time) {
      this.copyOnWrite();
      Snapshot.setEndTime((Snapshot)this.instance, time);
   }

   public final void setName(String name) {
      this.copyOnWrite();
      Snapshot.setName((Snapshot)this.instance, name);
   }

   public SnapshotBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
