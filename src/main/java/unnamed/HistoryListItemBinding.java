package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.privilia.bestdriver.ui.view.DotView;
import com.privilia.bestdriver.ui.view.MiniChartView;

/**
 * Binding of a trip history row (TripHistoryAdapter): its fuel, CO2, start, end and date texts, the score dot, the
 * current-trip indicator, the refresh state icons, the transport mode icon, the action and details buttons and the
 * mini chart.
 */
public final class HistoryListItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView fuelText;
    public final TextView co2Text;
    public final TextView startText;
    public final TextView endText;
    public final TextView dateText;
    public final DotView scoreView;
    public final View currentTripIndicator;
    public final ImageView errorIcon;
    public final ImageView refreshingIcon;
    public final ImageView transportModeIcon;
    public final View tripActionButton;
    public final View tripDetailsButton;
    public final MiniChartView miniChart;

    public HistoryListItemBinding(Object bindingComponent, View root, TextView fuelText, TextView co2Text, TextView startText,
            TextView endText, TextView dateText, DotView scoreView, View currentTripIndicator, ImageView errorIcon,
            ImageView refreshingIcon, ImageView transportModeIcon, View tripActionButton, View tripDetailsButton,
            MiniChartView miniChart) {
        super(bindingComponent, root, 0);
        this.fuelText = fuelText;
        this.co2Text = co2Text;
        this.startText = startText;
        this.endText = endText;
        this.dateText = dateText;
        this.scoreView = scoreView;
        this.currentTripIndicator = currentTripIndicator;
        this.errorIcon = errorIcon;
        this.refreshingIcon = refreshingIcon;
        this.transportModeIcon = transportModeIcon;
        this.tripActionButton = tripActionButton;
        this.tripDetailsButton = tripDetailsButton;
        this.miniChart = miniChart;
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
