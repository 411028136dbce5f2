/*
 * Builds a fresh value object over the inherited values list on each getSource call, with its type
 * and mode picked by kind.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public final class ListTypeFactory extends ComponentBase {
   public final int kind;

   @Override
   public final AnimatableValue getSource() {
      AnimatableValue value;
      // Kinds 0 and 2 use the interpolator with modes 0 and 1, kinds 1, 3 and 4 use the list value
      // with modes 0, 1 and 2, and kind 5 uses the plain list value. Any other kind, including a
      // negative one, falls to the interpolator with mode 2.
      switch (this.kind) {
         case 0:
            value = new KeyframeValueInterpolator((List) this.values, 0);
            break;
         case 1:
            value = new KeyframeListValue((List) this.values, 0);
            break;
         case 2:
            value = new KeyframeValueInterpolator((List) this.values, 1);
            break;
         case 3:
            value = new KeyframeListValue((List) this.values, 1);
            break;
         case 4:
            value = new KeyframeListValue((List) this.values, 2);
            break;
         case 5:
            value = new PlainListValue((List) this.values);
            break;
         default:
            value = new KeyframeValueInterpolator((List) this.values, 2);
      }

      return value;
   }

   public ListTypeFactory(List list, int kind) {
      super(0, list);
      this.kind = kind;
   }
}
