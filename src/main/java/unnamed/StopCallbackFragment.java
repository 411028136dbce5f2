/*
 * Lifecycle callback registered on an activity's lifecycle fragment under the key
 * "TaskOnStopCallback". It holds StopListeners weakly and notifies them once, on the next stop.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class StopCallbackFragment extends LifecycleCallback {
   public final ArrayList pendingCallbacks;

   // Notifies every listener that is still reachable, then forgets them all.
   @Override
   public final void onStop() {
       synchronized(this.pendingCallbacks) {
           for (WeakReference reference : (ArrayList<WeakReference>) this.pendingCallbacks) {
               StopListener listener = (StopListener) reference.get();
               if (listener != null) {
                   listener.onStop();
               }
           }

           this.pendingCallbacks.clear();
       }
   }

   public StopCallbackFragment(LifecycleFragment host) {
      super(host);
      this.pendingCallbacks = new ArrayList();
      // Registers itself with the host during construction, so getOrCreate finds this instance on
      // later calls.
      host.addCallback("TaskOnStopCallback", this);
   }

   public static StopCallbackFragment getOrCreate(Activity activity) {
      LifecycleFragment host = LifecycleCallback.getFragment(activity);
      StopCallbackFragment fragment;
      // Locking on the host makes the lookup and the creation one step, so an activity ends up
      // with a single instance.
      synchronized(host) {
         fragment = (StopCallbackFragment)host.getCallbackOrNull("TaskOnStopCallback", StopCallbackFragment.class);
         if(fragment == null) {
            fragment = new StopCallbackFragment(host);
         }
      }
      return fragment;
   }

   public final void addCallback(StopListener listener) {
      synchronized(this.pendingCallbacks) {
         // The listener is held weakly, so one that is not referenced elsewhere can be collected
         // and is then skipped at stop.
         this.pendingCallbacks.add(new WeakReference(listener));
      }
   }
}
