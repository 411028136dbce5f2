/*
 * Holds a list row built from an item binding and, once in the constructor, gives the row's photo
 * view a tinted car icon to show when its image cannot load. The icon is loaded with the photo
 * view's own resources and theme and tinted with the secondary colour.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.targatelematics.targadrive.R;

public final class CarIconViewHolder extends RecyclerView.ViewHolder {

   public final ItemBinding binding;

   public CarIconViewHolder(ItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
      SimpleDraweeView simpleDraweeView = binding.photo;

      Resources resources = simpleDraweeView.getResources();
      Resources.Theme theme = simpleDraweeView.getContext().getTheme();
      Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.car_icon_large, theme);
      // ResourcesCompat.getDrawable may return null, and in that case no failure image is set.
      if(drawable != null) {
         DrawableCompat.setTint(drawable, ContextCompat.getColor(simpleDraweeView.getContext(), R.color.secondaryColor));
         // SRC_ATOP paints the tint only over the icon's drawn pixels, so its shape and
         // transparent areas are kept.
         DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
         GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy)simpleDraweeView.getHierarchy();
         // Layer 5 is the failure image; the hierarchy applies its rounding params to the icon
         // before it is placed.
         hierarchy.setFailureImage(drawable);
      }

   }
}
