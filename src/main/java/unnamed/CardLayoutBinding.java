/*
 * Data binding holder for a card layout that keeps a RelativeLayout, two text views, an ImageView
 * and a CardView, plus an OdometerPromptViewModel slot that this class never assigns.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ImageView contentView;
  public final RelativeLayout currentView;
  public final TextView footerView;
  public final TextView layoutView;
  public OdometerPromptViewModel viewModel;

  /**
   * The views arrive as layout, footer text, content image, layout text, then card, which is not
   * the order the fields are declared in.
   */
  public CardLayoutBinding(Object objectData, View descriptorView, RelativeLayout currentViewParam, TextView footerViewParam, ImageView contentViewParam, TextView layoutViewParam, CardView cardViewParam) {
    super(objectData, descriptorView, 0);
    this.currentView = currentViewParam;
    this.footerView = footerViewParam;
    this.contentView = contentViewParam;
    this.layoutView = layoutViewParam;
    this.cardView = cardViewParam;
  }


}
