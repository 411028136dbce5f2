package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.privilia.bestdriver.data.model.DiscountPreviewData;
import com.privilia.views.DrivewayCardView;

/**
 * Fields of the fragment_renewal_preview binding.
 */
public abstract class RenewalPreviewBinding extends ViewDataBinding {
    public final DrivewayCardView infoIcon;
    public final CardView renewalDateLabel;
    public final LinearLayout noDiscountLayout;
    public final LinearLayout hasDiscountLayout;
    public final ImageView confettiBg;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView explanationText;
    public final TextView discountText;
    public final View loadingView;
    /** The info popup's anchor: the info icon whose popup it is. */
    public final View popupAnchor;
    public RenewalPreviewViewModel viewModel;
    /** The bound preview and its state (layout variables data and statusData): setting one redraws the card. */
    protected DiscountPreviewData mData;
    protected QualifierMode mStatusData;

    public RenewalPreviewBinding(Object bindingComponent, View root, DrivewayCardView infoIcon, CardView renewalDateLabel, LinearLayout noDiscountLayout, LinearLayout hasDiscountLayout, ImageView confettiBg, TextView titleText, TextView subtitleText, TextView explanationText, TextView discountText, View loadingView) {
        super(bindingComponent, root, 0);
        this.infoIcon = infoIcon;
        this.popupAnchor = infoIcon;
        this.renewalDateLabel = renewalDateLabel;
        this.noDiscountLayout = noDiscountLayout;
        this.hasDiscountLayout = hasDiscountLayout;
        this.confettiBg = confettiBg;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.explanationText = explanationText;
        this.discountText = discountText;
        this.loadingView = loadingView;
    }

    public DiscountPreviewData getData() {
        return mData;
    }

    public QualifierMode getStatusData() {
        return mStatusData;
    }

    public abstract void setData(DiscountPreviewData data);

    public abstract void setStatusData(QualifierMode statusData);
}
