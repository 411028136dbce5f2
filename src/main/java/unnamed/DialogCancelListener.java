/*
 * Routes a dialog's cancel, and its dismiss, to one of five behaviours chosen by kind. Kinds 0 and
 * 1 and the default branch log the back choice to analytics, then call onBack, or onSecondaryBack
 * for kind 1. Kind 2 only calls onBack, and kind 3 calls onBack and then resets a card. The
 * payload is cast to the type each kind expects, so kind and payload must be set together; the
 * CardItem constructor fixes kind 3.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
   /**
    * Selects the branch in onCancel; only values 0 to 3 have their own case, and any other value
    * takes the default branch.
    */
   public final int kind;
   public final DialogActions dialogActions;
   public final Object payload;

   /**
    * Always builds kind 3, the only branch that requires non-null callbacks.
    */
   public DialogCancelListener(DialogActions callbacks, CardItem source) {
      this.kind = 3;
      this.dialogActions = callbacks;
      this.payload = source;
   }

   /** The compliance dialogs, which cannot be cancelled, hear the same when they are dismissed. */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      onCancel(dialog);
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      switch(this.kind) {
         case 0: {
            BackgroundDataRestrictionPresenter presenter = (BackgroundDataRestrictionPresenter)this.payload;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            BackgroundDataRestrictionPresenter.logChoice("back");
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bdr_dialog", "app_assistance", "tap", "back_tapped");
            DialogActions callbacks = this.dialogActions;
            if(callbacks != null) {
               callbacks.onBack();
            }
            break;
         }
         // Same analytics as the default branch; it differs only in calling onSecondaryBack
         // instead of onBack.
         case 1: {
            ComplianceDialogPresenter presenter = (ComplianceDialogPresenter)this.payload;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            ((AppComponent)AppContainer.getInstance().appComponent).getAnalytics().track(AnalyticsEvent2.bat_optimize, "choice:" + "back");
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bat_opt_dialog", "app_assistance", "tap", "back_tapped");
            DialogActions callbacks = this.dialogActions;
            if(callbacks != null) {
               callbacks.onSecondaryBack();
            }
            break;
         }
         case 2: {
            // The owner is only null-checked; this branch records no analytics.
            DialogOwner owner = (DialogOwner)this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            DialogActions callbacks = this.dialogActions;
            if(callbacks != null) {
               callbacks.onBack();
            }
            break;
         }
         case 3: {
            CardItem source = (CardItem)this.payload;
            Intrinsics.checkNotNullParameter(source, "$source");
            DialogActions callbacks = this.dialogActions;
            // Here a null callbacks object throws instead of being skipped, so source.reset()
            // never runs without onBack.
            Intrinsics.checkNotNull(callbacks);
            callbacks.onBack();
            source.reset();
            break;
         }
         // Reached for any kind other than 0 to 3.
         default: {
            ComplianceDialogPresenter presenter = (ComplianceDialogPresenter)this.payload;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            ((AppComponent)AppContainer.getInstance().appComponent).getAnalytics().track(AnalyticsEvent2.bat_optimize, "choice:" + "back");
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bat_opt_dialog", "app_assistance", "tap", "back_tapped");
            DialogActions callbacks = this.dialogActions;
            if(callbacks != null) {
               callbacks.onBack();
            }
         }
      }

   }

   /**
    * A mismatched context makes onCancel throw ClassCastException, since each kind casts the
    * payload to its own presenter, owner or card type; a null context fails the null check there.
    */
   public DialogCancelListener(DialogContext context, DialogActions callbacks, int kind) {
      this.kind = kind;
      this.payload = context;
      this.dialogActions = callbacks;
   }
}
