package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.privilia.bestdriver.data.model.DiscountPreviewData;
import com.privilia.bestdriver.data.model.FutureDiscount;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;
import java.text.DecimalFormat;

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

    /** The preview the card shows (RenewalPreviewFragment binds it from the discount preview repository). */
    @Override
    public void setData(DiscountPreviewData data) {
        this.mData = data;
        invalidateAll();
    }

    /** The preview's discount state. */
    @Override
    public void setStatusData(QualifierMode statusData) {
        this.mStatusData = statusData;
        invalidateAll();
    }

    /**
     * Shows the preview: the loading view until one has come, then the estimated percentage, the state, the renewal
     * date and the dates the estimate runs between; the discount layout for a qualified or stabilized state, the
     * no-discount one otherwise, and the confetti when the server says to celebrate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        Context context = getRoot().getContext();
        infoIcon.setTitle(context.getString(R.string.estimated_discount_screen_title));
        infoIcon.setShowInfoIcon(true);
        loadingView.setVisibility(mData == null ? View.VISIBLE : View.GONE);
        boolean hasDiscount = mStatusData == QualifierMode.QUALIFIED || mStatusData == QualifierMode.STABILIZED;
        hasDiscountLayout.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        noDiscountLayout.setVisibility(hasDiscount ? View.GONE : View.VISIBLE);
        if (mStatusData != null) {
            titleText.setText(mStatusData == QualifierMode.QUALIFIED ? R.string.estimated_discount_screen_state_qualified
                    : mStatusData == QualifierMode.STABILIZED ? R.string.estimated_discount_screen_state_stabilized
                    : R.string.estimated_discount_screen_state_unqualified);
        }
        FutureDiscount estimate = mData == null ? null : mData.getFeatureDiscount();
        confettiBg.setVisibility(mData != null && mData.isCelebrate() ? View.VISIBLE : View.GONE);
        discountText.setText(estimate == null ? null
                : new DecimalFormat("0.#").format(estimate.getPercentage()) + "%");
        subtitleText.setText(estimate == null || estimate.getRenewalDate() == null ? null
                : context.getString(R.string.estimated_discount_screen_renewal_date_format, estimate.getRenewalDate()));
        explanationText.setText(estimate == null || estimate.getEffectiveDate() == null ? null
                : context.getString(R.string.estimated_discount_screen_valid_dates_format, estimate.getEffectiveDate(),
                        estimate.getExpiryDate()));
    }
}
