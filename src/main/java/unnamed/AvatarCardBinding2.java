/*
 * Data-binding holder for an avatar card: it keeps the badge image, avatar view and status image
 * from the inflated layout, plus the bound view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.privilia.views.AvatarView;

public abstract class AvatarCardBinding2 extends ViewDataBinding {
    public final ImageView badgeImage;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public AvatarViewModel data;
    public final AvatarView avatar;
    public final ImageView statusImage;

    public AvatarCardBinding2(Object obj, View view, ImageView imageView, AvatarView avatarView, ImageView imageView2) {
        super(obj, view, 0);
        this.badgeImage = imageView;
        this.avatar = avatarView;
        this.statusImage = imageView2;
    }
}
