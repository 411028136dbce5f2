/*
 * Runs one of three actions for a snackbar-like owner, chosen by mode. Mode 0 raises the bottom
 * margin of the content view so that it clears the gesture inset at the bottom of the window. Mode
 * 1 starts the owner's exit animation. Any other mode makes the content visible and starts its
 * entrance animation. The entrance is either a fade with a scale or a slide up from below,
 * depending on the animation mode of the content. Every branch reads and writes fields of the
 * owner, so the task must run on the thread that owns the views.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

public final class InsetAnimationTask implements Runnable {
   public final BaseSnackbar owner;
   public final int mode;

   public InsetAnimationTask(BaseSnackbar receiver, int token) {
      this.mode = token;
      this.owner = receiver;
   }

   @Override
   public void run() {
      BaseSnackbar receiver = this.owner;
      switch (this.mode) {
         case 0:
            // Without a content view or a context there is nothing to measure, and the task does
            // nothing.
            if (receiver.contentView != null && receiver.context != null) {
               int window3 = CommonUtils3.ZERO;
               Rect rect;

               WindowManager windowManager = (WindowManager)receiver.context.getSystemService("window");
               // getCurrentWindowMetrics is only available from API 30. Older releases build an
               // equivalent Rect from the real display size, with its origin at 0,0.
               if (Build.VERSION.SDK_INT >= 30) {
                  rect = windowManager.getCurrentWindowMetrics().getBounds();
               } else {
                  Display display = windowManager.getDefaultDisplay();
                  Point point = new Point();
                  display.getRealSize(point);
                  rect = new Rect();
                  rect.right = point.x;
                  rect.bottom = point.y;
               }

               int height = rect.height();
               int[] location = new int[2];
               receiver.contentView.getLocationInWindow(location);
               // amount is the gap between the bottom of the view and the bottom of the window.
               // The translation is added back, so a view still sliding in is measured at its
               // resting place. For example, a height of 2000, a top at y = 1700, a view height of
               // 200 and a translation of 0 give 100.
               int amount = height - (location[1] + receiver.contentView.getHeight()) + (int)receiver.contentView.getTranslationY();
               if (amount < receiver.gestureInset) {
                  ViewGroup.LayoutParams layoutParams = receiver.contentView.getLayoutParams();
                  if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                     receiver.appliedInset = receiver.gestureInset;
                     ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)layoutParams;
                     // The margin grows only by the shortfall. With an amount of 100 and a
                     // gestureInset of 150, bottomMargin increases by 50.
                     margin.bottomMargin += receiver.appliedInset - amount;
                     receiver.contentView.requestLayout();
                  } else {
                     Log.w(BaseSnackbar.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                  }
               } else {
                  // The gap already covers the inset, so the inset is only recorded and the layout
                  // is not changed.
                  receiver.appliedInset = receiver.gestureInset;
               }
            }

            return;
         case 1:
            receiver.animateOut();
            return;
         default:
            BarContentLayout content = receiver.contentView;
            if (content != null) {
               ViewParent parent = content.getParent();
               if (parent != null) {
                  // A value of 0 is View.VISIBLE. The view is shown only while it is attached to a
                  // parent.
                  content.setVisibility(0);
               }

               // In animation mode 1, a fade from 0 to 1 and a scale from 0.8 to 1 run together
               // for animationDuration. Any other mode uses the slide below.
               if (content.getAnimationMode() == 1) {
                  ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                  fadeAnimator.setInterpolator(receiver.fadeInterpolator);
                  fadeAnimator.addUpdateListener(new ViewAnimatorListener(receiver, 0, (byte) 0));
                  ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
                  scaleAnimator.setInterpolator(receiver.scaleInterpolator);
                  scaleAnimator.addUpdateListener(new ViewAnimatorListener(receiver, 1, (byte) 0));
                  AnimatorSet set = new AnimatorSet();
                  set.playTogether(fadeAnimator, scaleAnimator);
                  set.setDuration(receiver.animationDuration);
                  set.addListener(new AnimatorEndListener(receiver, 3));
                  set.start();
               } else {
                  // The slide starts a full view height below the resting place, plus any bottom
                  // margin, so the view begins outside its slot.
                  int contentHeight = content.getHeight();
                  ViewGroup.LayoutParams layoutParam = content.getLayoutParams();
                  if (layoutParam instanceof ViewGroup.MarginLayoutParams) {
                     contentHeight += ((ViewGroup.MarginLayoutParams)layoutParam).bottomMargin;
                  }

                  // The translation is set before start so the view does not appear at its final
                  // place for one frame. The animator then counts down from contentHeight to 0
                  // over slideDuration.
                  content.setTranslationY((float)contentHeight);
                  ValueAnimator translate = new ValueAnimator();
                  translate.setIntValues(contentHeight, 0);
                  translate.setInterpolator(receiver.slideInterpolator);
                  translate.setDuration(receiver.slideDuration);
                  translate.addListener(new AnimatorEndListener(receiver, 1));
                  translate.addUpdateListener(new ViewAnimatorListener(receiver, contentHeight));
                  translate.start();
               }
            }

            return;
      }
   }
}
