package unnamed;

import kotlinx.coroutines.android.HandlerDispatcher;

public abstract class MainDispatcherHolder {
   public static final DelayProvider main;

   static {
      DelayProvider provider;
      int debugValue = DebugConfig.value;
      String property = null;

      // A SecurityException is treated as an unset property.
      try {
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
      }

      boolean useMainDelay;
      // Only "true", in any case, enables the main delay; unset or any other value keeps
      // DefaultDelay.
      if (property == null) {
         useMainDelay = false;
      } else {
         useMainDelay = Boolean.parseBoolean(property);
      }

      if (!useMainDelay) {
         provider = DefaultDelay.INSTANCE;
      } else {
         Dispatcher2 defaultDispatcher = DispatcherRegistry.defaultDispatcher;
         MainDispatcher mainDispatcher = MainDispatchers.instance;
         HandlerDispatcher immediate = ((HandlerDispatcher) mainDispatcher).immediate;
         // The main dispatcher is used only if it implements DelayProvider; otherwise DefaultDelay
         // is kept.
         provider = !(mainDispatcher instanceof DelayProvider) ? DefaultDelay.INSTANCE : (DelayProvider) mainDispatcher;
      }

      main = provider;
   }

}
