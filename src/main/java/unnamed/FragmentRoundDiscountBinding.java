package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.privilia.bestdriver.ui.view.home.ChartView;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_round_discount: the discount ring chart in its card.
 */
public final class FragmentRoundDiscountBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final DrivewayCardView card;
    public final ChartView discountChart;
    public final TextView infoText;
    public RoundDiscountViewModel viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.round_discount_content, 1);
        VIEWS_WITH_IDS.put(R.id.round_discount_card, 2);
        VIEWS_WITH_IDS.put(R.id.discount_chart, 3);
        VIEWS_WITH_IDS.put(R.id.round_discount_title, 4);
        VIEWS_WITH_IDS.put(R.id.round_discount_subtitle, 5);
        VIEWS_WITH_IDS.put(R.id.round_discount_info, 6);
    }

    public FragmentRoundDiscountBinding(Object bindingComponent, View root, ChartView discountChart, TextView infoText, DrivewayCardView card) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.discountChart = discountChart;
        this.infoText = infoText;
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
