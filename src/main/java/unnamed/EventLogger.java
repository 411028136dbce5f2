package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.Map;

/**
 * Logging sink keyed by session. Event types can be switched on or off per session.
 */
public interface EventLogger {
   /** The app's event log, which the SDK's callers reach under this name. */
   static Analytics getInstance() {
      return Analytics.getInstance();
   }

   void logEvent(ProducerContext session, String eventType, Map extras);

   void flush(ProducerContext session);

   void logError(ProducerContext session, String variantName, Throwable t, LockedMap details);

   boolean isEnabled(ProducerContext session, String eventType);

   void setEnabled(ProducerContext session, String eventType, boolean enabled);

   void logStart(ProducerContext session, String logTag);
   void logEnd(ProducerContext session, String logTag);

   /** Marks the log active or not as of the given time (DispatchTask case 9 turns it on). */
   void updateState(boolean active, long timeMillis);
}
