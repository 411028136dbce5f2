package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields of the avatar_view_layout binding: the remote image, the local image, the initials and
 * their background.
 */
public abstract class AvatarViewBinding extends ViewDataBinding {
    public static final int VIEW_ID = 0;
    public final SimpleDraweeView avatarView;
    public final ShapeableImageView avatarLocalView;
    public final ImageView bgView;
    public final AppCompatTextView noImageTextView;

    public AvatarViewBinding(Object bindingComponent, View root, SimpleDraweeView avatarView, ShapeableImageView avatarLocalView,
            ImageView bgView, AppCompatTextView noImageTextView) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.avatarLocalView = avatarLocalView;
        this.bgView = bgView;
        this.noImageTextView = noImageTextView;
    }
}
