package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract data binding that holds the views of an information panel: text fields, six row layouts
 * and divider, header and footer views. Instances only store references supplied by a subclass or
 * generated code. The class does no lookup of its own.
 */
public abstract class InfoPanelBinding extends ViewDataBinding {
   public final TextView captionText;
   public final TextView labelText;
   public final TextView subtitleText;
   public final LinearLayout rowFive;
   public final LinearLayout rowFour;
   public final LinearLayout rowOne;
   public final LinearLayout rowSix;
   public final LinearLayout rowThree;
   public final LinearLayout rowTwo;
   public final TextView titleText;
   public final TextView valueText;
   public final View divider, header, footer;


   /**
    * The parameters come in a different order from the field declarations, so callers must pass
    * views by position exactly as listed here. The value 0 is passed as the base constructor's
    * third argument.
    */
   public InfoPanelBinding(Object bindingComponent, View root, TextView titleText, View divider, View header, View footer, LinearLayout rowOne, TextView subtitleText, LinearLayout rowTwo, TextView valueText, TextView labelText, LinearLayout rowThree, TextView captionText, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.divider = divider;
      this.header = header;
      this.footer = footer;
      this.rowOne = rowOne;
      this.subtitleText = subtitleText;
      this.rowTwo = rowTwo;
      this.valueText = valueText;
      this.labelText = labelText;
      this.rowThree = rowThree;
      this.captionText = captionText;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.rowSix = rowSix;
   }

}
