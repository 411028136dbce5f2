/*
 * Data-binding base that holds direct references to the views of one layout: an action bar, a
 * circular and a linear progress indicator, several text views and the layouts that group them.
 * Subclasses read these public fields instead of looking views up by id. The constructor stores
 * only the views it is given and passes the bindings object, the root view and 0 to the base.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.views.DefaultActionBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class TripProgressBinding extends ViewDataBinding {
   public final DefaultActionBar actionBar;
   public final ConstraintLayout rootLayout;
   public final CircularProgressIndicator circularProgress;
   public final TextView detailText;
   public final TextView distanceText;
   public final RelativeLayout contentLayout;
   public final RelativeLayout footerLayout;
   public final LinearProgressIndicator linearProgress;
   public final TextView scoreText;
   public final RelativeLayout headerLayout;
   public final TextView statusText;
   public final TextView subtitleText;
   public final TextView timeText;
   public final TextView titleText;
   public final TextView label;

   /**
    * Every view arrives already resolved by the caller; each reference is stored as given, with no
    * lookup or null check, so a null argument leaves its field null.
    */
   public TripProgressBinding(Object bindings, View root, DefaultActionBar actionBar, ConstraintLayout rootLayout,
         CircularProgressIndicator circularProgress, TextView detailText, TextView distanceText,
         RelativeLayout contentLayout, RelativeLayout footerLayout, LinearProgressIndicator linearProgress,
         TextView scoreText, RelativeLayout headerLayout, TextView statusText, TextView subtitleText,
         TextView timeText, TextView titleText, TextView label) {
      // The third base argument is fixed at 0 for every instance.
      super(bindings, root, 0);
      this.actionBar = actionBar;
      this.rootLayout = rootLayout;
      this.circularProgress = circularProgress;
      this.detailText = detailText;
      this.distanceText = distanceText;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.linearProgress = linearProgress;
      this.scoreText = scoreText;
      this.headerLayout = headerLayout;
      this.statusText = statusText;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
      this.titleText = titleText;
      this.label = label;
   }
}
