package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.targatelematics.targadrive.R;

/**
 * Binding of dialog_progress: two images over the root frame.
 */
public final class DialogProgressBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final FrameLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.progress_image, 1);
        VIEWS_WITH_IDS.put(R.id.progress_glow, 2);
    }

    public DialogProgressBinding(Object bindingComponent, View root, FrameLayout rootLayout, ImageView secondImage, ImageView firstImage) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
