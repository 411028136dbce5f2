/*
 * Disposable that holds one value in an AtomicReference and disposes it according to kind. Kind 0
 * unregisters a broadcast receiver, kind 1 runs a Runnable, and other kinds defer to RxJava's
 * DisposableHelper. For kinds 0 and 1, getAndSet(null) lets only one caller take the value, so the
 * cleanup runs at most once even under concurrent dispose calls.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference implements Disposable {
   public final int kind;

   /**
    * Null means disposed for kinds 0 and 1, which clear the value when they dispose.
    */
   public boolean isDisposed() {
      return this.get() == null;
   }

   public DisposableRef(int kind, Object initialValue) {
      super(initialValue);
      this.kind = kind;
   }

   public DisposableRef() {
      super();
      // Kind 2 starts with no value and disposes through DisposableHelper.
      this.kind = 2;
   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         if(this.get() != null) {
            // The atomic swap hands the holder to exactly one caller, so the receiver is
            // unregistered at most once.
            ReceiverCleanup holder = (ReceiverCleanup)this.getAndSet(null);
            if(holder != null) {
               try {
                  CoreRepository repository = holder.repository;
                  Intrinsics.checkNotNullParameter(repository, "this$0");
                  DispatchingReceiver receiver = holder.receiver;
                  Intrinsics.checkNotNullParameter(receiver, "$eventsReceiver");
                  LocalBroadcastManager.getInstance((Context)repository.primary).unregisterReceiver(receiver);
               } catch (Exception e) {
                  // Fatal errors are rethrown; others go to RxJavaPlugins instead of escaping
                  // dispose.
                  Exceptions.throwIfFatal(e);
                  RxJavaPlugins.onError(e);
               }
            }
         }
         return;
      case 1:
         if(this.get() != null) {
            // Same single-handoff swap; an exception thrown by the Runnable is not caught here and
            // leaves dispose.
            Object r = this.getAndSet(null);
            if(r != null) {
               ((Runnable)r).run();
            }
         }
         return;
      default:
         DisposableHelper.dispose(this);
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 1:
         StringBuilder builder = new StringBuilder();
         // Only kind 1 has its own text, showing whether it is disposed and the held Runnable.
         builder.append("RunnableDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")");
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
