/*
 * Listener for the change animation of one RecyclerView item. Mode 0 handles the old holder's view
 * and any other mode the new holder's. When the animation ends it detaches itself and resets the
 * view's alpha and translation. It then reports the holder finished, removes it from the owner's
 * changeAnimations and lets the owner check whether everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final ChangeInfo holder;
   public final View itemView;
   public final ChangeItemAnimator owner;
   public final ViewPropertyAnimator viewAnimator;

   public ItemAnimatorListener(ChangeItemAnimator owner, ChangeInfo holder, ViewPropertyAnimator viewAnimator, View itemView, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.holder = holder;
      this.viewAnimator = viewAnimator;
      this.itemView = itemView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         // Clearing the listener first keeps a later animation on the same animator from calling
         // back into this finished one.
         this.viewAnimator.setListener(null);
         // Alpha 1 and zero translation return the view to its resting state after the animation
         // moved or faded it.
         this.itemView.setAlpha(1.0F);
         this.itemView.setTranslationX(0.0F);
         this.itemView.setTranslationY(0.0F);
         this.owner.dispatchFinished(this.holder.oldHolder);
         // Removal comes before dispatchFinishedWhenDone, so that call runs with this holder no
         // longer in changeAnimations.
         this.owner.changeAnimations.remove(this.holder.oldHolder);
         this.owner.dispatchFinishedWhenDone();
         break;
      default:
         this.viewAnimator.setListener(null);
         this.itemView.setAlpha(1.0F);
         this.itemView.setTranslationX(0.0F);
         this.itemView.setTranslationY(0.0F);
         this.owner.dispatchFinished(this.holder.newHolder);
         this.owner.changeAnimations.remove(this.holder.newHolder);
         this.owner.dispatchFinishedWhenDone();
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // getClass on owner only checks it for null; starting an animation has no other effect here.
      switch(this.mode) {
      case 0:
         this.owner.getClass();
         break;
      default:
         this.owner.getClass();
      }

   }
}
