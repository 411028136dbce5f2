package unnamed;

import java.util.Map;

/**
 * Logging sink keyed by session. Event types can be switched on or off per session.
 */
public interface EventLogger {
   void logEvent(LogSession session, String eventType, Map extras);

   void flush(LogSession session);

   void logError(LogSession session, String variantName, Throwable t, ErrorDetails details);

   boolean isEnabled(LogSession session, String eventType);

   void setEnabled(LogSession session, String eventType, boolean enabled);

   void logStart(LogSession session, String logTag);
   void logEnd(LogSession session, String logTag);
}
