package unnamed;

/**
 * Holds the shared dispatcher and scheduler context instances.
 */
public abstract class AppConstants {
   public static final CoroutineDispatcher2 defaultConfig = CoroutineDispatcher2.INSTANCE;
   public static final SchedulerContext defaultSettings;

   static {
      int limit = SchedulerSettings.defaultLimit;
      defaultSettings = SchedulerContext.INSTANCE;
   }
}
