/*
 * Lazily created singleton that writes messages to the Android log under the "FirebasePerformance"
 * tag, but only while debugEnabled is true. Since the flag starts false, nothing is logged until
 * it is set. Each logger also gets the one shared PerfLogWrapper. The formatted variants use the
 * English locale, so output does not vary with the device locale.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
   /**
    * This is volatile so that the double-checked locking in getInstance publishes a fully
    * constructed logger to other threads.
    */
   public static volatile PerfLogger instance;
   public final PerfLogWrapper delegate;
   public boolean debugEnabled;

   public PerfLogger() {
      this.debugEnabled = false;
      PerfLogWrapper shared;
      // Locking on the class ensures only one PerfLogWrapper is created, even if loggers are
      // constructed concurrently.
      synchronized(PerfLogWrapper.class) {
         if (PerfLogWrapper.instance == null) {
            PerfLogWrapper.instance = new PerfLogWrapper(0);
         }
         shared = PerfLogWrapper.instance;
      }
      this.delegate = shared;
   }

   public static PerfLogger getInstance() {
      // The first check avoids locking once the instance exists, and the second check inside the
      // lock stops two threads from each creating one.
      if (instance == null) {
         synchronized(PerfLogger.class) {
            if (instance == null) {
               instance = new PerfLogger();
            }
         }
      }

      return instance;
   }

   public final void logDebug(String message) {
      if (this.debugEnabled) {
         Log.d("FirebasePerformance", message);
      }

   }

   public final void logInfoFormatted(String format, Object... args) {
      if (this.debugEnabled) {
         // Formatting happens only when debugging is on, so disabled logging does not pay the
         // formatting cost. Locale.ENGLISH keeps, for example, 1.5 printed with a dot.
         String formatted = String.format(Locale.ENGLISH, format, args);
         Log.i("FirebasePerformance", formatted);
      }

   }

   public final void logWarningFormatted(String format, Object... args) {
      if (this.debugEnabled) {
         String formatted = String.format(Locale.ENGLISH, format, args);
         Log.w("FirebasePerformance", formatted);
      }

   }

   public final void logErrorFormatted(String format, Object... args) {
      if (this.debugEnabled) {
         String formatted = String.format(Locale.ENGLISH, format, args);
         Log.e("FirebasePerformance", formatted);
      }

   }

   public final void logDebugFormatted(String format, Object... args) {
      if (this.debugEnabled) {
         String formatted = String.format(Locale.ENGLISH, format, args);
         Log.d("FirebasePerformance", formatted);
      }

   }

   public final void logWarning(String message) {
      if (this.debugEnabled) {
         Log.w("FirebasePerformance", message);
      }

   }
}
