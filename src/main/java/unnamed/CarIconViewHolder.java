package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.targatelematics.targadrive.R;

/**
 * Installs a car icon tinted with secondaryColor into layer 5 of the photo hierarchy. This happens
 * once per holder, at construction.
 */
public final class CarIconViewHolder extends RecyclerView.ViewHolder {

   public final ItemBinding binding;

   public CarIconViewHolder(ItemBinding binding) {
      super(binding.root);
      this.binding = binding;
      SimpleDraweeView simpleDraweeView = binding.photo;

      Resources resources = simpleDraweeView.getResources();
      Resources.Theme theme = simpleDraweeView.getContext().getTheme();
      ThreadLocal threadLocalDummy2 = ThreadLocalResources.tempTypedValue;
      Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.car_icon_large, theme);
      // If the drawable cannot be loaded, the layer is left as it was and no error is raised.
      if(drawable != null) {
         DrawableTint.setTint(drawable, ContextColors.getColor(simpleDraweeView.getContext(), R.color.secondaryColor));
         // SRC_ATOP keeps the icon's alpha shape and fills it with the tint colour.
         DrawableTint.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
         PhotoHierarchy hierarchy = (PhotoHierarchy)simpleDraweeView.getHierarchy();
         // Passes the hierarchy's rounding params and resources along with the icon before it is
         // placed.
         Drawable wrapper = RoundedDrawableWrapper.wrapIfRounded(drawable, hierarchy.roundingParams, hierarchy.resources);
         hierarchy
                          .getLayer( 5)
                          .setDrawable(wrapper);
      }

   }
}
