/*
 * Logs the car connection type to Analytics at debug level. The constructor builds a DeviceStore
 * from the context, and onSessionChanged reads that store's LiveData value and maps it to a
 * message. initialize and end each post a ConnectionStateRunnable to the main thread, with
 * argument 1 and 0 respectively.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CarConnectionListener implements RouteEventSource {

   public final DeviceStore connectionSource;


   public CarConnectionListener(Context context, TripConfig2 config, ComponentRuntime listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.connectionSource = new DeviceStore(context);
   }

   public static void logConnectionType(Integer type) {
      String message;
      // Null, or any value other than 0, 1 or 2, falls to the last branch; for example 3 logs
      // "Unknown car connection type".
      if(type != null && type == 1){
         message = "Connected to Android Automotive OS";
      } else if(type != null && type == 2){
         message = "Connected to Android Auto";
      } else if (type != null && type == 0) {
         message = "Not connected";
      } else {
         message = "Unknown car connection type";
      }

      Analytics analytics = Analytics.getInstance();
      AnalyticsEvent2 level = AnalyticsEvent2.debug;
      analytics.log(level, "" + message);
   }

   @Override
   public final void initialize() {
      // A Handler on the main looper runs the runnable on the UI thread even when initialize is
      // called from another thread.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new ConnectionStateRunnable(this, 1));
   }

   @Override
   public final void onSessionChanged() {
      // getValue returns null until the LiveData holds a value, which logs as unknown.
      Integer type = (Integer) ((androidx.lifecycle.LiveData)this.connectionSource.boundTo).getValue();
      CarConnectionListener.logConnectionType(type);
   }

   @Override
   public final void end() {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new ConnectionStateRunnable(this, 0));
   }

   @Override
   public final void begin() {
   }

   /** The car connection list was updated on the server (TypedHolder kind 11's reply): logged with what was sent. */
   public final void onUpdated(Object payload) {
      Analytics.getInstance().log(AnalyticsEvent2.debug, "car connection updated: " + payload);
   }
}
