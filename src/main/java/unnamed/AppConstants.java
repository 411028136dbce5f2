package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the shared dispatcher and scheduler context instances.
 */
public abstract class AppConstants {
   public static final CoroutineDispatcher defaultConfig = Dispatchers.getDefault();
   public static final CoroutineDispatcher defaultSettings;
   /** The IO dispatcher, under the name the repositories' scopes read it by. */
   public static final CoroutineDispatcher ioDispatcher;
   /** The context ProxyHolder.launchCoroutine's scope runs on (the default dispatcher). */
   public static final CoroutineDispatcher scopeContext = defaultConfig;

   static {
      defaultSettings = Dispatchers.getIO();
      ioDispatcher = defaultSettings;
   }
}
