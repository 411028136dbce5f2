/*
 * RecyclerView view holder that keeps an HttpRequest binding and uses its root, cast to
 * ConstraintLayout, as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder2 extends RecyclerView.ViewHolder {

   public final HttpRequest binding;

   public ConstraintViewHolder2(HttpRequest binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }

}
