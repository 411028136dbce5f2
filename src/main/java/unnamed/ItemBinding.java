/*
 * Data-binding base class for a list item layout. The constructor passes the binding component and
 * root view to ViewDataBinding and keeps the layout's container, image, card, photo and text views
 * as fields. Subclasses implement bind to apply an item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView label;
    public final CardView card;
    public final SimpleDraweeView photo;
    public final ConstraintLayout root;
    /** The binding's root view, as the vehicle list reads it (set by ViewDataBinding before the fields). */
    public final View rootView = getRoot();
    public ComponentListener item;
    public String text;

    public ItemBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ImageView imageView, CardView cardView, SimpleDraweeView simpleDraweeView, TextView textView)
    {
        // The 0 is the number of observable local fields that ViewDataBinding tracks for this
        // binding.
        super(bindingComponent, view, 0);
        this.root = constraintLayout;
        this.image = imageView;
        this.card = cardView;
        this.photo = simpleDraweeView;
        this.label = textView;
    }

    public abstract void bind(ComponentListener item);
}
