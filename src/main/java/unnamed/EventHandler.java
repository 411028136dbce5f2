/*
 * A Transformer bound to a MainViewModel. Kind 0 takes a UiEvent and publishes it through the view
 * model's uiEvent LiveData, and any other kind takes a TripStatus2 and sets a matching one-shot
 * flag. Both kinds return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class EventHandler implements Transformer {
   public final int kind;
   public final MainViewModel owner;

   public EventHandler(MainViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object transform(Object input) {
      switch(this.kind) {
         case 0:
            UiEvent event = (UiEvent)input;
            MainViewModel viewModel = this.owner;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            // A null event throws here, before the LiveData is touched.
            Intrinsics.checkNotNull(event);
            androidx.lifecycle.MutableLiveData eventState = viewModel.uiEvent;
            UiEventHolder current = (UiEventHolder)eventState.getValue();
            // The comparison is by reference with the currently held event. Publishing the same
            // event object again is skipped, so observers are not notified twice for it. A new
            // event gets a fresh holder carrying a CameraMetadataHolder.
            if ((current != null ? current.event : null) != event) {
               eventState.setValue(new UiEventHolder(event, new CameraMetadataHolder(viewModel, event)));
            }

            return Unit.INSTANCE;
         default:
            TripStatus2 status = (TripStatus2)input;
            MainViewModel statusViewModel = this.owner;
            Intrinsics.checkNotNullParameter(statusViewModel, "this$0");
            // A null status is ignored. InTrip sets inTripEvent to true and UserLogout sets
            // logoutEvent to true; any other constant throws NoWhenBranchMatchedException.
            if (status != null) {
               switch(status) {
                  case InTrip:
                     statusViewModel.inTripEvent.setValue(Boolean.TRUE);
                     break;
                  case UserLogout:
                     statusViewModel.logoutEvent.setValue(Boolean.TRUE);
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
            }

            return Unit.INSTANCE;
      }
   }
}
