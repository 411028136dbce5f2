package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of activity_estimate_renewal_discount: action bar, discount progress and its texts.
 */
public final class ActivityEstimateRenewalDiscountBinding extends TripProgressBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.renewal_action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.renewal_circular_progress, 2);
        VIEWS_WITH_IDS.put(R.id.renewal_detail_text, 3);
        VIEWS_WITH_IDS.put(R.id.renewal_distance_text, 4);
        VIEWS_WITH_IDS.put(R.id.renewal_content_layout, 5);
        VIEWS_WITH_IDS.put(R.id.renewal_footer_layout, 6);
        VIEWS_WITH_IDS.put(R.id.renewal_linear_progress, 7);
        VIEWS_WITH_IDS.put(R.id.renewal_score_text, 8);
        VIEWS_WITH_IDS.put(R.id.renewal_header_layout, 9);
        VIEWS_WITH_IDS.put(R.id.renewal_status_text, 10);
        VIEWS_WITH_IDS.put(R.id.renewal_subtitle_text, 11);
        VIEWS_WITH_IDS.put(R.id.renewal_time_text, 12);
        VIEWS_WITH_IDS.put(R.id.renewal_title_text, 13);
        VIEWS_WITH_IDS.put(R.id.renewal_label, 14);
    }

    public ActivityEstimateRenewalDiscountBinding(View root) {
        this(root, mapBindings(root, 15, null, VIEWS_WITH_IDS));
    }

    private ActivityEstimateRenewalDiscountBinding(View root, Object[] bindings) {
        super(null, root, (DefaultActionBar) bindings[1], (ConstraintLayout) bindings[0], (CircularProgressIndicator) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (LinearProgressIndicator) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    /** The bound view model (layout variable viewModel). */
    public EstimateRenewalDiscountViewModel viewModel;

    public EstimateRenewalDiscountViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(EstimateRenewalDiscountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The screen's action bar (renewal_action_bar). */
    public DefaultActionBar getToolbar() {
        return actionBar;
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
