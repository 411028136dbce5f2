package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privilia.bestdriver.ui.view.VirtualViewPager;
import com.privilia.bestdriver.ui.view.home.ChartView;
import com.privilia.bestdriver.ui.view.home.PagerView;

/**
 * The trips score screen's views under the names its score-history callback (CallbackDispatcher
 * kind 4) uses: the summary title, the ring chart, the page dots, the pager, the view shown on a
 * locked (no score) page and the score header with its car animation.
 */
public abstract class TripsScoreBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ChartView scoreView;
    public final PagerView pageIndicator;
    public final VirtualViewPager pager;
    public final View lockedView;
    public final IncludedLayoutBinding carAnimation;

    public TripsScoreBinding(Object bindingComponent, View root, TextView titleView, ChartView scoreView, PagerView pageIndicator,
            VirtualViewPager pager, View lockedView, IncludedLayoutBinding carAnimation) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.scoreView = scoreView;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.lockedView = lockedView;
        this.carAnimation = carAnimation;
    }
}
