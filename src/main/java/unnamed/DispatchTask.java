/*
 * Carries an integer action code and a target object. When run, it casts the target to the type
 * that code expects and performs one short deferred step on it: switching location providers,
 * wake-lock alarm ticks, BLE teardown on timeout, emoji font loading, fragment state restore,
 * preference queue persistence, lifecycle event dispatch, and small view or keyboard changes.
 * Instances are posted to Handlers; case 0, for example, posts an action-4 task. The cast depends
 * only on action, so a target of the wrong type fails with ClassCastException when the task runs.
 * Codes 0 to 28 are matched explicitly, and any other code treats the target as a TextInputLayout.
 */
package unnamed;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.EmojiCompat;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.privilia.core.utils.RSActivityNew;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBridge;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import androidx.fragment.app.FragmentBridge;
import androidx.fragment.app.FragmentManager;
import java.util.Collection;

// Runs one of several deferred actions, chosen by action, on target.
public final class DispatchTask implements Runnable {
   /**
    * Selects the branch in run. Both holder constructors fix it at 26.
    */
   public final int action;
   /**
    * The one object the chosen action works on. Its required type differs per action code.
    */
   public final Object target;

   public DispatchTask(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   /**
    * Does its work under the manager's monitor and only while running is set. It compares the time
    * since acquiredAtMs with delayMs: at or above the limit it acquires the wake lock, below it
    * releases it. It then posts manager.releaseTask 200 ms later.
    */
   private final void onAlarmTick() {
      WakeLockManager manager = (WakeLockManager) this.target;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      synchronized (manager) {
         if (manager.running.get()) {
            manager.stateLock.getClass();
            long now = SystemClock.elapsedRealtime();
            long locationGap = now - manager.acquiredAtMs;
            long tickDelta = now - manager.lastTimestamp;
            manager.lastTimestamp = now;
            // lastTimestamp is updated before this test, so the next tick measures from now. A
            // tick counts as an alarm when more than 2000 ms have passed; a delta of 2500 ms logs
            // alarm=true with seconds formatted from 2.5.
            boolean alarm = tickDelta > 2000L;
            ModeHandler.logIfEnabled(WakeLockManager.LOCATION_LOG, "LocLockMan", "alarm= " + alarm + ", tickDelta=" + tickDelta + ", sec=" + CoroutineUtils.formatSeconds(tickDelta / 1000.0), alarm, false, 8);
            long maxGap = manager.delayMs;
            // Example: acquiredAtMs set 10000 ms ago with delayMs 8000 gives a locationGap of
            // 10000, which is at least 8000. The lock is acquired with both values in the reason
            // text.
            if (locationGap >= maxGap) {
               manager.acquireWakeLock("current LocGap=" + locationGap + ", max locGap=" + maxGap);
            } else {
               manager.releaseWakeLock();
            }

            manager.handler.postDelayed(manager.releaseTask, 200L);
         }
      }
   }

   /**
    * Holds the deviceControllers lock while it walks the keys, removing each address's controller
    * and disconnecting it with true, then cancels the scan. The analytics log is written after the
    * lock is released.
    */
   private final void onBleTimeout() {
      BleTagManager manager = (BleTagManager) this.target;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      synchronized (manager.deviceControllers) {
         for (Object key : ((AbstractMap) manager.deviceControllers).keySet()) {
            Intrinsics.checkNotNullExpressionValue(key, "next(...)");
            String address = (String) key;
            DeviceController controller = (DeviceController) manager.deviceControllers.remove(address);
            if (controller != null) {
               controller.disconnect(true);
            }
         }

         manager.cancelScan();
      }

      Analytics.getInstance().log(AnalyticsEvent2.debug, "ble_tag finished by timeout");
   }

   /**
    * Joins the deque under its own lock, appending the separator from quaternary after every item.
    * Items a and b with separator "," therefore store "a,b,", and an empty deque stores "".
    * commit() writes synchronously under the key held in tertiary.
    */
   private final void persistQueue() {
      SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
      synchronized ((ArrayDeque) queue.quinary) {
         SharedPreferences.Editor editor = ((SharedPreferences) queue.primary).edit();
         String key = (String) queue.tertiary;
         StringBuilder builder = new StringBuilder();
         for (String item : (ArrayDeque<String>) queue.quinary) {
            builder.append(item);
            builder.append((String) queue.quaternary);
         }

         editor.putString(key, builder.toString()).commit();
      }
   }

   @Override
   public final void run() {
      switch (this.action) {
      // Requests updates on the current provider, with the updater as listener; a null
      // locationSource is reported as an uninitialized property. With the fused API, it resets the
      // controller's listener and last location, then schedules either the two check tasks
      // (passive provider) or a switch to passive through action 4. Finally it stamps the switch
      // time and records the mode.
      case 0: {
         LocationUpdater updater = (LocationUpdater) this.target;
         Intrinsics.checkNotNullParameter(updater, "this$0");
         LocationSource source = updater.locationSource;
         if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSource");
            throw null;
         }

         source.requestLocationUpdates(updater.currentProvider, updater);
         if (updater.useFusedApi) {
            PassiveLocationController controller = updater.locationClient;
            Intrinsics.checkNotNull(controller);
            boolean passive = updater.currentProvider == LocationProvider.PASSIVE_PROVIDER;

            controller.listener = new LocationCallbackImpl();
            controller.lastLocation = null;
            Handler handler = controller.handler;
            if (passive) {
               // Delays are configured in seconds and converted here; firstCheckDelaySec of 5
               // posts after 5000 ms.
               handler.postDelayed(controller.firstCheckTask, controller.firstCheckDelaySec * 1000L);
               handler.postDelayed(controller.secondCheckTask, controller.secondCheckDelaySec * 1000L);
            } else {
               handler.postDelayed(new DispatchTask(4, controller), controller.passiveDelaySec * 1000L);
            }
         }

         UsageTracker usageTracker = updater.passiveLocationTracker;
         LocationUpdater trackedUpdater = usageTracker.tracker;
         // The tracker is stamped only when it has an updater. passiveCount and activeCount
         // receive elapsedRealtime timestamps, and recordMode gets true for the passive provider.
         if (trackedUpdater != null) {
            if (trackedUpdater.currentProvider == LocationProvider.PASSIVE_PROVIDER) {
               usageTracker.passiveCount = SystemClock.elapsedRealtime();
               usageTracker.buffer.recordMode(true);
            } else {
               usageTracker.activeCount = SystemClock.elapsedRealtime();
               usageTracker.buffer.recordMode(false);
            }
         }
         return;
      }
      // Returns early if no callback is registered. Otherwise it fetches the font, requires result
      // code 0, builds a typeface and a memory-mapped buffer, and creates the MetadataRepo.
      // Success or any thrown failure is reported to the callback under the lock, and cleanUp runs
      // on both paths.
      case 1: {
         EmojiFontLoader loader = (EmojiFontLoader) this.target;
         synchronized (loader.lock) {
            if (loader.callback == null) {
               return;
            }
         }

         try {
            FontsContractCompat.FontInfo font = loader.fetchFonts();
            int status = font.getResultCode();
            if (status == 2) {
               synchronized (loader.lock) {}
            }

            // Any nonzero status, including 2, throws here. The outer catch turns that into
            // onFailed.
            if (status != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }

            MetadataRepo metadata;
            try {
               int traceLevel = Build.VERSION.SDK_INT;
               // The two trace sections are nested. Each catch ends its own section before
               // rethrowing, and on success the inner and outer sections are ended in turn, so
               // begin and end calls stay balanced.
               Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               ModuleScope scope = loader.moduleScope;
               Context context = loader.context;
               scope.getClass();
               FontsContractCompat.FontInfo[] fonts = {font};
               Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
               ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
               // Both the typeface and the mapped buffer are required; either being null fails the
               // load through the outer catch.
               if (buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               try {
                  Trace.beginSection("EmojiCompat.MetadataRepo.create");
                  metadata = MetadataRepo.create(typeface, buffer);
               } catch (Throwable error) {
                  int innerTraceLevel = Build.VERSION.SDK_INT;
                  Trace.endSection();
                  throw error;
               }

               Trace.endSection();
            } catch (Throwable error) {
               int outerTraceLevel = Build.VERSION.SDK_INT;
               Trace.endSection();
               throw error;
            }

            Trace.endSection();
            // The callback is read again under the lock because it may have been cleared during
            // loading. If it is null, nobody is notified.
            synchronized (loader.lock) {
               EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
               if (callback != null) {
                  callback.onLoaded(metadata);
               }
            }

            loader.cleanUp();
         } catch (Throwable failure) {
            synchronized (loader.lock) {
               EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
               if (callback != null) {
                  callback.onFailed(failure);
               }
            }

            loader.cleanUp();
         }
         return;
      }
      // Restores the saved Bundle into the view lifecycle owner's dispatcher, then drops the
      // reference so the Bundle is not kept on the fragment.
      case 2: {
         FragmentBase fragment = (FragmentBase) this.target;
         ViewLifecycleHolder owner = fragment.lifecycleOwner;
         Bundle savedState = fragment.savedState;
         owner.dispatcher.restoreState(savedState);
         fragment.savedState = null;
         return;
      }
      // Walks the manager's lifecycle listeners. Each step only dereferences the listener, so a
      // null entry throws NullPointerException.
      case 3:
         for (FragmentListener listener : (ArrayList<FragmentListener>) FragmentBridge.lifecycleListeners((FragmentManager) this.target)) {
            listener.getClass();
         }

         return;
      // Logs the configured delay, then switches the controller to the passive provider. This is
      // the task scheduled by case 0 for non-passive providers.
      case 4: {
         PassiveLocationController controller = (PassiveLocationController) this.target;
         Intrinsics.checkNotNullParameter(controller, "this$0");
         Analytics.getInstance().log(AnalyticsEvent2.debug, "changed to: passive after " + controller.passiveDelaySec + " sec");
         controller.acquireSwitchLock(LocationProvider.PASSIVE_PROVIDER);
         return;
      }
      case 5:
         this.onAlarmTick();
         return;
      case 6:
         CloseUtils.closeQuietly((InputStream) this.target);
         return;
      case 7:
         ((ProgressStopper) this.target).stop();
         return;
      case 8: {
         ComplianceRefresher refresher = (ComplianceRefresher) this.target;
         Intrinsics.checkNotNullParameter(refresher, "this$0");
         ((ComplianceNotifier) refresher.notifierHolder.notifier).getClass();
         ObservableBase.getComplianceMonitor2().setActive(true);
         return;
      }
      // Marks the logger's state active with the current wall-clock time in milliseconds.
      case 9: {
         EventLogger logger = (EventLogger) this.target;
         logger.getClass();
         logger.updateState(true, System.currentTimeMillis());
         return;
      }
      // Dismisses the PopupWindow held in the coordinator's onMapReadyAtomicBoolean field.
      case 10:
         ((PopupWindow) ((AppCoordinator) this.target).onMapReadyAtomicBoolean).dismiss();
         return;
      // The static initialized flag lets the success popup show at most once while the class stays
      // loaded. It appears centered at offset 0,0 over the window of the view in secondary.
      case 11: {
         SharedHolder2 holder = (SharedHolder2) ((EmailDialogState) this.target).successDialog;
         holder.getClass();
         if (!SharedHolder2.initialized) {
            SharedHolder2.initialized = true;
            // 17 is Gravity.CENTER
            ((PopupWindow) holder.primary).showAtLocation((View) holder.secondary, 17, 0, 0);
         }
         return;
      }
      // Calls onAppEdgeInvalidated on the Preview through LibraryFields, passing its camera edge
      // and its camera.
      case 12:
         LibraryFields.call(this.target, "onAppEdgeInvalidated", ((androidx.camera.core.Preview) this.target).getCameraEdge(), ((androidx.camera.core.Preview) this.target).getCamera());
         return;
      // Reads ProcessLifecycleOwner's counters through LibraryFields. ON_PAUSE is sent when no
      // activity is resumed; ON_STOP is sent only when none is started and a pause was sent. The
      // order matters because the stop check reads the pauseSent flag the first step may just have
      // set.
      case 13: {
         ProcessLifecycleOwner callbacks = (ProcessLifecycleOwner) this.target;
         Intrinsics.checkNotNullParameter(callbacks, "this$0");
         int resumed = (Integer) LibraryFields.get(callbacks, "resumedCounter");
         LifecycleRegistry registry = (LifecycleRegistry) callbacks.getLifecycle();
         if (resumed == 0) {
            LibraryFields.set(callbacks, "pauseSent", true);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
         }

         if ((Integer) LibraryFields.get(callbacks, "startedCounter") == 0 && (Boolean) LibraryFields.get(callbacks, "pauseSent")) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            LibraryFields.set(callbacks, "stopSent", true);
         }
         return;
      }
      case 14:
         this.onBleTimeout();
         return;
      // Logs a standby reset caused by the timer and finishes the activity.
      case 15: {
         int mode = RSActivityNew.mode;
         Activity activity = (RSActivityNew) this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Analytics.getInstance().log(AnalyticsEvent2.standby_reset, "rs stop: timer");
         activity.finish();
         return;
      }
      case 16:
         ((ScanController) this.target).release();
         return;
      // Scrolls the log view to the bottom; nothing happens if the ScrollView is not set.
      case 17: {
         LogDialog dialog = (LogDialog) this.target;
         Intrinsics.checkNotNullParameter(dialog, "this$0");
         ScrollView scrollView = dialog.scrollView;
         if (scrollView != null) {
            // 130 is View.FOCUS_DOWN
            scrollView.fullScroll(130);
         }
         return;
      }
      case 18:
         this.persistQueue();
         return;
      // Clears pending first. While the drag helper is still settling, targetState is applied
      // again through the tracker. Otherwise, if the sheet is still in state 2
      // (SideSheetBehavior's settling state), the target state is set directly as the final state.
      case 19: {
         SettleTracker tracker = (SettleTracker) this.target;
         tracker.pending = false;
         SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
         ViewDragHelper dragHelper = SideSheetBridge.viewDragHelper(behavior);
         if (dragHelper != null && dragHelper.continueSettling(true)) {
            tracker.applyState(tracker.targetState);
         } else if (behavior.getState() == 2) {
            SideSheetBridge.setStateInternal(behavior, tracker.targetState);
         }
         return;
      }
      // Shows the soft keyboard for the target view with no flags.
      case 20: {
         View view = (View) this.target;
         ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
         return;
      }
      case 21:
         ((FocusHelper) this.target).refresh();
         return;
      // Skips when the map is null. Otherwise each handler is finished and marked closed, with a
      // main-thread assertion made per handler.
      case 22: {
         AbstractMap states = (LockedMap) ((ReportBuilder) this.target).extra;
         if (states != null) {
            for (BundleHandler handler : (Collection<BundleHandler>) states.values()) {
               handler.getClass();
               AppUtil.assertMainThread();
               handler.finish();
               handler.closed = true;
            }
         }
         return;
      }
      case 23:
         ((RequestCallback) this.target).execute();
         return;
      case 24: {
         ChainHolder holder = (ChainHolder) this.target;
         holder.dispatchRecycled(holder);
         return;
      }
      case 25:
         BufferRecycler.recycle((BufferRecycler) this.target);
         return;
      case 26:
         ((BaseHolder) this.target).getClass();
         throw null;
      case 27:
         // 8 is View.GONE
         ((CountrySelectorView) this.target).contentView.setVisibility(8);
         return;
      // Disables the action button and makes the content view visible (0 is View.VISIBLE).
      case 28: {
         CountrySelectorView holder = (CountrySelectorView) ((ViewHolderBinder) this.target).holder;
         holder.actionButton.setEnabled(false);
         holder.contentView.setVisibility(0);
         return;
      }
      // Any code not matched above treats the target as a TextInputLayout and requests a layout
      // pass on its edit text.
      default:
         ((TextInputLayout) this.target).getEditText().requestLayout();
      }
   }

   /**
    * Builds an action-26 task around holder; owner is not stored.
    */
   public DispatchTask(BaseHolder holder, HolderOwner owner) {
      this.action = 26;
      this.target = holder;
   }

   /**
    * The same action-26 task for a capture request's delivery side (TaskRunnable kind 14).
    */
   public DispatchTask(CaptureResultDispatcher holder, HolderOwner owner) {
      this.action = 26;
      this.target = holder;
   }
}
