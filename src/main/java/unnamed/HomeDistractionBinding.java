package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.privilia.views.DrivewayCardView;
import com.privilia.views.PercentageBarView;

/**
 * The views of fragment_home_distraction, the home screen's distraction card: the card, the drivers' score rows,
 * the national average bar and its label, the last-update text and the refresh alert with its button. viewModel is
 * assigned after construction.
 */
public abstract class HomeDistractionBinding extends ViewDataBinding {
    public final Button clickTarget;
    public final DrivewayCardView card;
    public final RelativeLayout refreshAlert;
    public final LinearLayout container;
    public final PercentageBarView nationalAverageBar;
    public final TextView updateText;
    public final TextView titleView;
    /** The view the progress popup is anchored to (CaseDispatcher): the card's root. */
    public final View anchorView;
    public DistractionViewModel viewModel;
    // The layout's data variables that DistractionFragment sets from the view model; no view of the layout shows them.
    protected List<DriverDistraction> mCards;
    protected String mHeaderTitle;
    protected String mTodayTitle;
    protected Integer mImageResourceId;

    public HomeDistractionBinding(Object bindingComponent, View root, Button clickTarget, DrivewayCardView card,
                                  RelativeLayout refreshAlert, LinearLayout container,
                                  PercentageBarView nationalAverageBar, TextView updateText, TextView titleView) {
        // One observed field: the national average that the label shows.
        super(bindingComponent, root, 1);
        this.clickTarget = clickTarget;
        this.card = card;
        this.refreshAlert = refreshAlert;
        this.container = container;
        this.nationalAverageBar = nationalAverageBar;
        this.updateText = updateText;
        this.titleView = titleView;
        this.anchorView = root;
    }

    public void setCards(List<DriverDistraction> cards) {
        this.mCards = cards;
    }

    public void setHeaderTitle(String headerTitle) {
        this.mHeaderTitle = headerTitle;
    }

    public void setTodayTitle(String todayTitle) {
        this.mTodayTitle = todayTitle;
    }

    public void setImageResourceId(Integer imageResourceId) {
        this.mImageResourceId = imageResourceId;
    }
}
