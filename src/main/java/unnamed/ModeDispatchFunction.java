/*
 * One-argument function whose transform runs one of five behaviours picked by mode, casting target
 * and argument to that mode's types. Mode 0 completes a CancellableCallback from a completion
 * cause. Mode 1 detaches a cache editor under the store's lock, and mode 2 removes a posted
 * Runnable from a HandlerDispatcher's handler. Mode 3 fills in navigation options, and any other
 * mode navigates a back stack entry through a Navigator. Each mode returns Unit except the last,
 * which returns an entry or null.
 */
package unnamed;

import androidx.navigation.Navigator;

import androidx.navigation.NavOptions;

import androidx.navigation.NavController;

import androidx.navigation.NavGraph;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.os.Bundle;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class ModeDispatchFunction extends AbstractFunction implements Transformer {
   public final int mode;
   public final Object target;
   public final Object argument;

   public ModeDispatchFunction(Object target, int mode, Object argument) {
      super(1);
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object transform(Object value) {
      NavBackStackEntry result = null;

      switch(this.mode) {
      case 0: {
         Throwable error = (Throwable)value;
         CancellableCallback callback = (CancellableCallback)this.target;
         // A null cause means normal completion, so the callback is set to the argument's peeked
         // value.
         if(error != null) {
            // Cancellation marks the callback cancelled. Only if the future accepts cancel are
            // tag, future and cancellationFuture cleared; any other error becomes the callback's
            // exception.
            if(error instanceof CancellationException) {
               callback.cancelled = true;
               DeferredValue future = callback.future;
               if(future != null && future.delegate.cancel(true)) {
                  callback.tag = null;
                  callback.future = null;
                  callback.cancellationFuture = null;
               }
            } else {
               callback.setException(error);
            }
         } else {
            callback.set(((SuspendingSource)this.argument).peek());
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // The IOException is only checked for non-null; its content is not used.
         Intrinsics.checkNotNullParameter((IOException)value, "");
         LruDiskStore store = (LruDiskStore)this.target;
         CacheEditor editor = (CacheEditor)this.argument;
         // Holding the store's monitor keeps detach from interleaving with other code synchronized
         // on the same store.
         synchronized(store) {
            editor.detach();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         // The cause is ignored; the runnable is removed from the handler however the work ended.
         Throwable error = (Throwable)value;
         ((HandlerDispatcher)this.target).handler.removeCallbacks((Runnable)this.argument);
         return Unit.INSTANCE;
      }
      case 3: {
         NavOptionsBuilder navOptions = (NavOptionsBuilder)value;
         Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
         // Enter and exit animations are set to 0 and both pop animations to -1.
         navOptions.options.enterAnim = 0;
         navOptions.options.exitAnim = 0;
         navOptions.options.popEnterAnim = -1;
         navOptions.options.popExitAnim = -1;
         NavDestination destination = (NavDestination)this.target;
         // The pop-up target is worked out only when the destination is a NavGraph; for other
         // destinations only the animation values are set.
         if(destination instanceof NavGraph) {
            Intrinsics.checkNotNullParameter(destination, "<this>");
            // Walks the sequence from destination through NavLambdas.PARENT. The loop ends at the
            // first element equal to the parent of the back queue's last destination, and then no
            // pop-up target is set. If no element matches, the sequence runs out and the target is
            // chosen from the graph's start destinations.
            Iterator parents = SequenceUtils.generateSequence(destination, NavLambdas.PARENT).iterator();

            NavDestination current;
            NavDestination top;
            do {
               if(!parents.hasNext()) {
                  Iterator starts = SequenceUtils.generateSequence(((NavController)this.argument).getGraph(), NavLambdas.START_DESTINATION).iterator();
                  // An empty start-destination sequence throws NoSuchElementException instead of
                  // leaving popUpToId unset.
                  if(!starts.hasNext()) {
                     throw new NoSuchElementException("Sequence is empty.");
                  }

                  // Only the last element of the start-destination chain is kept, for example the
                  // innermost start when graphs are nested; its id becomes popUpToId and saveState
                  // is turned on.
                  Object last = starts.next();

                  while(starts.hasNext()) {
                     last = starts.next();
                  }

                  top = (NavDestination)last;
                  navOptions.popUpToId = top.id;
                  navOptions.saveState = true;
                  break;
               }

               current = (NavDestination)parents.next();
               // The back queue's last entry is read again on every pass; an empty queue gives a
               // null top, so the comparison is against null.
               NavBackStackEntry entry = (NavBackStackEntry)((NavController)this.argument).backQueue.lastOrNull();
               if(entry != null) {
                  top = entry.destination;
               } else {
                  top = null;
               }
            } while(!Intrinsics.areEqual(current, top != null?top.parent:null));
         }

         return Unit.INSTANCE;
      }
      default: {
         NavBackStackEntry entry = (NavBackStackEntry)value;
         Intrinsics.checkNotNullParameter(entry, "backStackEntry");
         NavDestination destination = entry.destination;
         // The instanceof test also turns a null destination into null, so navigation is skipped.
         if(!(destination instanceof NavDestination)) {
            destination = null;
         }

         if(destination != null) {
            Bundle arguments = entry.getArguments();
            // navigate may return null, and then the result stays null.
            NavDestination navigated = ((Navigator)this.target).navigate(destination, arguments, (NavOptions)this.argument);
            if(navigated != null) {
               // If the navigator kept the same destination, the original entry is reused.
               // Otherwise a new entry is built for the returned destination, with its default
               // arguments added to the entry's arguments, using the controller's context, host
               // lifecycle state and view model.
               if(navigated.equals(destination)) {
                  result = entry;
               } else {
                  NavigatorState state = ((Navigator)this.target).getState();
                  Bundle navigatedArguments = navigated.addInDefaultArgs(entry.getArguments());
                  NavController controller = state.controller;
                  result = BackStackEntryFactory.create(controller.context, navigated, navigatedArguments, controller.getHostLifecycleState(), controller.viewModel);
               }
            }
         }

         return result;
      }
      }
   }
}
