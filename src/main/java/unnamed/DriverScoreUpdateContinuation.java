/*
 * Coroutine body that writes a flag into a DrivingStatsLoader and then stores the loader through
 * ItemStoreHolder.insertItem. create builds a fresh copy bound to a new continuation, and apply
 * runs that copy's body at once.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DriverScoreUpdateContinuation extends SuspendLambdaBase implements BinaryOperation {

   public final DrivingStatsLoader stats;
   public final boolean enabled;


   public DriverScoreUpdateContinuation(DrivingStatsLoader loader, Continuation continuation) {
      super(2, continuation);
      this.stats = loader;
      this.enabled = false;
   }

   @Override
   public final Object apply(Object scope, Object continuation) {
      DriverScoreUpdateContinuation con = (DriverScoreUpdateContinuation) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body's return value is discarded; apply always returns Unit.
      con.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new DriverScoreUpdateContinuation(this.stats, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // enabled is set false in the constructor, so the loader's flag becomes 0, e.g. a loader
      // holding 1 is reset to 0.
      int flag = this.enabled ? 1 : 0;
      DrivingStatsLoader loader = this.stats;
      loader.flag = flag;
      ItemStoreHolder.insertItem(loader);
      return Unit.INSTANCE;
   }
}
