/*
 * Handles three callbacks for the home discount card, chosen by mode. Mode 0 binds a UI model into
 * the card and its explanation popup, mode 1 logs a tap and opens an activity named by a
 * class-name string, and any other mode shows or hides the renewal section. Every branch returns
 * Unit, and any Throwable is passed to rethrow, which throws it unchanged.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;
import com.targatelematics.targadrive.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DiscountCardActions implements Transformer {
   public final int mode;
   public final HomeDiscountFragment owner;

   @Override
   public final Object transform(Object value) {
      try {
         Unit result = Unit.INSTANCE;
         HomeDiscountFragment owner = this.owner;
         switch (this.mode) {
            case 0: {
               HomeDiscountUiModel model = (HomeDiscountUiModel)value;
               ((DiscountCardBinding)owner.getBinding()).explanationLabel.setText(model.explanationText);
               String popupText = model.popupExplainerText;
               ((DiscountCardBinding)owner.getBinding()).headerView.setShowInfoIcon(!TextChecks.isEmpty(popupText));
               ((DiscountCardBinding)owner.getBinding()).headerView.setOnInfoIconClickListener(new DelegatingAdapter(24, owner)::perform);
               ExplanationPopup popup = owner.mPopUpExplanation;
               popup.title.setText(owner.requireContext().getString(R.string.policy_discount_explanation_popup_title));
               popup = owner.mPopUpExplanation;
               popup.message.setText(popupText);
               popup = owner.mPopUpExplanation;
               // 8 is View.GONE, so the explanation popup shows no action button.
               popup.actionButton.setVisibility(8);
               // Keeps up to two decimals and drops trailing zeros: 12.5 gives "12.5%", 10.0 gives
               // "10%", and 3.456 gives "3.46%".
               NumberFormat format = new DecimalFormat("0.##");
               String percent = StringHelpers.concat(format.format(model.driverDiscount.floatValue()), "%");
               ((DiscountCardBinding)owner.getBinding()).discountValue.setText(percent);
               return result;
            }
            case 1: {
               String className = (String)value;
               Analytics analytics = Analytics.instance;
               Analytics.getLocalConfig().logEvent(AnalyticsEvent.user_action, "home", "estimated_discount", "tap", "estimated_renewal_tapped");
               // An unknown class name makes Class.forName throw ClassNotFoundException, which
               // leaves transform through rethrow without being wrapped.
               owner.startActivity(new Intent(owner.getContext(), Class.forName(className)));
               return result;
            }
            default: {
               Boolean visible = (Boolean)value;
               ((DiscountCardBinding)owner.getBinding()).renewalSection.setVisibility(visible.booleanValue() ? 0 : 8);
               return result;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions such as ClassNotFoundException without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public DiscountCardActions(HomeDiscountFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }
}
