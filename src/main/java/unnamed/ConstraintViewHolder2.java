package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder2 extends BoundsHolder {

   public final HttpRequest binding;

   public ConstraintViewHolder2(HttpRequest binding) {
      // A root that is not a ConstraintLayout throws ClassCastException.
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }

}
