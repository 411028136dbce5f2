package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements FlagSource {
   public static final BooleanFlag fixHealthStackTraceFlag;

   /** Hands out the measurement config's upload limits (TaskKind's config values). */
   public static final java.util.function.Supplier<Object> supplier = () -> MeasurementFlagsImpl.INSTANCE;

   /** DispatchingReceiver's trigger-notification flag; 21.3.0 has none, so it stays off by default (key: my choice). */
   public static final BooleanFlag triggerNotifications = new FlagBuilder(null,
         FlagUris.forPackage("com.google.android.gms.measurement"), "", "", true, false, true, false, null)
         .createBooleanFlag("measurement.trigger_notifications", false);

   static {
      Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
      // The flag key, its package URI and its default of true are fixed when the class loads.
      fixHealthStackTraceFlag = new FlagBuilder(null, uri, "", "", true, false, true, false, null)
            .createBooleanFlag("measurement.fix_health_monitor_stack_trace", true);
   }
}
