/*
 * Runs a font load as a Callable so it can be handed to an executor. The fields fix the request,
 * and mode decides whether a failure escapes or becomes a result.
 */
package unnamed;

import androidx.core.provider.FontRequest;
import android.content.Context;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
   public final int mode;

   public final String key;

   public final Context context;

   public final FontRequest source;

   public final int flags;

   public CallableLoader(String key, Context context, FontRequest source, int flags, int mode) {
      this.mode = mode;
      this.key = key;
      this.context = context;
      this.source = source;
      this.flags = flags;
   }

   @Override
   public final Object call() {
      switch (mode) {
         // In mode 0, any exception from the load reaches whoever calls call.
         case 0:
            return FontLoader.load(key, context, source, flags);
         default:
            return load();
      }
   }

   private final FontLoadResult load() {
      try {
         return FontLoader.load(key, context, source, flags);
      } catch (Throwable ignored) {
         // Any other mode turns a Throwable into a result with code -3 instead of letting it
         // escape.
         return new FontLoadResult(-3);
      }
   }
}
