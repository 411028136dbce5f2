package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.gridlayout.widget.GridLayout;

import com.privilia.bestdriver.ui.view.map.LegendLineView;

/**
 * The views of map_legend_popup, the legend of the trip map: one row per marker type in the grid,
 * the driving modes, the arrow that folds the content, the speed lines with their colours, the
 * two trip type buttons, the date bar, the trip score and the trip type line. routePolyline is
 * assigned after construction.
 */
public abstract class TripDetailBindingBase extends ViewDataBinding {
    public final ViewTreeHandlers accelerationItem;
    public final ViewTreeHandlers brakingItem;
    public final ViewTreeHandlers corneringItem;
    public final FavSelectionAdapter drivingMode;
    public final GridLayout glWrapper;
    public final ImageView arrowIcon;
    public final LinearLayout contentWrapper;
    public final LegendLineView accelerationLine;
    public final LegendLineView brakingLine;
    public final LegendLineView overlayLine;
    public final LinearLayout loadingLineWrapper;
    public final LegendLineView corneringLine;
    public final LinearLayout tripStartButton;
    public final ViewTreeHandlers phoneUseItem;
    public final LinearLayout tripEndButton;
    public final AppCompatImageView dateBarView;
    public final TextView tripDateText;
    public final ViewTreeHandlers endItem;
    public final ViewTreeHandlers startItem;
    public final View tripTypeLine;
    public final TextView tripScoreText;
    public RoutePolyline routePolyline;

    public TripDetailBindingBase(Object bindingComponent, View root, ViewTreeHandlers accelerationItem,
                                 ViewTreeHandlers brakingItem, ViewTreeHandlers corneringItem,
                                 FavSelectionAdapter drivingMode, GridLayout glWrapper, ImageView arrowIcon,
                                 LinearLayout contentWrapper, LegendLineView accelerationLine,
                                 LegendLineView brakingLine, LegendLineView overlayLine,
                                 LinearLayout loadingLineWrapper, LegendLineView corneringLine,
                                 LinearLayout tripStartButton, ViewTreeHandlers phoneUseItem,
                                 LinearLayout tripEndButton, AppCompatImageView dateBarView, TextView tripDateText,
                                 ViewTreeHandlers endItem, ViewTreeHandlers startItem, View tripTypeLine,
                                 TextView tripScoreText) {
        super(bindingComponent, root, 0);
        this.accelerationItem = accelerationItem;
        this.brakingItem = brakingItem;
        this.corneringItem = corneringItem;
        this.drivingMode = drivingMode;
        this.glWrapper = glWrapper;
        this.arrowIcon = arrowIcon;
        this.contentWrapper = contentWrapper;
        this.accelerationLine = accelerationLine;
        this.brakingLine = brakingLine;
        this.overlayLine = overlayLine;
        this.loadingLineWrapper = loadingLineWrapper;
        this.corneringLine = corneringLine;
        this.tripStartButton = tripStartButton;
        this.phoneUseItem = phoneUseItem;
        this.tripEndButton = tripEndButton;
        this.dateBarView = dateBarView;
        this.tripDateText = tripDateText;
        this.endItem = endItem;
        this.startItem = startItem;
        this.tripTypeLine = tripTypeLine;
        this.tripScoreText = tripScoreText;
    }
}
