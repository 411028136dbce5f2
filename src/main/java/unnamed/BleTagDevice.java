/*
 * Manages a Bluetooth LE tag session identified by its MAC address. It logs an analytics event for
 * connect, disconnect, each command the app sends and each reply the tag sends. Once connected it
 * sends the command "AT+P=1". A reply that parses as DeviceInfo passes the tag's firmware and
 * hardware versions to the callback's target through updateScanDevice, and the device then
 * disconnects. A connection failure reports empty versions instead. The callback is cleared after
 * either outcome, so later events do not report again, and disconnect cancels the 10-second task
 * that connect schedules on the main-thread handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class BleTagDevice extends BaseBleConnection implements DeviceController {
   /**
    * Runs on the main looper. disconnect removes every pending message and callback here, which
    * cancels the delayed task from connect if it has not fired yet.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public PlayCoreAdapter callback;

   public BleTagDevice(Context context, String macAddress, PlayCoreAdapter callback) {
      super(context, macAddress);
      Intrinsics.checkNotNullParameter(context, "context");
      this.callback = callback;
   }

   public final void disconnect(boolean disconnect) {
      // Pending handler work is cancelled before the link is torn down and before the callback is
      // dropped, so the delayed task cannot run against a disconnected device.
      this.handler.removeCallbacksAndMessages((Object)null);
      this.disconnectDevice(disconnect);
      this.callback = null;
   }

   public final void connect() {
      this.connectDevice(false);
      // Posts TaskRunnable2 (kind 28, given this device) to run 10,000 ms, that is 10 seconds,
      // after connecting starts, unless disconnect removes it first.
      this.handler.postDelayed(new TaskRunnable2(28, this), 10000L);
   }

   public final String deviceId() {
      return "";
   }

   public final void onStatusUpdate(String msg) {
   }

   public final String deviceAddress() {
      return this.mac;
   }

   public final synchronized void onDisconnected(String mac) {
      try {
         JSONObject event = new JSONObject();
         event.put("tag_id", "none");
         event.put("mac", mac);
         Analytics.getInstance().logEvent(AnalyticsEvent2.ble_tag_disconnected, event.toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void onConnectionFailed(String macAddress, String connectCommand) {
      Intrinsics.checkNotNullParameter(macAddress, "macAddress");
      // The failed MAC is reported with empty firmware and hardware versions. Clearing the
      // callback afterwards means a later reply or failure reports nothing.
      PlayCoreAdapter adapter = this.callback;
      if (adapter != null) {
         ((PermissionStateHolder)adapter.target).updateScanDevice(macAddress, "", "");
      }

      this.callback = null;
   }

   /**
    * Returns whether the reply was consumed. A ParseFailure counts as handled (true). A
    * ParseIncomplete returns false. A SuccessResult may report DeviceInfo, then disconnects and
    * returns true. Any other ParseResult throws NoWhenBranchMatchedException, which is rethrown
    * unchecked like every other exception here.
    */
   public final boolean onDataReceived(String macAddress, String command) {
      try {
         Intrinsics.checkNotNullParameter(macAddress, "macAddress");
         JSONObject event = new JSONObject();
         event.put("tag_id", "none");
         event.put("mac", macAddress);
         event.put("command", command);
         event.put("originator", "tag");
         Analytics.getInstance().logEvent(AnalyticsEvent2.ble_tag_command, event.toString());
         ParseResult result = ObservableBase.parseAckResponse(command);
         boolean handled;
         if (result instanceof ParseFailure) {
            handled = true;
         } else if (result instanceof ParseIncomplete) {
            handled = false;
         } else {
            if (!(result instanceof SuccessResult)) {
               throw new NoWhenBranchMatchedException();
            }

            Object data = ((SuccessResult)result).data;
            // Only DeviceInfo data is reported. Any other success payload still ends the session
            // below.
            if (data instanceof DeviceInfo) {
               PlayCoreAdapter adapter = this.callback;
               if (adapter != null) {
                  DeviceInfo info = (DeviceInfo)data;
                  String ownMac = this.mac;
                  Intrinsics.checkNotNullParameter(ownMac, "macAddress");
                  Intrinsics.checkNotNullParameter(info, "deviceInfo");
                  ((PermissionStateHolder)adapter.target).updateScanDevice(ownMac, info.firmwareVersion, info.hardwareVersion);
               }
            }

            // disconnect(true) cancels the pending timeout task and clears the callback, so a
            // success is reported through this device only once.
            this.disconnect(true);
            handled = true;
         }

         return handled;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final synchronized void onConnected(String mac) {
      try {
         JSONObject event = new JSONObject();
         event.put("tag_id", "none");
         event.put("mac", mac);
         Analytics.getInstance().logEvent(AnalyticsEvent2.ble_tag_connected, event.toString());
         // The command goes out only after the connected event is logged. An exception from either
         // step propagates unchecked out of this synchronized method.
         this.sendCommand("AT+P=1");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Logs each command the app sends under the same event type as the tag's replies, with
    * originator "app" rather than "tag".
    */
   public final void onCommandSent(BleCommand command) {
      try {
         String macAddress = this.mac;
         Intrinsics.checkNotNullParameter(macAddress, "macAddress");
         String commandString = command.commandString;
         Intrinsics.checkNotNullParameter(commandString, "command");
         JSONObject event = new JSONObject();
         event.put("tag_id", "none");
         event.put("mac", macAddress);
         event.put("command", commandString);
         event.put("originator", "app");
         Analytics.getInstance().logEvent(AnalyticsEvent2.ble_tag_command, event.toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception leave the method without a throws clause. The
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; no value is
      // ever returned.
      throw (T) thrown;
   }
}
