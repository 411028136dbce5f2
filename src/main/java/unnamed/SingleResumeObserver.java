/*
 * Takes a Single's result on the upstream thread and passes it to the downstream observer on the
 * given scheduler. onSuccess or onError stores the outcome in a field and then schedules run,
 * which checks error first and falls back to value. The AtomicReference holds the current
 * disposable: first the upstream one, then the scheduled task, so dispose cancels whichever is
 * current.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
   public final SingleObserver downstream;
   public final Scheduler scheduler;
   public Object value;
   public Throwable error;

   public SingleResumeObserver(SingleObserver downstream, Scheduler scheduler) {
      this.downstream = downstream;
      this.scheduler = scheduler;
   }

   @Override
   public void onSubscribe(Disposable d) {
      // setOnce refuses a second subscription, so downstream receives onSubscribe only once.
      if (DisposableHelper.setOnce(this, d)) {
         this.downstream.onSubscribe(this);
      }
   }

   @Override
   public void onSuccess(Object t) {
      this.value = t;
      // The value is stored before scheduling so run finds it.
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable) get());
   }

   @Override
   public void onError(Throwable e) {
      this.error = e;
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
   }

   @Override
   public void run() {
      Throwable ex = this.error;
      if (ex != null) {
         this.downstream.onError(ex);
      } else {
         this.downstream.onSuccess(this.value);
      }
   }
}
