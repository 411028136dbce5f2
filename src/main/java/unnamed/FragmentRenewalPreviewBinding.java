package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_renewal_preview.
 */
public final class FragmentRenewalPreviewBinding extends RenewalPreviewBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.renewal_preview_info_icon, 1);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_renewal_date_label, 2);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_no_discount_layout, 3);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_has_discount_layout, 4);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_confetti_bg, 5);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_title_text, 6);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_subtitle_text, 7);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_explanation_text, 8);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_discount_text, 9);
        VIEWS_WITH_IDS.put(R.id.renewal_preview_loading_view, 10);
    }

    public FragmentRenewalPreviewBinding(View root) {
        this(root, mapBindings(root, 11, null, VIEWS_WITH_IDS));
    }

    private FragmentRenewalPreviewBinding(View root, Object[] bindings) {
        super(null, root, (DrivewayCardView) bindings[1], (CardView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10]);
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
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
