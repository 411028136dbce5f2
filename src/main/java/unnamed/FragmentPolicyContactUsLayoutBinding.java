/*
 * Data-binding class that keeps five buttons in step with a view model, taking each button's click
 * listener and visibility from the model's view-state holder. Invalidation sets bits in dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the object's lock
 * and, only when bit 0 or 1 is set, re-reads the model and pushes listeners and visibilities to
 * all five buttons. Listener objects are created once per binding and reused, with only their
 * model reference updated on each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.privilia.views.DrivewayCardView;
import com.google.android.material.button.MaterialButton;
import com.targatelematics.targadrive.R;

public final class FragmentPolicyContactUsLayoutBinding extends DrivewayButtonsBinding {
   /**
    * Records the card's view id with the value 6; executeBindings never sets anything on the card.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Cached click listeners, created lazily with codes 4, 0, 1, 2 and 3 and kept for later passes:
    * mListener0 serves the second button, mListener1 the fifth, mListener2 the fourth, mListener3
    * the third and mListener4 the first.
    */
   public BindingClickListener mListener0;
   public BindingClickListener mListener1;
   public BindingClickListener mListener2;
   public BindingClickListener mListener3;
   public BindingClickListener mListener4;
   /**
    * Pending-change bits, read and cleared under this object's lock; invalidateAll sets value 2,
    * and bits 0-1 decide whether the buttons are rebound.
    */
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.card, 6);
   }

   public FragmentPolicyContactUsLayoutBinding(Object bindingComponent, View root, MaterialButton firstButton, DrivewayCardView card, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton) {
      super(bindingComponent, root, firstButton, card, secondButton, thirdButton, fourthButton, fifthButton);
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Taking and clearing the flags in one locked step means a change that arrives during
      // binding sets bits for the next pass instead of being wiped.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DrivewayViewModel viewModelValue = this.viewModel;
      // Mask 3 keeps bits 0 and 1; after invalidateAll this is 2, so the model is read.
      long viewModelDirty = flags & 3L;
      BindingClickListener firstButtonListener = null;
      BindingClickListener secondButtonListener = null;
      BindingClickListener thirdButtonListener = null;
      BindingClickListener fourthButtonListener = null;
      BindingClickListener fifthButtonListener = null;
      int firstButtonVisibility = 0;
      int secondButtonVisibility = 0;
      int thirdButtonVisibility = 0;
      int fourthButtonVisibility = 0;
      int fifthButtonVisibility = 0;
      if (viewModelDirty != 0L) {
         boolean firstButtonVisible = false;
         boolean secondButtonVisible = false;
         boolean thirdButtonVisible = false;
         boolean fourthButtonVisible = false;
         boolean fifthButtonVisible = false;

         // With a null model every listener stays null and every visibility flag false, so all
         // five buttons end up hidden (8) with their click listeners cleared.
         if (viewModelValue != null) {
            secondButtonListener = this.mListener0;
            if (secondButtonListener == null) {
               secondButtonListener = new BindingClickListener(4);
               this.mListener0 = secondButtonListener;
            }

            // Each pass points the reused listener at the current model, so a click acts on the
            // model bound most recently.
            secondButtonListener.mValue = viewModelValue;
            ViewStateHolder viewStateHolder = viewModelValue.characteristics.viewStateHolder;
            secondButtonVisible = viewStateHolder.visibilityState.displayValue;
            fifthButtonVisible = viewStateHolder.showPaystation.displayValue;

            fifthButtonListener = this.mListener1;
            if (fifthButtonListener == null) {
               fifthButtonListener = new BindingClickListener(0);
               this.mListener1 = fifthButtonListener;
            }

            fifthButtonListener.mValue = viewModelValue;

            fourthButtonListener = this.mListener2;
            if (fourthButtonListener == null) {
               fourthButtonListener = new BindingClickListener(1);
               this.mListener2 = fourthButtonListener;
            }

            fourthButtonListener.mValue = viewModelValue;

            firstButtonVisible = viewStateHolder.showStartValue.displayValue;
            fourthButtonVisible = viewStateHolder.showStopValue.displayValue;

            thirdButtonListener = this.mListener3;
            if (thirdButtonListener == null) {
               thirdButtonListener = new BindingClickListener(2);
               this.mListener3 = thirdButtonListener;
            }

            thirdButtonListener.mValue = viewModelValue;

            thirdButtonVisible = viewStateHolder.showPopup.displayValue;

            firstButtonListener = this.mListener4;
            if (firstButtonListener == null) {
               firstButtonListener = new BindingClickListener(3);
               this.mListener4 = firstButtonListener;
            }

            firstButtonListener.mValue = viewModelValue;
         }

         // the higher bits only record the chosen branch; the views below depend on bits 0-1
         if (viewModelDirty != 0L) {
            flags |= secondButtonVisible ? 32L : 16L;
         }

         if ((flags & 3L) != 0L) {
            flags |= fifthButtonVisible ? 2048L : 1024L;
         }

         if ((flags & 3L) != 0L) {
            flags |= firstButtonVisible ? 512L : 256L;
         }

         if ((flags & 3L) != 0L) {
            flags |= fourthButtonVisible ? 8L : 4L;
         }

         if ((flags & 3L) != 0L) {
            flags |= thirdButtonVisible ? 128L : 64L;
         }

         // Visible maps to 0 (View.VISIBLE) and hidden to 8 (View.GONE); for example, showPopup
         // false gives the third button 8.
         secondButtonVisibility = secondButtonVisible ? 0 : 8;
         fifthButtonVisibility = fifthButtonVisible ? 0 : 8;
         firstButtonVisibility = firstButtonVisible ? 0 : 8;
         fourthButtonVisibility = fourthButtonVisible ? 0 : 8;
         thirdButtonVisibility = thirdButtonVisible ? 0 : 8;
      }

      // Skipped when neither bit 0 nor bit 1 was set, so a pass with no relevant change leaves the
      // buttons as they are.
      if ((flags & 3L) != 0L) {
         this.firstButton.setOnClickListener(firstButtonListener);
         this.firstButton.setVisibility(firstButtonVisibility);
         this.secondButton.setOnClickListener(secondButtonListener);
         this.secondButton.setVisibility(secondButtonVisibility);
         this.thirdButton.setOnClickListener(thirdButtonListener);
         this.thirdButton.setVisibility(thirdButtonVisibility);
         this.fourthButton.setOnClickListener(fourthButtonListener);
         this.fourthButton.setVisibility(fourthButtonVisibility);
         this.fifthButton.setOnClickListener(fifthButtonListener);
         this.fifthButton.setVisibility(fifthButtonVisibility);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads dirtyFlags under the same lock executeBindings uses to clear it, so bits set on
      // another thread are seen.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces all pending bits with 2, which lies inside mask 3, so the next executeBindings
         // rebinds every button.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int index, int fieldId, Object value) {
      // Always false: a field change never marks this binding dirty on its own.
      return false;
   }
}
