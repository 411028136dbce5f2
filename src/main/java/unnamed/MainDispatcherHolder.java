/*
 * Holds the coroutine main dispatcher and chooses, once in the static initializer, which Delay
 * implementation performs timed waits. By default that is kotlinx's DefaultExecutor. The main
 * dispatcher is used instead only when the system property kotlinx.coroutines.main.delay parses as
 * true and the main dispatcher itself implements Delay.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatcherHolder {
   public static final Delay main;
   /** kotlinx's main-thread dispatcher (Dispatchers.Main), which the screens' coroutines run their UI steps on. */
   public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
   /** The same main dispatcher, under the name SimulationFileLoader and the car-awareness prompt (Dispatcher kind 5) use. */
   public static final MainCoroutineDispatcher dispatcher = mainDispatcher;

   static {
      Delay provider;
      int debugValue = SystemPropsKt.getAVAILABLE_PROCESSORS();
      String property = null;

      // A SecurityManager may forbid reading system properties. The exception is swallowed, so the
      // property then counts as absent and the default applies.
      try {
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
      }

      boolean useMainDelay;
      if (property == null) {
         useMainDelay = false;
      } else {
         // Boolean.parseBoolean returns true only for "true", in any letter case; any other text
         // disables the main-thread delay.
         useMainDelay = Boolean.parseBoolean(property);
      }

      if (!useMainDelay) {
         provider = DefaultExecutor.INSTANCE;
      } else {
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
         HandlerDispatcher immediate = mainDispatcher instanceof HandlerDispatcher
               ? ((HandlerDispatcher) mainDispatcher).getImmediate() : null;
         // Falls back to DefaultExecutor when the main dispatcher cannot schedule delays itself.
         provider = !(mainDispatcher instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) mainDispatcher;
      }

      main = provider;
   }

}
